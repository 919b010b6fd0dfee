/*
 * Wraps a native vector of Device objects behind a stored address; reads return Device wrappers
 * that do not own their element.
 */
package fi.eldelin.ce;

public class VectorDevice {
  private long cPtr;
  private boolean memOwn;

  protected VectorDevice(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }
  /**
   * Yields zero for null, so native code receives a null address.
   */
  protected static long getCPtr(VectorDevice obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
  public  VectorDevice() {
    this(SwigContentEngineJNI.new_VectorDevice__SWIG_0(), true);
  }

  public  VectorDevice(long n) {
    this(SwigContentEngineJNI.new_VectorDevice__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorDevice_size(cPtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorDevice_capacity(cPtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorDevice_reserve(cPtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorDevice_isEmpty(cPtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorDevice_clear(cPtr, this);
  }

  public void add(Device x) {
    SwigContentEngineJNI.VectorDevice_add(cPtr, this, Device.getCPtr(x), x);
  }

  /**
   * Reads index i natively; a zero address becomes null, and any other becomes a Device wrapper
   * with ownership off.
   */
  public Device get(int i) {
    long cPtr = SwigContentEngineJNI.VectorDevice_get(this.cPtr, this, i);
    return (cPtr == 0) ? null : new Device(cPtr, false);
  }

  public void set(int i, Device val) {
    SwigContentEngineJNI.VectorDevice_set(cPtr, this, i, Device.getCPtr(val), val);
  }

  /**
   * After this the wrapper holds address zero, and later calls pass zero to native code.
   */
  public synchronized void delete() {
    if (cPtr != 0 && memOwn) {
      memOwn = false;
      SwigContentEngineJNI.delete_VectorDevice(cPtr);
    }
    cPtr = 0;
  }

  /**
   * Compares native addresses, so any two deleted vectors compare equal.
   */
  public boolean equals(Object obj) {
      if (this == obj)
          return true;
      if (obj instanceof VectorDevice) {
        return ((VectorDevice)obj).cPtr == this.cPtr;
      }
      return false;
    }

  public int hashCode() {
    return (int)cPtr;
  }

  /**
   * Runs delete when the collector reclaims the wrapper, freeing an owned native vector that was
   * never deleted.
   */
  protected void finalize() {
    delete();
  }

}
