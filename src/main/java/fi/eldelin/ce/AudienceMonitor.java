package fi.eldelin.ce;

/**
 * Java handle to the engine's native audience monitor, which records what the user browses, plays
 * and searches. The event fields are native members read through _get entry points.
 */
public class AudienceMonitor {
  private long cPtr;
  protected boolean owned;

  protected AudienceMonitor(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(AudienceMonitor obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned=false;
        SwigContentEngineJNI.delete_AudienceMonitor(cPtr);
      }
      cPtr=0;
    }
  }

  public boolean equals(Object other) {
    return other instanceof AudienceMonitor && ((AudienceMonitor)other).cPtr == this.cPtr;
  }

  protected void finalize() {
    delete();
  }

  public int hashCode() {
    return (int)cPtr;
  }

  /**
   * The event getters wrap the monitor's own members without ownership. A native 0 becomes null.
   */
  public AmEvent getEvBROWSE() {
    long cPtr2 = SwigContentEngineJNI.AudienceMonitor_evBROWSE_get(cPtr, this);
    return (cPtr2 == 0) ? null : new AmEvent(cPtr2, false);
  }

  public AmEvent getEvPLAY_START() {
    long cPtr2 = SwigContentEngineJNI.AudienceMonitor_evPLAY_START_get(cPtr, this);
    return (cPtr2 == 0) ? null : new AmEvent(cPtr2, false);
  }

  public AmEvent getEvPLAY_STOP() {
    long cPtr2 = SwigContentEngineJNI.AudienceMonitor_evPLAY_STOP_get(cPtr, this);
    return (cPtr2 == 0) ? null : new AmEvent(cPtr2, false);
  }

  public AmEvent getEvSEARCH() {
    long cPtr2 = SwigContentEngineJNI.AudienceMonitor_evSEARCH_get(cPtr, this);
    return (cPtr2 == 0) ? null : new AmEvent(cPtr2, false);
  }

  public void notifyAmEvent(AvContent content, AmEvent event) {
    SwigContentEngineJNI.AudienceMonitor_notifyAmEvent__SWIG_0(cPtr, this, AvContent.getCPtr(content), content, AmEvent.getCPtr(event), event);
  }

  public void notifyAmEvent(AmEvent event) {
    SwigContentEngineJNI.AudienceMonitor_notifyAmEvent__SWIG_1(cPtr, this, AmEvent.getCPtr(event), event);
  }

}
