/*
 * Maps the clip URI kinds to Java constants. Only CLIP_URI_FRIENDLY takes its integer from the
 * native library; the next three are numbered on from it in declaration order, so reordering them
 * changes the integers sent to native calls.
 */
package fi.eldelin.ce;

public final class Clip$UriType {
  private static Clip$UriType CLIP_URI_FRIENDLY = new Clip$UriType("CLIP_URI_FRIENDLY", SwigContentEngineJNI.Clip_CLIP_URI_FRIENDLY_get());
  private static Clip$UriType CLIP_URI_HTTP = new Clip$UriType("CLIP_URI_HTTP");
  private static Clip$UriType CLIP_URI_H263 = new Clip$UriType("CLIP_URI_H263");
  private static Clip$UriType CLIP_URI_MPEG4 = new Clip$UriType("CLIP_URI_MPEG4");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  public static Clip$UriType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Clip$UriType.class + " with value " + swigValue);
  }

  /**
   * Takes the running counter left by the previous constructor. For example, if CLIP_URI_FRIENDLY
   * reads 5 from native code, swigNext becomes 6, so HTTP gets 6, H263 gets 7 and MPEG4 gets 8.
   */
  private Clip$UriType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private Clip$UriType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private Clip$UriType(String swigName, Clip$UriType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static Clip$UriType[] swigValues = { CLIP_URI_FRIENDLY, CLIP_URI_HTTP, CLIP_URI_H263, CLIP_URI_MPEG4 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
