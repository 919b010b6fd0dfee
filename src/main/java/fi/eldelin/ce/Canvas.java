/*
 * Java handle on a native drawing target built from an Android Surface or a raw surface pointer,
 * exposing its width, height and window id. Both of these constructors make the handle own the
 * native canvas, and delete() or finalize() releases it once. equals is not overridden, so two
 * wrappers are equal only when they are the same object.
 */
package fi.eldelin.ce;

import android.view.Surface;

public class Canvas {
  private long swigCPtr;
  private boolean swigCMemOwn;

  protected Canvas(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public Canvas(Surface surface) {
    // SwigContentEngineJNI first turns the Surface into a native window pointer, and the canvas is
    // built on that pointer.
    this(SwigContentEngineJNI.new_Canvas(SwigContentEngineJNI.surfaceToNativeWindow(surface)), true);
  }

  protected Canvas(SWIGTYPE_p_void pSurface) {
    this(SwigContentEngineJNI.new_Canvas(SWIGTYPE_p_void.getCPtr(pSurface)), true);
  }

  protected static long getCPtr(Canvas obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_Canvas(swigCPtr);
    }
    swigCPtr = 0;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public long getHeight() {
    return SwigContentEngineJNI.Canvas_getHeight(swigCPtr, this);
  }

  public long getWidth() {
    return SwigContentEngineJNI.Canvas_getWidth(swigCPtr, this);
  }

  public SWIGTYPE_p_void getWindowId() {
    long cPtr = SwigContentEngineJNI.Canvas_getWindowId(swigCPtr, this);
    // Returns a non-owning wrapper, or null when native returns 0.
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public void setHeight(long height) {
    SwigContentEngineJNI.Canvas_setHeight(swigCPtr, this, height);
  }

  public void setWidth(long width) {
    SwigContentEngineJNI.Canvas_setWidth(swigCPtr, this, width);
  }

}
