/*
 * Names the stream formats known to the native engine, and each constant pairs a name with an int.
 * All three ints are read from SwigContentEngineJNI when the class loads. None is counted locally,
 * so their order in swigValues need not match their values.
 */
package fi.eldelin.ce;

public final class CeStreamFormat {
  private static CeStreamFormat none = new CeStreamFormat("CE_STREAM_FORMAT_NONE", SwigContentEngineJNI.CE_STREAM_FORMAT_NONE_get());
  private static CeStreamFormat h263 = new CeStreamFormat("CE_STREAM_FORMAT_H263", SwigContentEngineJNI.CE_STREAM_FORMAT_H263_get());
  private static CeStreamFormat mpeg4 = new CeStreamFormat("CE_STREAM_FORMAT_MPEG4", SwigContentEngineJNI.CE_STREAM_FORMAT_MPEG4_get());

  private static CeStreamFormat[] swigValues = { none, h263, mpeg4 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;

  private CeStreamFormat(String name) {
    swigName = name;
    swigValue = swigNext++;
  }

  private CeStreamFormat(String name, int value) {
    swigName = name;
    swigValue = value;
    swigNext = value+1;
  }

  private CeStreamFormat(String name, CeStreamFormat previousCeStreamFormat) {
    swigName = name;
    swigValue = previousCeStreamFormat.swigValue;
    swigNext = swigValue+1;
  }

  public static CeStreamFormat swigToEnum(int swigValue) {
    // Returns at once only if the int also equals the constant's array index. Otherwise the scan
    // checks all three constants and throws IllegalArgumentException if none matches.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CeStreamFormat.class + " with value " + swigValue);
  }

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

}
