/*
 * Defines a fixed set of encryption-method constants as a class with integer codes, which are used
 * when values cross to native code. Each constant gets its code from the constructor it uses.
 * swigToEnum maps a code back to its constant through swigValues.
 */
package fi.eldelin.ce;

public final class WifiEncryptionMethod {
  private final String swigName;
  private final int swigValue;
  /**
   * Next code to assign. It starts at 0, so the three constants get 0, 1 and 2 in declaration
   * order.
   */
  private static int swigNext = 0;

  private static WifiEncryptionMethod ENCRYPTION_NONE = new WifiEncryptionMethod("ENCRYPTION_NONE");
  private static WifiEncryptionMethod ENCRYPTION_WEP = new WifiEncryptionMethod("ENCRYPTION_WEP");
  public final static WifiEncryptionMethod ENCRYPTION_WPA = new WifiEncryptionMethod("ENCRYPTION_WPA");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  public static WifiEncryptionMethod swigToEnum(int swigValue) {
    // Fast path for codes that equal their index: swigToEnum(2) returns swigValues[2], which is
    // ENCRYPTION_WPA.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Linear scan for codes that do not match an index. A code of 5 matches nothing and throws.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + WifiEncryptionMethod.class + " with value " + swigValue);
  }

  private WifiEncryptionMethod(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private WifiEncryptionMethod(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Later constants built without an explicit code continue from this one.
    swigNext = swigValue+1;
  }

  private WifiEncryptionMethod(String swigName, WifiEncryptionMethod swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after the constants, so static initialization fills it once they exist, in order.
   */
  private static WifiEncryptionMethod[] swigValues = { ENCRYPTION_NONE, ENCRYPTION_WEP, ENCRYPTION_WPA };
}
