/*
 * Wraps a native list of strings through a raw pointer. Unlike the object lists, add, get and set
 * exchange Java String values directly with SwigContentEngineJNI. No element wrappers or ownership
 * flags are involved for the elements.
 */
package fi.eldelin.ce;

public class VectorStr {
  private long swigCPtr;
  private boolean swigCMemOwn;

  protected VectorStr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VectorStr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // An owned list is freed once, and the pointer is then zeroed either way.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_VectorStr(swigCPtr);
    }
    swigCPtr = 0;
  }

  public VectorStr() {
    this(SwigContentEngineJNI.new_VectorStr__SWIG_0(), true);
  }

  public VectorStr(long n) {
    this(SwigContentEngineJNI.new_VectorStr__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorStr_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorStr_isEmpty(swigCPtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorStr_clear(swigCPtr, this);
  }

  public void add(String x) {
    // The String itself is handed over, with no getCPtr step as in the object lists.
    SwigContentEngineJNI.VectorStr_add(swigCPtr, this, x);
  }

  public String get(int i) {
    // Returns a Java String, which holds no pointer into the native list.
    return SwigContentEngineJNI.VectorStr_get(swigCPtr, this, i);
  }

  public void set(int i, String val) {
    SwigContentEngineJNI.VectorStr_set(swigCPtr, this, i, val);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorStr_reserve(swigCPtr, this, n);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorStr_capacity(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorStr)
      equal = (((VectorStr)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    // Low 32 bits of the address.
    return (int) swigCPtr;
  }

}
