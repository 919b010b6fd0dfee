/*
 * Carries a native address only; the boolean constructor argument is unused, and getCPtr maps null
 * to 0.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_CeProperties {
  private long cPointer;

  protected SWIGTYPE_p_CeProperties() {
    cPointer = 0;
  }

  protected SWIGTYPE_p_CeProperties(long cPointer, boolean futureUse) {
    this.cPointer = cPointer;
  }

  protected static long getCPtr(SWIGTYPE_p_CeProperties obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }
}
