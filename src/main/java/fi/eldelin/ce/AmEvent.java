/*
 * Wraps a native event pointer and adds no accessors of its own. AudienceMonitor hands these out
 * unowned and passes them back to notifyAmEvent, so delete on such a handle only zeroes cPtr.
 */
package fi.eldelin.ce;

/**
 * Java handle to a native audience monitor event (browse, play start, play stop, search).
 */
public class AmEvent {
  private long cPtr;
  protected boolean owned;

  protected AmEvent(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(AmEvent obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned=false;
        SwigContentEngineJNI.delete_AmEvent(cPtr);
      }
      cPtr=0;
    }
  }

  public boolean equals(Object other) {
    return other instanceof AmEvent && ((AmEvent)other).cPtr == this.cPtr;
  }

  protected void finalize() {
    delete();
  }

  public int hashCode() {
    return (int)cPtr;
  }

}
