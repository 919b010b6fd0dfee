/*
 * Callback object that native code calls to report resource download progress and completion; a
 * Java subclass overrides the notify methods to receive them. The public constructor creates a
 * native listener and connects it back to this Java object, so native calls reach the overrides.
 * Ownership of the native object can be moved between the Java and native sides, and delete frees
 * it only while the Java side owns it.
 */
package fi.eldelin.ce;

public class ResourceListener {
  private long cPointer;
  /**
   * True while the Java wrapper owns the native listener; the ownership methods, delete and
   * swigDirectorDisconnect all update it.
   */
  private boolean swigCMemOwnDerived;

  /**
   * The connect call must follow construction because it needs the native address stored by the
   * protected constructor; it receives the ownership flag and this object.
   */
  public ResourceListener() {
    this(SwigContentEngineJNI.new_ResourceListener(), true);
    SwigContentEngineJNI.ResourceListener_director_connect(this, cPointer, swigCMemOwnDerived, true);
  }

  protected ResourceListener(long cPointer, boolean cMemoryOwn) {
    swigCMemOwnDerived = cMemoryOwn;
    this.cPointer = cPointer;
  }

  protected static long getCPtr(ResourceListener obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }

  /**
   * Updates both the Java flag and the native side, so neither delete nor the native code frees
   * the listener twice.
   */
  public void swigReleaseOwnership() {
    swigCMemOwnDerived = false;
    SwigContentEngineJNI.ResourceListener_change_ownership(this, cPointer, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwnDerived = true;
    SwigContentEngineJNI.ResourceListener_change_ownership(this, cPointer, true);
  }

  /**
   * An exact ResourceListener instance goes through the normal native dispatch; for a subclass the
   * explicit base-class entry point is used, so a subclass calling super reaches the base
   * implementation instead of being routed back into its own override.
   */
  public void notifyResourceProgress(int id, Resource resource, int bytesTotal, int bytesLoaded, int percent) {
    if (getClass() == ResourceListener.class) SwigContentEngineJNI.ResourceListener_notifyResourceProgress(cPointer, this, id, Resource.getCPtr(resource), resource, bytesTotal, bytesLoaded, percent); else SwigContentEngineJNI.ResourceListener_notifyResourceProgressSwigExplicitResourceListener(cPointer, this, id, Resource.getCPtr(resource), resource, bytesTotal, bytesLoaded, percent);
  }

  /**
   * Chooses the native entry point by exact class, in the same way as notifyResourceProgress.
   */
  public void notifyResourceLoaded(int id, Resource resource, boolean succeeded) {
    if (getClass() == ResourceListener.class) SwigContentEngineJNI.ResourceListener_notifyResourceLoaded(cPointer, this, id, Resource.getCPtr(resource), resource, succeeded); else SwigContentEngineJNI.ResourceListener_notifyResourceLoadedSwigExplicitResourceListener(cPointer, this, id, Resource.getCPtr(resource), resource, succeeded);
  }

  public synchronized void delete() {
    if (cPointer != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        SwigContentEngineJNI.delete_ResourceListener(cPointer);
      }
      cPointer = 0;
    }
  }

  /**
   * Clears ownership before delete, so only the address is zeroed and the native object is left in
   * place.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwnDerived = false;
    delete();
  }

  protected void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    return obj instanceof ResourceListener && ((ResourceListener)obj).cPointer == this.cPointer;
  }

  public int hashCode() {
    return (int)cPointer;
  }
}
