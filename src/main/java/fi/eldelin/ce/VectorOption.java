/*
 * Wraps a native vector of Option objects; elements pass both ways as native addresses, and reads
 * wrap them without ownership.
 */
package fi.eldelin.ce;

public class VectorOption {
  private long cPtr;
  private boolean memOwn;

  protected VectorOption(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }
  protected static long getCPtr(VectorOption obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
  public  VectorOption() {
    this(SwigContentEngineJNI.new_VectorOption__SWIG_0(), true);
  }

  /**
   * Native construction with argument n; the wrapper owns the result.
   */
  public  VectorOption(long n) {
    this(SwigContentEngineJNI.new_VectorOption__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorOption_size(cPtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorOption_capacity(cPtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorOption_reserve(cPtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorOption_isEmpty(cPtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorOption_clear(cPtr, this);
  }

  public void add(Option x) {
    SwigContentEngineJNI.VectorOption_add(cPtr, this, Option.getCPtr(x), x);
  }

  /**
   * Zero from the native side becomes null; any other address becomes a non-owning Option.
   */
  public Option get(int i) {
    long cPtr = SwigContentEngineJNI.VectorOption_get(this.cPtr, this, i);
    return (cPtr == 0) ? null : new Option(cPtr, false);
  }

  /**
   * Index i and the option's address, zero for null, go to the native setter.
   */
  public void set(int i, Option val) {
    SwigContentEngineJNI.VectorOption_set(cPtr, this, i, Option.getCPtr(val), val);
  }

  /**
   * Only an owning wrapper with a nonzero address frees; the flag is cleared before the call, so
   * the free happens at most once.
   */
  public synchronized void delete() {
    if (cPtr != 0 && memOwn) {
      memOwn = false;
      SwigContentEngineJNI.delete_VectorOption(cPtr);
    }
    cPtr = 0;
  }

  public boolean equals(Object obj) {
      if (this == obj)
          return true;
      if (obj instanceof VectorOption) {
        return ((VectorOption)obj).cPtr == this.cPtr;
      }
      return false;
    }

  /**
   * Low 32 bits of the native address.
   */
  public int hashCode() {
    return (int)cPtr;
  }

  protected void finalize() {
    delete();
  }

}
