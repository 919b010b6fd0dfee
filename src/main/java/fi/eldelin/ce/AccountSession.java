/*
 * Wraps a native account session pointer. The getters read the user id and name from the native
 * session, and delete frees it only when the handle owns it. AccountManager hands out these
 * handles unowned, so delete on them only clears the pointer.
 */
package fi.eldelin.ce;

/**
 * Java handle to a native account session (the signed-in user of a social media plugin).
 */
public class AccountSession {
  private long cPtr;
  protected boolean owned;

  protected AccountSession(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(AccountSession obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned=false;
        SwigContentEngineJNI.delete_AccountSession(cPtr);
      }
      cPtr=0;
    }
  }

  public boolean equals(Object other) {
    return other instanceof AccountSession && ((AccountSession)other).cPtr == this.cPtr;
  }

  protected void finalize() {
    delete();
  }

  public int hashCode() {
    return (int)cPtr;
  }

  public String getUserId() {
    return SwigContentEngineJNI.AccountSession_getUserId(cPtr, this);
  }

  public String getUserName() {
    return SwigContentEngineJNI.AccountSession_getUserName(cPtr, this);
  }

}
