/*
 * Holds a native address with no methods; getCPtr returns 0 for a null argument.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_Updater {
  private long cPointer;

  protected SWIGTYPE_p_Updater() {
    cPointer = 0;
  }

  protected SWIGTYPE_p_Updater(long cPointer, boolean futureUse) {
    this.cPointer = cPointer;
  }

  protected static long getCPtr(SWIGTYPE_p_Updater obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }
}
