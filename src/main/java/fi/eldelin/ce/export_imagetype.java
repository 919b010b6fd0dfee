/*
 * Image type constants whose integers come from SwigContentEngineJNI getters during class
 * initialization rather than from declaration order; swigValue() returns that integer and
 * swigToEnum maps one back to YV12 or RGB32.
 */
package fi.eldelin.ce;

public final class export_imagetype {
  /**
   * An exception from this getter fails initialization of the whole class.
   */
  private static export_imagetype YV12 = new export_imagetype("FF_IMAGETYPE_YV12", SwigContentEngineJNI.FF_IMAGETYPE_YV12_get());
  private static export_imagetype RGB32 = new export_imagetype("FF_IMAGETYPE_RGB32", SwigContentEngineJNI.FF_IMAGETYPE_RGB32_get());

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  public static export_imagetype swigToEnum(int swigValue) {
    // The index fast path applies only when a getter's value equals the constant's position; if
    // RGB32 held 5, swigToEnum(5) fails the bounds check against length 2 and the scan returns
    // RGB32.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + export_imagetype.class + " with value " + swigValue);
  }

  private export_imagetype(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private export_imagetype(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private export_imagetype(String swigName, export_imagetype swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static export_imagetype[] swigValues = { YV12, RGB32 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
