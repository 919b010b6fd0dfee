/*
 * Optional receiver features as constants pairing a name with an integer;
 * WifiReceiverControl.isFeatureSupported sends swigValue() to native code, and swigToEnum maps an
 * integer back to USB_NETWORK (0) or WIFI_MANAGED_MODE (1).
 */
package fi.eldelin.ce;

public final class WifiReceiverOptionalFeatures {
  private static WifiReceiverOptionalFeatures USB_NETWORK = new WifiReceiverOptionalFeatures("SUPPORTS_USB_NETWORK");
  private static WifiReceiverOptionalFeatures WIFI_MANAGED_MODE = new WifiReceiverOptionalFeatures("SUPPORTS_WIFI_MANAGED_MODE");

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  public static WifiReceiverOptionalFeatures swigToEnum(int swigValue) {
    // swigToEnum(1) takes the index fast path to WIFI_MANAGED_MODE; swigToEnum(2) fails the bounds
    // check, finds nothing in the scan and throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + WifiReceiverOptionalFeatures.class + " with value " + swigValue);
  }

  private WifiReceiverOptionalFeatures(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private WifiReceiverOptionalFeatures(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private WifiReceiverOptionalFeatures(String swigName, WifiReceiverOptionalFeatures swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must follow the constants, which initialize first in textual order; placed earlier it would
   * capture nulls.
   */
  private static WifiReceiverOptionalFeatures[] swigValues = { USB_NETWORK, WIFI_MANAGED_MODE };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
