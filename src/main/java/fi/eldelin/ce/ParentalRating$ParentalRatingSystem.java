/*
 * Maps native parental-rating-system integers to three constants. unknown takes its number from
 * the native side, and dvbtFinland and ampa follow at one and two above it. All three are private,
 * so callers get them only from swigToEnum or from methods such as ParentalRating.getSystem.
 */
package fi.eldelin.ce;

public final class ParentalRating$ParentalRatingSystem {
  private static ParentalRating$ParentalRatingSystem unknown = new ParentalRating$ParentalRatingSystem("UNKNOWN", SwigContentEngineJNI.ParentalRating_UNKNOWN_get());
  private static ParentalRating$ParentalRatingSystem dvbtFinland = new ParentalRating$ParentalRatingSystem("DVBT_FINLAND");
  private static ParentalRating$ParentalRatingSystem ampa = new ParentalRating$ParentalRatingSystem("AMPA");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  public static ParentalRating$ParentalRatingSystem swigToEnum(int swigValue) {
    // If unknown were 0, swigToEnum(2) returns ampa straight from swigValues[2]. If unknown were
    // 7, then 9 fails the range check and the scan finds ampa at index 2, while 4 throws.
    if(swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for(int i = 0; i < swigValues.length; i++)
      if(swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ParentalRating$ParentalRatingSystem.class + " with value " + swigValue);
  }

  private ParentalRating$ParentalRatingSystem(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private ParentalRating$ParentalRatingSystem(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ParentalRating$ParentalRatingSystem(String swigName, ParentalRating$ParentalRatingSystem swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Built after the three constants, because static fields initialize in textual order. The final
   * swigNext value of 0 does not touch numbers already assigned.
   */
  private static ParentalRating$ParentalRatingSystem[] swigValues = { unknown, dvbtFinland, ampa };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
