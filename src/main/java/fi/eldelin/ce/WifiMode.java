/*
 * Wi-Fi mode constants, each pairing a name with the integer exchanged with native code;
 * swigToEnum maps an integer back to its constant, the only outside route to these private
 * constants.
 */
package fi.eldelin.ce;

public final class WifiMode {
  private static WifiMode MASTER = new WifiMode("MODE_MASTER");
  private static WifiMode MANAGED = new WifiMode("MODE_MANAGED");
  private static WifiMode ADHOC = new WifiMode("MODE_ADHOC");
  private static WifiMode USB_NETWORK = new WifiMode("MODE_USB_NETWORK");

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  public static WifiMode swigToEnum(int swigValue) {
    // swigToEnum(2) takes the index fast path and returns ADHOC; a value matching no constant ends
    // in IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + WifiMode.class + " with value " + swigValue);
  }

  private WifiMode(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private WifiMode(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private WifiMode(String swigName, WifiMode swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must stay after the constants: static fields initialize in textual order, so placed earlier
   * this array would hold nulls. The constants took MASTER 0 through USB_NETWORK 3 from swigNext's
   * default 0.
   */
  private static WifiMode[] swigValues = { MASTER, MANAGED, ADHOC, USB_NETWORK };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
