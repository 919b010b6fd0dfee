/*
 * Wraps a native list of Service objects through a raw pointer, forwarding each call to
 * SwigContentEngineJNI. The pointer and ownership flag are first set by the protected constructor,
 * which both public constructors call with ownership true.
 */
package fi.eldelin.ce;

public class VectorService {
  private long swigCPtr;
  private boolean swigCMemOwn;

  protected VectorService(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VectorService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Both conditions must hold: a zero pointer means the list is already released, and without
    // ownership this wrapper must not free it.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_VectorService(swigCPtr);
    }
    swigCPtr = 0;
  }

  public VectorService() {
    this(SwigContentEngineJNI.new_VectorService__SWIG_0(), true);
  }

  public VectorService(long n) {
    this(SwigContentEngineJNI.new_VectorService__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorService_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    // Asked of the native list rather than derived from size().
    return SwigContentEngineJNI.VectorService_isEmpty(swigCPtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorService_clear(swigCPtr, this);
  }

  public void add(Service x) {
    SwigContentEngineJNI.VectorService_add(swigCPtr, this, Service.getCPtr(x), x);
  }

  public Service get(int i) {
    long cPtr = SwigContentEngineJNI.VectorService_get(swigCPtr, this, i);
    // Ownership is false, so deleting this wrapper leaves the native element in place.
    return (cPtr == 0) ? null : new Service(cPtr, false);
  }

  public void set(int i, Service val) {
    SwigContentEngineJNI.VectorService_set(swigCPtr, this, i, Service.getCPtr(val), val);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorService_reserve(swigCPtr, this, n);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorService_capacity(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorService)
      equal = (((VectorService)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
