/*
 * Wraps a native list of Program objects held by the pointer swigCPtr, and each method is a single
 * call into SwigContentEngineJNI. Ownership of the list is recorded in swigCMemOwn. delete()
 * releases the list at most once, whether it is called by user code or by finalize().
 */
package fi.eldelin.ce;

public class VectorProgram {
  private long swigCPtr;
  private boolean swigCMemOwn;

  protected VectorProgram(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Lets other wrappers pass this list to native code; null becomes 0.
   */
  protected static long getCPtr(VectorProgram obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_VectorProgram(swigCPtr);
    }
    swigCPtr = 0;
  }

  public VectorProgram() {
    this(SwigContentEngineJNI.new_VectorProgram__SWIG_0(), true);
  }

  public VectorProgram(long n) {
    this(SwigContentEngineJNI.new_VectorProgram__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorProgram_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorProgram_isEmpty(swigCPtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorProgram_clear(swigCPtr, this);
  }

  public void add(Program x) {
    // The element is passed as a pointer plus the object, so x stays reachable while the native
    // call runs.
    SwigContentEngineJNI.VectorProgram_add(swigCPtr, this, Program.getCPtr(x), x);
  }

  public Program get(int i) {
    long cPtr = SwigContentEngineJNI.VectorProgram_get(swigCPtr, this, i);
    // Elements come back as wrappers that do not own them, or as null for pointer 0.
    return (cPtr == 0) ? null : new Program(cPtr, false);
  }

  public void set(int i, Program val) {
    SwigContentEngineJNI.VectorProgram_set(swigCPtr, this, i, Program.getCPtr(val), val);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorProgram_reserve(swigCPtr, this, n);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorProgram_capacity(swigCPtr, this);
  }

  /**
   * Only another VectorProgram with the same pointer counts as equal. After delete(), two deleted
   * wrappers both hold 0 and compare equal.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorProgram)
      equal = (((VectorProgram)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
