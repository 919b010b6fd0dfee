/*
 * Opaque holder of one native address; getCPtr maps null to 0.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_bool {
  private long cPointer;

  protected SWIGTYPE_p_bool() {
    cPointer = 0;
  }

  protected SWIGTYPE_p_bool(long cPointer, boolean futureUse) {
    this.cPointer = cPointer;
  }

  protected static long getCPtr(SWIGTYPE_p_bool obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }
}
