/*
 * Wraps a native option listener. The public constructor links the Java object to the native side
 * through OptionListener_director_connect. swigReleaseOwnership and swigTakeOwnership update
 * memOwn and report the change to the native side. optionChanged forwards an Option, by pointer
 * and reference, to the native listener.
 */
package fi.eldelin.ce;

public class OptionListener {
  private boolean memOwn;
  private long cPtr;

  protected OptionListener(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(OptionListener obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(cPtr != 0) {
      if(memOwn) {
        memOwn = false;
        SwigContentEngineJNI.delete_OptionListener(cPtr);
      }
      cPtr = 0;
    }
  }

  public void optionChanged(Option opt) {
    SwigContentEngineJNI.OptionListener_optionChanged(cPtr, this, Option.getCPtr(opt), opt);
  }

  public OptionListener() {
    this(SwigContentEngineJNI.new_OptionListener(), true);
    // Runs after this(...), so cPtr and memOwn are already set when the connection is made.
    SwigContentEngineJNI.OptionListener_director_connect(this, cPtr, memOwn, true);
  }

  public void swigReleaseOwnership() {
    memOwn = false;
    SwigContentEngineJNI.OptionListener_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    memOwn = true;
    SwigContentEngineJNI.OptionListener_change_ownership(this, cPtr, true);
  }

  protected void swigDirectorDisconnect() {
    // Clearing memOwn first makes delete only zero cPtr. It skips delete_OptionListener.
    memOwn = false;
    delete();
  }


    public boolean equals(Object obj) {
        boolean equal = false;
        if(obj instanceof OptionListener) {
            equal = ((OptionListener)obj).cPtr == this.cPtr;
        }
        return equal;
    }

    public int hashCode() {
        return (int)cPtr;
    }

}
