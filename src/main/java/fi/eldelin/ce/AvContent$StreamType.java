/*
 * Names the stream kinds of an AvContent. unknown takes its int from SwigContentEngineJNI, and
 * video and audio take the next two integers, so swigValues must stay in that order. swigToEnum
 * maps ints from native calls back to constants and throws IllegalArgumentException when none
 * matches.
 */
package fi.eldelin.ce;

public final class AvContent$StreamType {
  private static AvContent$StreamType unknown = new AvContent$StreamType("STREAM_TYPE_UNKNOWN", SwigContentEngineJNI.AvContent_STREAM_TYPE_UNKNOWN_get());
  private static AvContent$StreamType video = new AvContent$StreamType("STREAM_TYPE_VIDEO");
  private static AvContent$StreamType audio = new AvContent$StreamType("STREAM_TYPE_AUDIO");

  private static AvContent$StreamType[] swigValues = { unknown, video, audio };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;

  private AvContent$StreamType(String name) {
    swigName = name;
    swigValue = swigNext++;
  }

  private AvContent$StreamType(String name, int value) {
    swigName = name;
    swigValue = value;
    swigNext = value+1;
  }

  private AvContent$StreamType(String name, AvContent$StreamType previousStreamType) {
    swigName = name;
    swigValue = previousStreamType.swigValue;
    swigNext = swigValue+1;
  }

  public static AvContent$StreamType swigToEnum(int swigValue) {
    // Index lookup succeeds only when the native base is 0, which gives 0, 1 and 2. Any other base
    // falls through to the linear scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AvContent$StreamType.class + " with value " + swigValue);
  }

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

}
