/*
 * Holds a native address without behaviour; getCPtr returns 0 for null.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_void {
  private long cPointer;

  protected SWIGTYPE_p_void() {
    cPointer = 0;
  }

  protected SWIGTYPE_p_void(long cPointer, boolean futureUse) {
    this.cPointer = cPointer;
  }

  protected static long getCPtr(SWIGTYPE_p_void obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }
}
