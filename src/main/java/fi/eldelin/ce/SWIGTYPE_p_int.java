/*
 * Holds one native address, default 0; getCPtr maps null to 0.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_int {
  private long cPointer;

  protected SWIGTYPE_p_int() {
    cPointer = 0;
  }

  protected SWIGTYPE_p_int(long cPointer, boolean futureUse) {
    this.cPointer = cPointer;
  }

  protected static long getCPtr(SWIGTYPE_p_int obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }
}
