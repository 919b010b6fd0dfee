/*
 * Java handle over a native string-to-string map. Every operation forwards to the native map, so
 * no entries live on the Java side. getKeys returns an owning vector of the keys.
 */
package fi.eldelin.ce;

public class MapStringString {
  private long cPtr;
  private boolean ownsMemory;
  protected MapStringString(long cPtr, boolean ownsMemory)
  {
    this.ownsMemory = ownsMemory;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(MapStringString obj)
  {
    return (obj == null) ? 0 : obj.cPtr;
  }

public MapStringString() {
	  // The no-argument constructor builds an empty native map this wrapper owns.
	  this(SwigContentEngineJNI.new_MapStringString__SWIG_0(), true);
}

public MapStringString(MapStringString u) {
	  // Builds a second native map from u's address; the new wrapper owns its own map, separate
	  // from u's ownership.
	  this(SwigContentEngineJNI.new_MapStringString__SWIG_1(MapStringString.getCPtr(u), u), true);
}

public void clear() {
	  SwigContentEngineJNI.MapStringString_clear(cPtr, this);
}

public void del(String index) {
	  // Removes the entry for index on the native side.
	  SwigContentEngineJNI.MapStringString_del(cPtr, this, index);
}

public synchronized void delete() {
  if (cPtr != 0 && ownsMemory)
  {
      ownsMemory = false;
      SwigContentEngineJNI.delete_MapStringString(cPtr);
    }
    cPtr = 0;
}

public boolean empty() {
	  return SwigContentEngineJNI.MapStringString_empty(cPtr, this);
}

@Override
public boolean equals(Object obj)
{
  return 
    obj instanceof MapStringString && ( ((MapStringString)obj).cPtr == this.cPtr );
}

@Override
protected void finalize()
{
  delete();
}

public String get(String index) {
	  // Reads the value for index from the native map; existence can be tested first with has_key.
	  return SwigContentEngineJNI.MapStringString_get(cPtr, this, index);
}

public VectorStr getKeys() {
	  return new VectorStr(SwigContentEngineJNI.MapStringString_getKeys(cPtr, this), true);
}

public boolean has_key(String key) {
	  return SwigContentEngineJNI.MapStringString_has_key(cPtr, this, key);
}

@Override
public int hashCode()
{
  return (int)cPtr;
}

public void set(String index, String value) {
	  SwigContentEngineJNI.MapStringString_set(cPtr, this, index, value);
}

public long size() {
	  // Returned as long to carry the native unsigned size without truncation.
	  return SwigContentEngineJNI.MapStringString_size(cPtr, this);
}

}
