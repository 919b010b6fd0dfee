/*
 * Lists the content kinds the native engine reports. CONTENT_TYPE_UNKNOWN reads its integer from
 * the native library, and each of the other four is one higher than the constant before it, in
 * declaration order. Content.getType converts the native integer through swigToEnum, and swigValue
 * converts a constant back to its integer.
 */
package fi.eldelin.ce;

public final class Content$contentType {
  private static Content$contentType CONTENT_TYPE_UNKNOWN = new Content$contentType("CONTENT_TYPE_UNKNOWN", SwigContentEngineJNI.Content_CONTENT_TYPE_UNKNOWN_get());
  private static Content$contentType CONTENT_TYPE_BROADCAST = new Content$contentType("CONTENT_TYPE_BROADCAST");
  private static Content$contentType CONTENT_TYPE_STREAMING = new Content$contentType("CONTENT_TYPE_STREAMING");
  private static Content$contentType CONTENT_TYPE_TEXT = new Content$contentType("CONTENT_TYPE_TEXT");
  private static Content$contentType CONTENT_TYPE_IMAGE = new Content$contentType("CONTENT_TYPE_IMAGE");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * With UNKNOWN at 0, the five values are 0 to 4 and each is found by direct indexing. If UNKNOWN
   * were 10, value 12 would fail the index check and the scan would find it as
   * CONTENT_TYPE_STREAMING. Values that match no constant throw.
   */
  public static Content$contentType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Content$contentType.class + " with value " + swigValue);
  }

  private Content$contentType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private Content$contentType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private Content$contentType(String swigName, Content$contentType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static Content$contentType[] swigValues = { CONTENT_TYPE_UNKNOWN, CONTENT_TYPE_BROADCAST, CONTENT_TYPE_STREAMING, CONTENT_TYPE_TEXT, CONTENT_TYPE_IMAGE };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
