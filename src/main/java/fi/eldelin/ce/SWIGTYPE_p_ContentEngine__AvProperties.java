/*
 * Opaque address holder with no methods of its own: it starts at 0 by default, keeps the given
 * address otherwise, and getCPtr returns 0 for null.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_ContentEngine__AvProperties {
  private long cPointer;

  protected SWIGTYPE_p_ContentEngine__AvProperties() {
    cPointer = 0;
  }

  protected SWIGTYPE_p_ContentEngine__AvProperties(long cPointer, boolean futureUse) {
    this.cPointer = cPointer;
  }

  protected static long getCPtr(SWIGTYPE_p_ContentEngine__AvProperties obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }
}
