/*
 * Holds a native list of OptionGroup values through a raw pointer and forwards each list call to
 * SwigContentEngineJNI. swigCMemOwn decides whether delete(), run directly or from finalize(),
 * frees the native list. Elements returned by get() are wrappers that do not own them.
 */
package fi.eldelin.ce;

public class VectorOptionGroup {
  private long swigCPtr;
  private boolean swigCMemOwn;

  protected VectorOptionGroup(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VectorOptionGroup obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Clearing the flag before freeing means a repeated delete() never frees the list twice. A
    // wrapper that does not own the list only drops its pointer.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_VectorOptionGroup(swigCPtr);
    }
    swigCPtr = 0;
  }

  public VectorOptionGroup() {
    this(SwigContentEngineJNI.new_VectorOptionGroup__SWIG_0(), true);
  }

  public VectorOptionGroup(long n) {
    this(SwigContentEngineJNI.new_VectorOptionGroup__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorOptionGroup_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorOptionGroup_isEmpty(swigCPtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorOptionGroup_clear(swigCPtr, this);
  }

  public void add(OptionGroup x) {
    SwigContentEngineJNI.VectorOptionGroup_add(swigCPtr, this, OptionGroup.getCPtr(x), x);
  }

  public OptionGroup get(int i) {
    long cPtr = SwigContentEngineJNI.VectorOptionGroup_get(swigCPtr, this, i);
    // Ownership is false, so deleting the returned OptionGroup never frees the element. A zero
    // pointer becomes null.
    return (cPtr == 0) ? null : new OptionGroup(cPtr, false);
  }

  public void set(int i, OptionGroup val) {
    SwigContentEngineJNI.VectorOptionGroup_set(swigCPtr, this, i, OptionGroup.getCPtr(val), val);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorOptionGroup_reserve(swigCPtr, this, n);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorOptionGroup_capacity(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    // Equal means the same native pointer, so two wrappers over one list compare equal.
    if (obj instanceof VectorOptionGroup)
      equal = (((VectorOptionGroup)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    // Keeps the low 32 bits of the pointer, so equal wrappers hash alike.
    return (int) swigCPtr;
  }

}
