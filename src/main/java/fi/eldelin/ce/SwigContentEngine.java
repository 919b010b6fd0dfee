/*
 * Static entry points that forward to native functions for a factory downcast, for turning a
 * surface object into a native window handle, and for comparing two Service objects.
 */
package fi.eldelin.ce;

public class SwigContentEngine implements SwigContentEngineConstants {
  public static Object downcastedPluginFactory(long jarg1) {
    return SwigContentEngineJNI.downcastedPluginFactory(jarg1);
  }

  public static SWIGTYPE_p_void surfaceToNativeWindow(Object jarg1) {
    long cPtr = SwigContentEngineJNI.surfaceToNativeWindow(jarg1);
    // A zero handle comes back as null; otherwise the wrapper does not own the memory.
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public static boolean _compare_services(Service jarg1, Service jarg2) {
    return SwigContentEngineJNI._compare_services(Service.getCPtr(jarg1), jarg1, Service.getCPtr(jarg2), jarg2);
  }

}
