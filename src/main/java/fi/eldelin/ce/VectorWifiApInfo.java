/*
 * Wraps a native list of WifiApInfo records through a raw pointer, forwarding each call to
 * SwigContentEngineJNI. get() reads records back as WifiApInfo wrappers that do not own them.
 * add() and set() write records as pointers, with the Java object passed alongside.
 */
package fi.eldelin.ce;

public class VectorWifiApInfo {
  private long swigCPtr;
  private boolean swigCMemOwn;

  protected VectorWifiApInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VectorWifiApInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Frees only an owned, still-live list, then zeroes the pointer so later calls pass 0.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_VectorWifiApInfo(swigCPtr);
    }
    swigCPtr = 0;
  }

  public VectorWifiApInfo() {
    this(SwigContentEngineJNI.new_VectorWifiApInfo__SWIG_0(), true);
  }

  public VectorWifiApInfo(long n) {
    this(SwigContentEngineJNI.new_VectorWifiApInfo__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorWifiApInfo_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorWifiApInfo_isEmpty(swigCPtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorWifiApInfo_clear(swigCPtr, this);
  }

  public void add(WifiApInfo x) {
    SwigContentEngineJNI.VectorWifiApInfo_add(swigCPtr, this, WifiApInfo.getCPtr(x), x);
  }

  public WifiApInfo get(int i) {
    // The pointer is wrapped as returned, with no zero check, so the result is never null.
    // Ownership stays false.
    return new WifiApInfo(SwigContentEngineJNI.VectorWifiApInfo_get(swigCPtr, this, i), false);
  }

  public void set(int i, WifiApInfo val) {
    // A null val is passed as pointer 0.
    SwigContentEngineJNI.VectorWifiApInfo_set(swigCPtr, this, i, WifiApInfo.getCPtr(val), val);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorWifiApInfo_reserve(swigCPtr, this, n);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorWifiApInfo_capacity(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorWifiApInfo)
      equal = (((VectorWifiApInfo)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    // Low 32 bits of the address.
    return (int) swigCPtr;
  }

}
