/*
 * Wraps one native record through a raw pointer and exposes its ssid, encryption method, channel,
 * signal level and mode as getter and setter pairs. These read and write the native fields via
 * SwigContentEngineJNI. Enum-typed fields cross as ints: setters send swigValue(), and getters map
 * the int back with swigToEnum. The public constructor owns the record it creates, while wrappers
 * made with ownership false, such as those from VectorWifiApInfo.get(), never free it.
 */
package fi.eldelin.ce;

public class WifiApInfo {
  private long swigCPtr;
  private boolean swigCMemOwn;

  protected WifiApInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WifiApInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_WifiApInfo(swigCPtr);
    }
    swigCPtr = 0;
  }

  public void setSsid(String value) {
    SwigContentEngineJNI.WifiApInfo_ssid_set(swigCPtr, this, value);
  }

  public String getSsid() {
    return SwigContentEngineJNI.WifiApInfo_ssid_get(swigCPtr, this);
  }

  public void setEncryptionMethod(WifiEncryptionMethod value) {
    // A null value throws NullPointerException before any native call.
    SwigContentEngineJNI.WifiApInfo_encryptionMethod_set(swigCPtr, this, value.swigValue());
  }

  public WifiEncryptionMethod getEncryptionMethod() {
    // swigToEnum throws IllegalArgumentException if the native field holds an int with no matching
    // constant.
    return WifiEncryptionMethod.swigToEnum(SwigContentEngineJNI.WifiApInfo_encryptionMethod_get(swigCPtr, this));
  }

  public void setChannel(int value) {
    SwigContentEngineJNI.WifiApInfo_channel_set(swigCPtr, this, value);
  }

  public int getChannel() {
    return SwigContentEngineJNI.WifiApInfo_channel_get(swigCPtr, this);
  }

  public void setSignalLevel(int value) {
    SwigContentEngineJNI.WifiApInfo_signalLevel_set(swigCPtr, this, value);
  }

  public int getSignalLevel() {
    return SwigContentEngineJNI.WifiApInfo_signalLevel_get(swigCPtr, this);
  }

  public void setMode(WifiMode value) {
    SwigContentEngineJNI.WifiApInfo_mode_set(swigCPtr, this, value.swigValue());
  }

  public WifiMode getMode() {
    return WifiMode.swigToEnum(SwigContentEngineJNI.WifiApInfo_mode_get(swigCPtr, this));
  }

  public WifiApInfo() {
    this(SwigContentEngineJNI.new_WifiApInfo(), true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof WifiApInfo)
      equal = (((WifiApInfo)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
