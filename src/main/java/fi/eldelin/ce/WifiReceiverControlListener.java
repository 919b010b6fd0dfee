/*
 * Receives Wi-Fi receiver control results from native code: the no-argument constructor creates a
 * native counterpart and connects it as a director so native notifications reach the notify
 * methods of a Java subclass. Each notify method forwards to the native implementation, choosing
 * the plain call for an exact instance and the explicit base call for a subclass. Ownership of the
 * native object is tracked in swigCMemOwn and can be handed to or taken back from native code;
 * delete frees it only while owned.
 */
package fi.eldelin.ce;

public class WifiReceiverControlListener {
  private long swigCPtr;
  private boolean swigCMemOwn;

  protected WifiReceiverControlListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WifiReceiverControlListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_WifiReceiverControlListener(swigCPtr);
    }
    swigCPtr = 0;
  }

  public void notifyAccessPointAdded(boolean success) {
    // An exact base instance uses the ordinary native call; a subclass uses the explicit variant
    // so native code runs its own body rather than dispatching back into the Java override and
    // recursing.
    if (getClass() == WifiReceiverControlListener.class) SwigContentEngineJNI.WifiReceiverControlListener_notifyAccessPointAdded(swigCPtr, this, success); else SwigContentEngineJNI.WifiReceiverControlListener_notifyAccessPointAddedSwigExplicitWifiReceiverControlListener(swigCPtr, this, success);
  }

  public void notifyAccessPointDeleted(boolean success) {
    if (getClass() == WifiReceiverControlListener.class) SwigContentEngineJNI.WifiReceiverControlListener_notifyAccessPointDeleted(swigCPtr, this, success); else SwigContentEngineJNI.WifiReceiverControlListener_notifyAccessPointDeletedSwigExplicitWifiReceiverControlListener(swigCPtr, this, success);
  }

  public void notifyAddressSet(boolean success) {
    if (getClass() == WifiReceiverControlListener.class) SwigContentEngineJNI.WifiReceiverControlListener_notifyAddressSet(swigCPtr, this, success); else SwigContentEngineJNI.WifiReceiverControlListener_notifyAddressSetSwigExplicitWifiReceiverControlListener(swigCPtr, this, success);
  }

  public void notifyConfiguration(WifiMode mode, String ssid, WifiEncryptionMethod method, VectorWifiApInfo info) {
    // mode and method must be non-null, since swigValue() is read from both before the native
    // call.
    if (getClass() == WifiReceiverControlListener.class) SwigContentEngineJNI.WifiReceiverControlListener_notifyConfiguration(swigCPtr, this, mode.swigValue(), ssid, method.swigValue(), VectorWifiApInfo.getCPtr(info), info); else SwigContentEngineJNI.WifiReceiverControlListener_notifyConfigurationSwigExplicitWifiReceiverControlListener(swigCPtr, this, mode.swigValue(), ssid, method.swigValue(), VectorWifiApInfo.getCPtr(info), info);
  }

  public void notifyIdleTimeoutSet(boolean success) {
    if (getClass() == WifiReceiverControlListener.class) SwigContentEngineJNI.WifiReceiverControlListener_notifyIdleTimeoutSet(swigCPtr, this, success); else SwigContentEngineJNI.WifiReceiverControlListener_notifyIdleTimeoutSetSwigExplicitWifiReceiverControlListener(swigCPtr, this, success);
  }

  public void notifyNetworksList(VectorWifiApInfo info) {
    if (getClass() == WifiReceiverControlListener.class) SwigContentEngineJNI.WifiReceiverControlListener_notifyNetworksList(swigCPtr, this, VectorWifiApInfo.getCPtr(info), info); else SwigContentEngineJNI.WifiReceiverControlListener_notifyNetworksListSwigExplicitWifiReceiverControlListener(swigCPtr, this, VectorWifiApInfo.getCPtr(info), info);
  }

  public void notifyServiceDiscoveryInfo(WifiServiceDiscoveryMethod method, String ssid) {
    if (getClass() == WifiReceiverControlListener.class) SwigContentEngineJNI.WifiReceiverControlListener_notifyServiceDiscoveryInfo(swigCPtr, this, method.swigValue(), ssid); else SwigContentEngineJNI.WifiReceiverControlListener_notifyServiceDiscoveryInfoSwigExplicitWifiReceiverControlListener(swigCPtr, this, method.swigValue(), ssid);
  }

  public void notifyUsbNetworkModeEnabled(boolean enabled) {
    if (getClass() == WifiReceiverControlListener.class) SwigContentEngineJNI.WifiReceiverControlListener_notifyUsbNetworkModeEnabled(swigCPtr, this, enabled); else SwigContentEngineJNI.WifiReceiverControlListener_notifyUsbNetworkModeEnabledSwigExplicitWifiReceiverControlListener(swigCPtr, this, enabled);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof WifiReceiverControlListener) && ((WifiReceiverControlListener) obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes the following delete only zero the pointer and not free the
    // native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // Hands the native object's lifetime to native code: the cleared flag stops delete from
    // freeing it, and change_ownership informs the native side.
    swigCMemOwn = false;
    SwigContentEngineJNI.WifiReceiverControlListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SwigContentEngineJNI.WifiReceiverControlListener_change_ownership(this, swigCPtr, true);
  }

  public WifiReceiverControlListener() {
    this(SwigContentEngineJNI.new_WifiReceiverControlListener(), true);
    // Runs after this(...) because it needs the freshly set swigCPtr and swigCMemOwn; it links the
    // native object to this instance so native virtual calls reach Java overrides.
    SwigContentEngineJNI.WifiReceiverControlListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
