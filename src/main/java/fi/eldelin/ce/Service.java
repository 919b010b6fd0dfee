/*
 * Wraps a native service entry that is also AvContent, keeping the derived address here and giving
 * the upcast base address to the parent. It answers name, channel number, quality, protection,
 * network and stream-type queries through JNI, and it lists programs either as current and future
 * ones or for a start and end range. Comparison comes in two forms: the __eq__, __ne__, __lt__ and
 * equals(Service) methods ask the native side, while equals(Object) and hashCode compare native
 * addresses only.
 */
package fi.eldelin.ce;

public class Service extends AvContent {
  private long cPointer;

  protected Service(long cPointer, boolean cMemoryOwn) {
    super(SwigContentEngineJNI.SWIGServiceUpcast(cPointer), cMemoryOwn);
    this.cPointer = cPointer;
  }

  protected static long getCPtr(Service obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }

  public boolean __eq__(Service rhs) {
    return SwigContentEngineJNI.Service___eq__(cPointer, this, Service.getCPtr(rhs), rhs);
  }

  public boolean __ne__(Service rhs) {
    return SwigContentEngineJNI.Service___ne__(cPointer, this, Service.getCPtr(rhs), rhs);
  }

  /**
   * This overloads equals rather than overriding it, so a call whose argument is typed as Service
   * uses the native comparison, while collections and Object-typed calls use the address check in
   * equals(Object).
   */
  public boolean equals(Service other) {
    return SwigContentEngineJNI.Service_equals(cPointer, this, Service.getCPtr(other), other);
  }

  public boolean __lt__(Service rhs) {
    return SwigContentEngineJNI.Service___lt__(cPointer, this, Service.getCPtr(rhs), rhs);
  }

  /**
   * The returned vector owns its native memory, so each call yields a separate list that the
   * caller releases.
   */
  public VectorProgram getPrograms(boolean currentAndFuture) {
    return new VectorProgram(SwigContentEngineJNI.Service_getPrograms__SWIG_0(cPointer, this, currentAndFuture), true);
  }

  public VectorProgram getPrograms(int start, int end) {
    return new VectorProgram(SwigContentEngineJNI.Service_getPrograms__SWIG_1(cPointer, this, start, end), true);
  }

  /**
   * A native 0 becomes null; a found program is wrapped without ownership and stays owned by the
   * native side.
   */
  public Program getCurrentProgram() {
    long cPtr = SwigContentEngineJNI.Service_getCurrentProgram(cPointer, this);
    return (cPtr == 0) ? null : new Program(cPtr, false);
  }

  public void setQuality(long value) {
    SwigContentEngineJNI.Service_setQuality(cPointer, this, value);
  }

  public long getQuality() {
    return SwigContentEngineJNI.Service_getQuality(cPointer, this);
  }

  public boolean isProtected() {
    return SwigContentEngineJNI.Service_isProtected(cPointer, this);
  }

  public long getChannelNumber() {
    return SwigContentEngineJNI.Service_getChannelNumber(cPointer, this);
  }

  public String getName() {
    return SwigContentEngineJNI.Service_getName(cPointer, this);
  }

  public int getOriginalNetwork() {
    return SwigContentEngineJNI.Service_getOriginalNetwork(cPointer, this);
  }

  /**
   * The native integer is mapped back to the Java enum by swigToEnum.
   */
  public AvContent$StreamType getStreamType() {
    return AvContent$StreamType.swigToEnum(SwigContentEngineJNI.Service_getStreamType(cPointer, this));
  }

  /**
   * Frees the native service only when owned, zeroes the address so repeated calls do nothing
   * here, then always runs the parent's delete.
   */
  public synchronized void delete() {
    if (cPointer != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_Service(cPointer);
      }
      cPointer = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    return obj instanceof Service && ((Service)obj).cPointer == this.cPointer;
  }

  /**
   * Low 32 bits of the address, consistent with equals(Object); for example 0x200000005 gives 5.
   */
  public int hashCode() {
    return (int)cPointer;
  }
}
