/*
 * Names the dates an AvContent can report, and each constant pairs a name with the int passed to
 * the native getDate call. All six values count up from 0 in declaration order, so each constant's
 * int equals its index in swigValues.
 */
package fi.eldelin.ce;

public final class AvContent$DateType {
  private static AvContent$DateType created = new AvContent$DateType("AVCONTENT_DATE_CREATED");
  private static AvContent$DateType updated = new AvContent$DateType("AVCONTENT_DATE_UPDATED");
  /**
   * This is the only constant reachable as a field from outside the class. The other constants are
   * private and can be reached only through swigToEnum.
   */
  public static final AvContent$DateType published = new AvContent$DateType("AVCONTENT_DATE_PUBLISHED");
  private static AvContent$DateType downloaded = new AvContent$DateType("AVCONTENT_DATE_DOWNLOADED");
  private static AvContent$DateType expires = new AvContent$DateType("AVCONTENT_DATE_EXPIRES");
  private static AvContent$DateType lastViewed = new AvContent$DateType("AVCONTENT_DATE_LASTVIEWED");

  private static AvContent$DateType[] swigValues = { created, updated, published, downloaded, expires, lastViewed };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;

  private AvContent$DateType(String name) {
    swigName = name;
    swigValue = swigNext++;
  }

  private AvContent$DateType(String name, int value) {
    swigName = name;
    swigValue = value;
    swigNext = value+1;
  }

  private AvContent$DateType(String name, AvContent$DateType previousDateType) {
    swigName = name;
    swigValue = previousDateType.swigValue;
    swigNext = swigValue+1;
  }

  public static AvContent$DateType swigToEnum(int swigValue) {
    // Because values equal indexes here, swigToEnum(2) returns published at once. A value such as
    // 6 or -1 fails both the index check and the scan, so it throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AvContent$DateType.class + " with value " + swigValue);
  }

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

}
