/*
 * Carries an opaque native address; the boolean argument is unused, and getCPtr returns 0 for
 * null.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_f_p_FFPic__void {
  private long cPointer;

  protected SWIGTYPE_p_f_p_FFPic__void() {
    cPointer = 0;
  }

  protected SWIGTYPE_p_f_p_FFPic__void(long cPointer, boolean futureUse) {
    this.cPointer = cPointer;
  }

  protected static long getCPtr(SWIGTYPE_p_f_p_FFPic__void obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }
}
