/*
 * Opaque holder of one native address with no operations; the no-argument constructor holds 0, the
 * boolean argument is ignored, and getCPtr gives 0 for null.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_AudienceMonitorListener {
  private long cPointer;

  protected SWIGTYPE_p_AudienceMonitorListener() {
    cPointer = 0;
  }

  protected SWIGTYPE_p_AudienceMonitorListener(long cPointer, boolean futureUse) {
    this.cPointer = cPointer;
  }

  protected static long getCPtr(SWIGTYPE_p_AudienceMonitorListener obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }
}
