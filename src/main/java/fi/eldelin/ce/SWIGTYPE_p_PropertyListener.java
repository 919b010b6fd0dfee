/*
 * Keeps one native address opaque; by default it holds 0, and getCPtr yields 0 for a null object.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_PropertyListener {
  private long cPointer;

  protected SWIGTYPE_p_PropertyListener() {
    cPointer = 0;
  }

  protected SWIGTYPE_p_PropertyListener(long cPointer, boolean futureUse) {
    this.cPointer = cPointer;
  }

  protected static long getCPtr(SWIGTYPE_p_PropertyListener obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }
}
