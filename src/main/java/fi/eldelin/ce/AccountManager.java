package fi.eldelin.ce;

/**
 * Java handle to a plugin's native account manager. Instances come only from
 * Plugin.getAccountManager and never own the native object, which has no delete entry point.
 */
public class AccountManager {
  private long cPtr;
  protected boolean owned;

  protected AccountManager(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(AccountManager obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Only drops the handle; Plugin.closeAccountManager gives the native manager back.
   */
  public synchronized void delete() {
    owned = false;
    cPtr = 0;
  }

  public boolean equals(Object other) {
    return other instanceof AccountManager && ((AccountManager)other).cPtr == this.cPtr;
  }

  public int hashCode() {
    return (int)cPtr;
  }

  public AccountSession getCurrentSession() {
    long cPtr2 = SwigContentEngineJNI.AccountManager_getCurrentSession(cPtr, this);
    // Not owned; the session stays under native control. A native 0 becomes null.
    return (cPtr2 == 0) ? null : new AccountSession(cPtr2, false);
  }

  public void loginWithAuthorize() {
    SwigContentEngineJNI.AccountManager_loginWithAuthorize(cPtr, this);
  }

  public void loginWithSavedSession(AccountSession session) {
    SwigContentEngineJNI.AccountManager_loginWithSavedSession(cPtr, this, AccountSession.getCPtr(session), session);
  }

  public void logout(AccountSession session) {
    SwigContentEngineJNI.AccountManager_logout(cPtr, this, AccountSession.getCPtr(session), session);
  }

  public AccountSession readSavedSession() {
    long cPtr2 = SwigContentEngineJNI.AccountManager_readSavedSession(cPtr, this);
    return (cPtr2 == 0) ? null : new AccountSession(cPtr2, false);
  }

  /**
   * The native side keeps only the listener's address: the caller keeps the Java listener
   * reachable. A null listener detaches the current one.
   */
  public void setListener(AccountManagerListener listener) {
    SwigContentEngineJNI.AccountManager_setListener(cPtr, this, AccountManagerListener.getCPtr(listener), listener);
  }

}
