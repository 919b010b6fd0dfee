/*
 * Opaque native address holder, 0 by default; getCPtr returns 0 for a null object.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_poolType {
  private long cPointer;

  protected SWIGTYPE_p_poolType() {
    cPointer = 0;
  }

  protected SWIGTYPE_p_poolType(long cPointer, boolean futureUse) {
    this.cPointer = cPointer;
  }

  protected static long getCPtr(SWIGTYPE_p_poolType obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }
}
