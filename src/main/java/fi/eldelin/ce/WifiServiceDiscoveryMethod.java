/*
 * Service discovery methods as constants pairing a name with an integer: NONE is 0 and MDNS is 1,
 * numbered in declaration order. WifiReceiverControlListener.notifyServiceDiscoveryInfo sends
 * swigValue() to native code, and swigToEnum maps an integer back.
 */
package fi.eldelin.ce;

public final class WifiServiceDiscoveryMethod {
  private static WifiServiceDiscoveryMethod NONE = new WifiServiceDiscoveryMethod("DISCOVERY_METHOD_NONE");
  private static WifiServiceDiscoveryMethod MDNS = new WifiServiceDiscoveryMethod("DISCOVERY_METHOD_MDNS");

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  public static WifiServiceDiscoveryMethod swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + WifiServiceDiscoveryMethod.class + " with value " + swigValue);
  }

  private WifiServiceDiscoveryMethod(String swigName) {
    this.swigName = swigName;
    // Post-increments the shared counter, so each constant built with this constructor takes the
    // value after the previous one.
    this.swigValue = swigNext++;
  }

  private WifiServiceDiscoveryMethod(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // An explicit value restarts numbering: later name-only constants continue from swigValue+1.
    swigNext = swigValue+1;
  }

  private WifiServiceDiscoveryMethod(String swigName, WifiServiceDiscoveryMethod swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static WifiServiceDiscoveryMethod[] swigValues = { NONE, MDNS };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
