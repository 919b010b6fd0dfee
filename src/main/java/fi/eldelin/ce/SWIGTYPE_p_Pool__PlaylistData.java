/*
 * Address-only holder with no methods, whose boolean constructor argument is ignored; getCPtr
 * returns 0 for null.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_Pool__PlaylistData {
  private long cPointer;

  protected SWIGTYPE_p_Pool__PlaylistData() {
    cPointer = 0;
  }

  protected SWIGTYPE_p_Pool__PlaylistData(long cPointer, boolean futureUse) {
    this.cPointer = cPointer;
  }

  protected static long getCPtr(SWIGTYPE_p_Pool__PlaylistData obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }
}
