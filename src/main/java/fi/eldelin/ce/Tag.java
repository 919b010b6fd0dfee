/*
 * Wraps a native tag record with a name, an id and a logo URI. Every accessor goes through the
 * stored native address, and sorting and comparison run natively.
 */
package fi.eldelin.ce;

public class Tag {
  private long cPtr;
  /**
   * True when this wrapper must free the native object in delete.
   */
  private boolean memOwn;

  protected Tag(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }
  protected static long getCPtr(Tag obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
  public  Tag() {
    this(SwigContentEngineJNI.new_Tag__SWIG_0(), true);
  }

  public  Tag(String name, String id) {
    this(SwigContentEngineJNI.new_Tag__SWIG_1(name, id), true);
  }

  public  Tag(String name, String id, String logoUri) {
    this(SwigContentEngineJNI.new_Tag__SWIG_2(name, id, logoUri), true);
  }

  /**
   * The result is a new native vector owned by the returned wrapper, so delete or the finalizer
   * frees it.
   */
  public static VectorTag sortTags(VectorTag tags) {
    return new VectorTag(SwigContentEngineJNI.Tag_sortTags(VectorTag.getCPtr(tags), tags), true);
  }

  public static boolean compareTags(Tag tag1, Tag tag2) {
    return SwigContentEngineJNI.Tag_compareTags(getCPtr(tag1), tag1, getCPtr(tag2), tag2);
  }

  public String getLogoUri() {
    return SwigContentEngineJNI.Tag_getLogoUri(cPtr, this);
  }

  public void setLogoUri(String vlaue) {
    SwigContentEngineJNI.Tag_setLogoUri(cPtr, this, vlaue);
  }

  public String getId() {
    return SwigContentEngineJNI.Tag_getId(cPtr, this);
  }

  public void setId(String vlaue) {
    SwigContentEngineJNI.Tag_setId(cPtr, this, vlaue);
  }

  public String getName() {
    return SwigContentEngineJNI.Tag_getName(cPtr, this);
  }

  public void setName(String vlaue) {
    SwigContentEngineJNI.Tag_setName(cPtr, this, vlaue);
  }

  /**
   * The flag is cleared before freeing, so a later call such as from the finalizer does nothing
   * native; after this, accessors pass address zero.
   */
  public synchronized void delete() {
    if (cPtr != 0 && memOwn) {
      memOwn = false;
      SwigContentEngineJNI.delete_Tag(cPtr);
    }
    cPtr = 0;
  }

  public boolean equals(Object obj) {
      if (this == obj)
          return true;
      if (obj instanceof Tag) {
        return ((Tag)obj).cPtr == this.cPtr;
      }
      return false;
    }

  public int hashCode() {
    // Truncates the address to its low 32 bits.
    return (int)cPtr;
  }

  protected void finalize() {
    delete();
  }

}
