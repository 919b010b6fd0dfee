/*
 * Wraps a native Wi-Fi receiver control object behind a long pointer: each public operation
 * forwards that pointer and this wrapper to a SwigContentEngineJNI call and returns its boolean.
 * The public constructor creates the native object and owns it; delete, also run by finalize,
 * frees it once when owned and then zeroes the pointer.
 */
package fi.eldelin.ce;

public class WifiReceiverControl {
  private long swigCPtr;
  private boolean swigCMemOwn;

  protected WifiReceiverControl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WifiReceiverControl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Ownership is cleared before the native delete so a second delete, explicit or from finalize,
    // cannot free the object twice; the pointer is zeroed even when not owned.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_WifiReceiverControl(swigCPtr);
    }
    swigCPtr = 0;
  }

  public boolean addAccessPoint(String ssid, WifiEncryptionMethod method, String password) {
    // A null method throws NullPointerException from swigValue() before any native call.
    return SwigContentEngineJNI.WifiReceiverControl_addAccessPoint(swigCPtr, this, ssid, method.swigValue(), password);
  }

  public boolean deleteAccessPoint(String ssid) {
    return SwigContentEngineJNI.WifiReceiverControl_deleteAccessPoint(swigCPtr, this, ssid);
  }

  public boolean getConfiguration() {
    return SwigContentEngineJNI.WifiReceiverControl_getConfiguration(swigCPtr, this);
  }

  public boolean getServiceDiscoveryInfo() {
    return SwigContentEngineJNI.WifiReceiverControl_getServiceDiscoveryInfo(swigCPtr, this);
  }

  public boolean isFeatureSupported(WifiReceiverOptionalFeatures feature) {
    return SwigContentEngineJNI.WifiReceiverControl_isFeatureSupported(swigCPtr, this, feature.swigValue());
  }

  public boolean listNetworks() {
    return SwigContentEngineJNI.WifiReceiverControl_listNetworks(swigCPtr, this);
  }

  public boolean setAddress(String address, int mask) {
    return SwigContentEngineJNI.WifiReceiverControl_setAddress(swigCPtr, this, address, mask);
  }

  public boolean setIdleTimeout(int seconds) {
    return SwigContentEngineJNI.WifiReceiverControl_setIdleTimeout(swigCPtr, this, seconds);
  }

  public boolean setUsbNetworkModeEnabled(boolean enable) {
    return SwigContentEngineJNI.WifiReceiverControl_setUsbNetworkModeEnabled(swigCPtr, this, enable);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof WifiReceiverControl) && ((WifiReceiverControl) obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    // Truncates the pointer to its low 32 bits, consistent with equals comparing pointers.
    return (int) swigCPtr;
  }

  public WifiReceiverControl(SWIGTYPE_p_void instance) {
    this(SwigContentEngineJNI.new_WifiReceiverControl(SWIGTYPE_p_void.getCPtr(instance)), true);
  }

}
