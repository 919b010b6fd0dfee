/*
 * Opaque wrapper of a single native address; the no-argument form holds 0, and getCPtr returns 0
 * for a null object.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_FirmwareControlListener {
  private long cPointer;

  protected SWIGTYPE_p_FirmwareControlListener() {
    cPointer = 0;
  }

  protected SWIGTYPE_p_FirmwareControlListener(long cPointer, boolean futureUse) {
    this.cPointer = cPointer;
  }

  protected static long getCPtr(SWIGTYPE_p_FirmwareControlListener obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }
}
