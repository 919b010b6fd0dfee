/*
 * Wraps a native list of Recommender objects, addressed by swigCPtr and owned according to
 * swigCMemOwn. Instances built with the public constructors own the list and free it in delete().
 * Instances built through the protected constructor with false only borrow it. Elements cross as
 * pointers, and get() wraps them without taking ownership.
 */
package fi.eldelin.ce;

public class VectorRecommender {
  private long swigCPtr;
  private boolean swigCMemOwn;

  protected VectorRecommender(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Static so it also works on a null reference, giving 0.
   */
  protected static long getCPtr(VectorRecommender obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_VectorRecommender(swigCPtr);
    }
    swigCPtr = 0;
  }

  public VectorRecommender() {
    this(SwigContentEngineJNI.new_VectorRecommender__SWIG_0(), true);
  }

  public VectorRecommender(long n) {
    // Passes n to the native constructor and takes ownership of the result.
    this(SwigContentEngineJNI.new_VectorRecommender__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorRecommender_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorRecommender_isEmpty(swigCPtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorRecommender_clear(swigCPtr, this);
  }

  public void add(Recommender x) {
    SwigContentEngineJNI.VectorRecommender_add(swigCPtr, this, Recommender.getCPtr(x), x);
  }

  public Recommender get(int i) {
    long cPtr = SwigContentEngineJNI.VectorRecommender_get(swigCPtr, this, i);
    return (cPtr == 0) ? null : new Recommender(cPtr, false);
  }

  public void set(int i, Recommender val) {
    // Passes val's pointer, or 0 for null, along with val itself.
    SwigContentEngineJNI.VectorRecommender_set(swigCPtr, this, i, Recommender.getCPtr(val), val);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorRecommender_reserve(swigCPtr, this, n);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorRecommender_capacity(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    // Compares pointers, not contents.
    if (obj instanceof VectorRecommender)
      equal = (((VectorRecommender)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
