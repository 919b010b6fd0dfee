/*
 * Wraps a native list of Provider objects through a raw pointer. Size, capacity, reserve, clear,
 * add, get and set are each forwarded to SwigContentEngineJNI with that pointer. The Java object
 * holds only the pointer and the ownership flag, never the elements.
 */
package fi.eldelin.ce;

public class VectorProvider {
  /**
   * Native address of the list, or 0 once deleted.
   */
  private long swigCPtr;
  private boolean swigCMemOwn;

  protected VectorProvider(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VectorProvider obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      // The flag is already cleared, so a later call skips this branch.
      SwigContentEngineJNI.delete_VectorProvider(swigCPtr);
    }
    swigCPtr = 0;
  }

  public VectorProvider() {
    this(SwigContentEngineJNI.new_VectorProvider__SWIG_0(), true);
  }

  public VectorProvider(long n) {
    this(SwigContentEngineJNI.new_VectorProvider__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorProvider_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorProvider_isEmpty(swigCPtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorProvider_clear(swigCPtr, this);
  }

  public void add(Provider x) {
    SwigContentEngineJNI.VectorProvider_add(swigCPtr, this, Provider.getCPtr(x), x);
  }

  public Provider get(int i) {
    long cPtr = SwigContentEngineJNI.VectorProvider_get(swigCPtr, this, i);
    // Each call creates a new Provider wrapper that does not own the element, so repeated calls
    // for one index give distinct wrapper objects.
    return (cPtr == 0) ? null : new Provider(cPtr, false);
  }

  public void set(int i, Provider val) {
    SwigContentEngineJNI.VectorProvider_set(swigCPtr, this, i, Provider.getCPtr(val), val);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorProvider_reserve(swigCPtr, this, n);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorProvider_capacity(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorProvider)
      equal = (((VectorProvider)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    // The cast drops the high 32 bits of the address.
    return (int) swigCPtr;
  }

}
