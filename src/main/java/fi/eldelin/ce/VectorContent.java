/*
 * Wraps a native vector of Content objects; each method calls the matching native function with
 * the stored address and this wrapper.
 */
package fi.eldelin.ce;

public class VectorContent {
  private long cPtr;
  private boolean memOwn;

  protected VectorContent(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }
  protected static long getCPtr(VectorContent obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
  /**
   * Both public constructors take ownership, so the finalizer frees the native vector if delete
   * was not called.
   */
  public  VectorContent() {
    this(SwigContentEngineJNI.new_VectorContent__SWIG_0(), true);
  }

  public  VectorContent(long n) {
    this(SwigContentEngineJNI.new_VectorContent__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorContent_size(cPtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorContent_capacity(cPtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorContent_reserve(cPtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorContent_isEmpty(cPtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorContent_clear(cPtr, this);
  }

  public void add(Content x) {
    SwigContentEngineJNI.VectorContent_add(cPtr, this, Content.getCPtr(x), x);
  }

  /**
   * A zero native result maps to null; any other result becomes a non-owning Content wrapper.
   */
  public Content get(int i) {
    long cPtr = SwigContentEngineJNI.VectorContent_get(this.cPtr, this, i);
    return (cPtr == 0) ? null : new Content(cPtr, false);
  }

  /**
   * The element is handed over as its native address plus the wrapper.
   */
  public void set(int i, Content val) {
    SwigContentEngineJNI.VectorContent_set(cPtr, this, i, Content.getCPtr(val), val);
  }

  /**
   * Synchronized so concurrent calls cannot both see ownership set and free twice.
   */
  public synchronized void delete() {
    if (cPtr != 0 && memOwn) {
      memOwn = false;
      SwigContentEngineJNI.delete_VectorContent(cPtr);
    }
    cPtr = 0;
  }

  /**
   * Two distinct wrappers of one native vector compare equal.
   */
  public boolean equals(Object obj) {
      if (this == obj)
          return true;
      if (obj instanceof VectorContent) {
        return ((VectorContent)obj).cPtr == this.cPtr;
      }
      return false;
    }

  public int hashCode() {
    return (int)cPtr;
  }

  protected void finalize() {
    delete();
  }

}
