/*
 * Wraps a native list of Tag objects through the pointer swigCPtr, forwarding each list call to
 * SwigContentEngineJNI together with this wrapper. Whether delete() frees the list depends on
 * swigCMemOwn, which is set at construction and cleared on the first delete().
 */
package fi.eldelin.ce;

public class VectorTag {
  private long swigCPtr;
  private boolean swigCMemOwn;

  /**
   * Stores the pointer and ownership flag as given; no native call is made here.
   */
  protected VectorTag(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VectorTag obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_VectorTag(swigCPtr);
    }
    swigCPtr = 0;
  }

  public VectorTag() {
    this(SwigContentEngineJNI.new_VectorTag__SWIG_0(), true);
  }

  public VectorTag(long n) {
    this(SwigContentEngineJNI.new_VectorTag__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorTag_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorTag_isEmpty(swigCPtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorTag_clear(swigCPtr, this);
  }

  public void add(Tag x) {
    // Tag.getCPtr yields 0 for a null tag.
    SwigContentEngineJNI.VectorTag_add(swigCPtr, this, Tag.getCPtr(x), x);
  }

  public Tag get(int i) {
    long cPtr = SwigContentEngineJNI.VectorTag_get(swigCPtr, this, i);
    // Returns null for pointer 0, otherwise a Tag wrapper that borrows the element.
    return (cPtr == 0) ? null : new Tag(cPtr, false);
  }

  public void set(int i, Tag val) {
    SwigContentEngineJNI.VectorTag_set(swigCPtr, this, i, Tag.getCPtr(val), val);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorTag_reserve(swigCPtr, this, n);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorTag_capacity(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    // Stays false for null or any other type.
    boolean equal = false;
    if (obj instanceof VectorTag)
      equal = (((VectorTag)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    // Derived from the pointer alone, so it agrees with equals.
    return (int) swigCPtr;
  }

}
