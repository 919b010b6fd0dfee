/*
 * Base wrapper around a native content object, holding its address and whether Java owns it;
 * subclasses such as Clip read and clear the protected swigCMemOwn flag. Each query passes the
 * address to SwigContentEngineJNI. delete, which finalize also runs, frees the native object only
 * when owned and then zeroes the address.
 */
package fi.eldelin.ce;

public class Content {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Content(long cPtr, Plugin plugin) {
    this(SwigContentEngineJNI.new_Content(cPtr, Plugin.getCPtr(plugin), plugin), true);
  }

  protected Content(long cPtr, boolean cMemoryOwn) {
    // The flag decides whether delete frees the native object; the public constructor always
    // passes true.
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Content obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static void printData() {
    SwigContentEngineJNI.Content_printData();
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_Content(swigCPtr);
    }
    swigCPtr = 0;
  }

  public boolean equals(Object rhs) {
    return (rhs instanceof Content && ((Content)rhs).swigCPtr == swigCPtr);
  }

  protected void finalize() {
    delete();
  }

  public long getId() {
    return SwigContentEngineJNI.Content_getId(swigCPtr, this);
  }

  public int getObjectId() {
    return SwigContentEngineJNI.Content_getObjectId(swigCPtr, this);
  }

  public Plugin getPlugin() {
    return (Plugin)SwigContentEngineJNI.downcastedPluginFactory(SwigContentEngineJNI.Content_getPlugin(swigCPtr, this));
  }

  public Resource getResource(int arg0) {
    long cPtr = SwigContentEngineJNI.Content_getResource(swigCPtr, this, arg0);
    return (cPtr == 0) ? null : new Resource(cPtr, false);
  }

  public Content$contentType getType() {
    // Throws IllegalArgumentException if the native type integer matches no Content$contentType
    // constant.
    return Content$contentType.swigToEnum(SwigContentEngineJNI.Content_getType(swigCPtr, this));
  }

  public boolean hasResource(int arg0) {
    return SwigContentEngineJNI.Content_hasResource(swigCPtr, this, arg0);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
