/*
 * Wraps a native list of Plugin objects through a raw pointer and forwards every operation to
 * SwigContentEngineJNI. Unlike the other lists, get() routes the element pointer through
 * downcastedPluginFactory, so the object it returns may be a Plugin subclass.
 */
package fi.eldelin.ce;

public class VectorPlugin {
  private long swigCPtr;
  /**
   * True when this wrapper must free the native list.
   */
  private boolean swigCMemOwn;

  protected VectorPlugin(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VectorPlugin obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two threads deleting at once cannot both pass the check and free the list
   * twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_VectorPlugin(swigCPtr);
    }
    swigCPtr = 0;
  }

  public VectorPlugin() {
    this(SwigContentEngineJNI.new_VectorPlugin__SWIG_0(), true);
  }

  public VectorPlugin(long n) {
    this(SwigContentEngineJNI.new_VectorPlugin__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorPlugin_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorPlugin_isEmpty(swigCPtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorPlugin_clear(swigCPtr, this);
  }

  public void add(Plugin x) {
    SwigContentEngineJNI.VectorPlugin_add(swigCPtr, this, Plugin.getCPtr(x), x);
  }

  public Plugin get(int i) {
    // The factory result is cast to Plugin. A null passes the cast, and any non-Plugin object
    // throws ClassCastException.
    return ((Plugin)SwigContentEngineJNI.downcastedPluginFactory(SwigContentEngineJNI.VectorPlugin_get(swigCPtr, this, i)));
  }

  public void set(int i, Plugin val) {
    SwigContentEngineJNI.VectorPlugin_set(swigCPtr, this, i, Plugin.getCPtr(val), val);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorPlugin_reserve(swigCPtr, this, n);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorPlugin_capacity(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorPlugin)
      equal = (((VectorPlugin)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
