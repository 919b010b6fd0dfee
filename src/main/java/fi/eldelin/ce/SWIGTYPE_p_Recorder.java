/*
 * Opaque native address holder with no operations; getCPtr gives 0 for null.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_Recorder {
  private long cPointer;

  protected SWIGTYPE_p_Recorder() {
    cPointer = 0;
  }

  protected SWIGTYPE_p_Recorder(long cPointer, boolean futureUse) {
    this.cPointer = cPointer;
  }

  protected static long getCPtr(SWIGTYPE_p_Recorder obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }
}
