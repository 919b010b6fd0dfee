/*
 * Owning Java handle over a native logo database. Its file name lookups take either a content item
 * or a URL and return native strings. Path and reporting settings are forwarded unchanged.
 */
package fi.eldelin.ce;

public class LogoDatabase {
  private long cPtr;
  private boolean ownsMemory;
  protected LogoDatabase(long cPtr, boolean ownsMemory)
  {
    this.ownsMemory = ownsMemory;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(LogoDatabase obj)
  {
    return (obj == null) ? 0 : obj.cPtr;
  }

public LogoDatabase() {
	  // The no-argument constructor allocates the native database and takes ownership.
	  this(SwigContentEngineJNI.new_LogoDatabase(), true);
}

public synchronized void delete() {
  if (cPtr != 0 && ownsMemory)
  {
      ownsMemory = false;
      SwigContentEngineJNI.delete_LogoDatabase(cPtr);
    }
    cPtr = 0;
}

@Override
public boolean equals(Object obj)
{
  return 
    obj instanceof LogoDatabase && ( ((LogoDatabase)obj).cPtr == this.cPtr );
}

@Override
protected void finalize()
{
  delete();
}

public String getFilename(AvContent c) {
	  // Passes the content item by native address; a null item reaches native code as 0.
	  return SwigContentEngineJNI.LogoDatabase_getFilename__SWIG_0(cPtr, this, AvContent.getCPtr(c), c);
}

public String getFilename(String url) {
	  // URL overload of the same lookup.
	  return SwigContentEngineJNI.LogoDatabase_getFilename__SWIG_1(cPtr, this, url);
}

@Override
public int hashCode()
{
  return (int)cPtr;
}

public void setPath(String path) {
	  SwigContentEngineJNI.LogoDatabase_setPath(cPtr, this, path);
}

public void setReportingActive(boolean active) {
	  SwigContentEngineJNI.LogoDatabase_setReportingActive(cPtr, this, active);
}

}
