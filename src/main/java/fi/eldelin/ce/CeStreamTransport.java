/*
 * Represents the native stream-transport constants NONE, HTTP and RTSP as a fixed set of Java
 * objects. Each object reads its integer from the native library once, during class
 * initialization. swigValue gives the integer to pass back to native calls, and swigToEnum maps an
 * integer received from native code back to the matching object.
 */
package fi.eldelin.ce;

public final class CeStreamTransport {
  private static CeStreamTransport CE_STREAM_TRANSPORT_NONE = new CeStreamTransport("CE_STREAM_TRANSPORT_NONE", SwigContentEngineJNI.CE_STREAM_TRANSPORT_NONE_get());
  private static CeStreamTransport CE_STREAM_TRANSPORT_HTTP = new CeStreamTransport("CE_STREAM_TRANSPORT_HTTP", SwigContentEngineJNI.CE_STREAM_TRANSPORT_HTTP_get());
  private static CeStreamTransport CE_STREAM_TRANSPORT_RTSP = new CeStreamTransport("CE_STREAM_TRANSPORT_RTSP", SwigContentEngineJNI.CE_STREAM_TRANSPORT_RTSP_get());

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * First tries the value as an array index, which succeeds when the constants are numbered from 0
   * in declaration order. Otherwise it scans every entry, and it throws IllegalArgumentException
   * when no constant carries the value.
   */
  public static CeStreamTransport swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CeStreamTransport.class + " with value " + swigValue);
  }

  private CeStreamTransport(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private CeStreamTransport(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private CeStreamTransport(String swigName, CeStreamTransport swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static CeStreamTransport[] swigValues = { CE_STREAM_TRANSPORT_NONE, CE_STREAM_TRANSPORT_HTTP, CE_STREAM_TRANSPORT_RTSP };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
