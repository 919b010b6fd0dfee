/*
 * Wraps a native content provider tied to a streaming plugin and a tag, exposing its name, logo
 * URI, tag, searchable flag and search. The public constructor creates a native provider that the
 * wrapper owns. The protected one wraps an existing address with the given ownership, and delete
 * frees the native object only when owned.
 */
package fi.eldelin.ce;

public class Provider {
  private long cPtr;
  private boolean owned;

  protected Provider(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public Provider(StreamingPlugin plugin, Tag tag, String name, String logoURI, boolean searchable) {
    // A null plugin or tag is passed as address 0.
    this(SwigContentEngineJNI.new_Provider(StreamingPlugin.getCPtr(plugin), plugin, Tag.getCPtr(tag), tag, name, logoURI, searchable), true);
  }

  protected static long getCPtr(Provider obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    // The first call frees the native provider only when owned, then zeroes cPtr; later calls do
    // nothing.
    if (cPtr != 0) {
      if (owned) {
        owned=false;
        SwigContentEngineJNI.delete_Provider(cPtr);
      }
      cPtr=0;
    }
  }

  public boolean equals(Object other) {
    // Equality and hashCode depend only on the native address.
    return other instanceof Provider && ((Provider)other).cPtr == this.cPtr;
  }

  protected void finalize() {
    delete();
  }

  public String getLogoUri() {
    return SwigContentEngineJNI.Provider_getLogoUri(cPtr, this);
  }

  public String getName() {
    return SwigContentEngineJNI.Provider_getName(cPtr, this);
  }

  public Tag getTag() {
    // Builds a new owned Tag wrapper on each call, so deleting it frees that native tag.
    return new Tag(SwigContentEngineJNI.Provider_getTag(cPtr, this), true);
  }

  public int hashCode() {
    return (int)cPtr;
  }

  public boolean isSearchable() {
    return SwigContentEngineJNI.Provider_isSearchable(cPtr, this);
  }

  public Playlist search(String query, VectorStr keywords) {
    long cPtr2 = SwigContentEngineJNI.Provider_search(cPtr, this, query, VectorStr.getCPtr(keywords), keywords);
    // Returns null when native code gives address 0. The Playlist wrapper is not owned, so
    // deleting it leaves the native playlist alone.
    return (cPtr2 == 0) ? null : new Playlist(cPtr2, false);
  }

  public void setLogoUri(String logoURI) {
    SwigContentEngineJNI.Provider_setLogoUri(cPtr, this, logoURI);
  }

  public void setName(String name) {
    SwigContentEngineJNI.Provider_setName(cPtr, this, name);
  }

  public void setTag(Tag tag) {
    SwigContentEngineJNI.Provider_setTag(cPtr, this, Tag.getCPtr(tag), tag);
  }

}
