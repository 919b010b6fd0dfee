/*
 * Carries one native address and nothing else; the boolean argument is ignored, and getCPtr gives
 * 0 for null.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_std__vectorT_int_t {
  private long cPointer;

  protected SWIGTYPE_p_std__vectorT_int_t() {
    cPointer = 0;
  }

  protected SWIGTYPE_p_std__vectorT_int_t(long cPointer, boolean futureUse) {
    this.cPointer = cPointer;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_int_t obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }
}
