/*
 * Wraps a native sequence of AvContent items; every method forwards to the native vector at the
 * stored address, and elements cross as native addresses paired with their Java wrappers.
 */
package fi.eldelin.ce;

public class VectorAvContent {
  private long cPtr;
  private boolean memOwn;

  protected VectorAvContent(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }
  protected static long getCPtr(VectorAvContent obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
  public  VectorAvContent() {
    this(SwigContentEngineJNI.new_VectorAvContent__SWIG_0(), true);
  }

  public  VectorAvContent(long n) {
    this(SwigContentEngineJNI.new_VectorAvContent__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorAvContent_size(cPtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorAvContent_capacity(cPtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorAvContent_reserve(cPtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorAvContent_isEmpty(cPtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorAvContent_clear(cPtr, this);
  }

  public void add(AvContent x) {
    SwigContentEngineJNI.VectorAvContent_add(cPtr, this, AvContent.getCPtr(x), x);
  }

  public AvContent get(int i) {
    // The local cPtr shadows the field, hence this.cPtr for the vector's own address; a zero
    // result yields null.
    long cPtr = SwigContentEngineJNI.VectorAvContent_get(this.cPtr, this, i);
    // The element wrapper is built without ownership, so deleting or finalizing it never frees the
    // element.
    return (cPtr == 0) ? null : new AvContent(cPtr, false);
  }

  public void set(int i, AvContent val) {
    SwigContentEngineJNI.VectorAvContent_set(cPtr, this, i, AvContent.getCPtr(val), val);
  }

  /**
   * Ownership is dropped before the native free, so repeated calls free at most once.
   */
  public synchronized void delete() {
    if (cPtr != 0 && memOwn) {
      memOwn = false;
      SwigContentEngineJNI.delete_VectorAvContent(cPtr);
    }
    cPtr = 0;
  }

  public boolean equals(Object obj) {
      if (this == obj)
          return true;
      if (obj instanceof VectorAvContent) {
        return ((VectorAvContent)obj).cPtr == this.cPtr;
      }
      return false;
    }

  /**
   * Wrappers sharing one native address are equal and hash alike; after delete the address is
   * zero.
   */
  public int hashCode() {
    return (int)cPtr;
  }

  protected void finalize() {
    delete();
  }

}
