/*
 * Holds a native address and nothing else; the second constructor's boolean is ignored, and
 * getCPtr turns null into 0.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_FirmwareControl {
  private long cPointer;

  protected SWIGTYPE_p_FirmwareControl() {
    cPointer = 0;
  }

  protected SWIGTYPE_p_FirmwareControl(long cPointer, boolean futureUse) {
    this.cPointer = cPointer;
  }

  protected static long getCPtr(SWIGTYPE_p_FirmwareControl obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }
}
