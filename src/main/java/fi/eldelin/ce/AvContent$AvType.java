/*
 * Maps kinds of audio-visual content to the integers the native content engine uses, and each
 * constant pairs a name with a fixed int. The first constant reads its number from
 * SwigContentEngineJNI, and each later one takes the next integer in declaration order, so the
 * swigValues array keeps that same order. AvContent passes swigValue() into native calls and turns
 * the ints it gets back into constants through swigToEnum.
 */
package fi.eldelin.ce;

public final class AvContent$AvType {
  private static AvContent$AvType unknown = new AvContent$AvType("AV_TYPE_UNKNOWN", SwigContentEngineJNI.AvContent_AV_TYPE_UNKNOWN_get());
  private static AvContent$AvType service = new AvContent$AvType("AV_TYPE_SERVICE");
  private static AvContent$AvType program = new AvContent$AvType("AV_TYPE_PROGRAM");
  private static AvContent$AvType playlist = new AvContent$AvType("AV_TYPE_PLAYLIST");
  private static AvContent$AvType clip = new AvContent$AvType("AV_TYPE_CLIP");
  private static AvContent$AvType recording = new AvContent$AvType("AV_TYPE_RECORDING");
  private static AvContent$AvType scheduling = new AvContent$AvType("AV_TYPE_SCHEDULING");

  private static AvContent$AvType[] swigValues = { unknown, service, program, playlist, clip, recording, scheduling };
  /**
   * Java runs this initializer only after the constants above are built. They count up from the
   * value that unknown's constructor leaves here, so setting it to 0 afterwards changes no
   * existing constant.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;

  private AvContent$AvType(String name) {
    swigName = name;
    swigValue = swigNext++;
  }

  private AvContent$AvType(String name, int value) {
    swigName = name;
    swigValue = value;
    swigNext = value+1;
  }

  private AvContent$AvType(String name, AvContent$AvType previousAvType) {
    swigName = name;
    swigValue = previousAvType.swigValue;
    swigNext = swigValue+1;
  }

  public static AvContent$AvType swigToEnum(int swigValue) {
    // This fast path works only when values equal array indexes, for example a native base of 0
    // giving 0..6. Any other base falls through to the scan below.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AvContent$AvType.class + " with value " + swigValue);
  }

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

}
