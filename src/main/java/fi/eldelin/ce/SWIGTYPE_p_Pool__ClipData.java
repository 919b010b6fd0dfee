/*
 * Carries an opaque native address; the default constructor leaves it 0, and getCPtr gives 0 when
 * passed null.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_Pool__ClipData {
  private long cPointer;

  protected SWIGTYPE_p_Pool__ClipData() {
    cPointer = 0;
  }

  protected SWIGTYPE_p_Pool__ClipData(long cPointer, boolean futureUse) {
    this.cPointer = cPointer;
  }

  protected static long getCPtr(SWIGTYPE_p_Pool__ClipData obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }
}
