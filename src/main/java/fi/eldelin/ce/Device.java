/*
 * Java handle over a native device. Equality and hash follow the native address, not ownership.
 * Firmware and wifi receiver controls are opened through the device as non-owning wrappers and
 * passed back to the matching close method.
 */
package fi.eldelin.ce;

public class Device {
  private long cPtr;
  private boolean ownsMemory;
  protected Device(long cPtr, boolean ownsMemory)
  {
    this.ownsMemory = ownsMemory;
    this.cPtr = cPtr;
  }

  public Device(SWIGTYPE_p_void p)
  {
    // Creates the native device from the given pointer's address; this wrapper owns it and frees
    // it on delete.
    this(SwigContentEngineJNI.new_Device(SWIGTYPE_p_void.getCPtr(p)), true);
  }

  protected static long getCPtr(Device obj)
  {
    return (obj == null) ? 0 : obj.cPtr;
  }

public void closeFirmwareControl(SWIGTYPE_p_FirmwareControl c) {
	  SwigContentEngineJNI.Device_closeFirmwareControl(cPtr, this, SWIGTYPE_p_FirmwareControl.getCPtr(c));
}

public void closeWifiReceiverControl(WifiReceiverControl wrc) {
	  SwigContentEngineJNI.Device_closeWifiReceiverControl(cPtr, this, WifiReceiverControl.getCPtr(wrc), wrc);
}

public synchronized void delete() {
	if (cPtr != 0 && ownsMemory)
	{
      ownsMemory = false;
      SwigContentEngineJNI.delete_Device(cPtr);
    }
    cPtr = 0;
}

@Override
public boolean equals(Object obj)
{
  // Equal exactly when both hold the same native address, whatever their ownership; two deleted
  // wrappers both hold 0 and compare equal.
  return 
    obj instanceof Device && ( ((Device)obj).cPtr == this.cPtr );
}

@Override
protected void finalize()
{
  delete();
}

public String getName() {
	  return SwigContentEngineJNI.Device_getName(cPtr, this);
}

@Override
public int hashCode()
{
  // Keeps the low 32 bits of the address, consistent with equals.
  return (int)cPtr;
}

public SWIGTYPE_p_FirmwareControl openFirmwareControl(SWIGTYPE_p_FirmwareControlListener l) {
	  long cPtr = SwigContentEngineJNI.Device_openFirmwareControl(this.cPtr, this, SWIGTYPE_p_FirmwareControlListener.getCPtr(l));
	  return (cPtr==0) ? null : new SWIGTYPE_p_FirmwareControl(cPtr, false);
}

public WifiReceiverControl openWifiReceiverControl(WifiReceiverControlListener l) {
	  long cPtr = SwigContentEngineJNI.Device_openWifiReceiverControl(this.cPtr, this, WifiReceiverControlListener.getCPtr(l), l);
	  return (cPtr==0) ? null : new WifiReceiverControl(cPtr, false);
}

}
