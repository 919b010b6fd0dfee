/*
 * Opaque holder of a native address, 0 by default; getCPtr maps null to 0.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_time_t {
  private long cPointer;

  protected SWIGTYPE_p_time_t() {
    cPointer = 0;
  }

  protected SWIGTYPE_p_time_t(long cPointer, boolean futureUse) {
    this.cPointer = cPointer;
  }

  protected static long getCPtr(SWIGTYPE_p_time_t obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }
}
