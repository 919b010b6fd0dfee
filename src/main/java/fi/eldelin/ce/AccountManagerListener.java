/*
 * Java side of a native account manager listener. The public constructor creates a native listener
 * owned by this object and connects it, so native calls reach the Java overrides. Each callback
 * method forwards to native, choosing the native virtual call or the base implementation by the
 * runtime class. delete frees the native listener only when this object owns it, and finalize
 * calls delete as a late fallback. AccountManager.setListener passes cPtr through getCPtr, and the
 * native side keeps only that address.
 */
package fi.eldelin.ce;

/**
 * Callback object the native account manager invokes. Subclasses override the methods to receive
 * the results of sign-in, sign-out and account changes in Java.
 */
public class AccountManagerListener {
  /**
   * Native address of the listener; every native call passes it unchanged, and it is 0 after
   * delete.
   */
  private long cPtr;
  /**
   * True only while this object must free the native listener; cleared before the native delete so
   * the listener is never freed twice.
   */
  protected boolean owned;

  /**
   * Creates a Java-owned native listener and connects it, so native virtual calls are routed back
   * to the Java overrides of this instance.
   */
  public AccountManagerListener() {
    this(SwigContentEngineJNI.new_AccountManagerListener(), true);
    // The delegating constructor has already set cPtr and owned, so the connect call receives the
    // new native pointer and its ownership.
    SwigContentEngineJNI.AccountManagerListener_director_connect(this, cPtr, owned, true);
  }

  /**
   * Wraps an existing native pointer; cMemoryOwn decides whether delete frees it or only drops it.
   */
  protected AccountManagerListener(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(AccountManagerListener obj) {
    // A null listener maps to address 0, which AccountManager.setListener uses to detach.
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Synchronized, so delete and finalize cannot free the native listener together; a second call
   * finds cPtr 0 and does nothing.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned=false;
        SwigContentEngineJNI.delete_AccountManagerListener(cPtr);
      }
      cPtr=0;
    }
  }

  public boolean equals(Object other) {
    // Equality is by native address, so two handles to one listener are equal, and all deleted
    // handles (cPtr 0) are equal to each other.
    return other instanceof AccountManagerListener && ((AccountManagerListener)other).cPtr == this.cPtr;
  }

  protected void finalize() {
    // Frees an owned listener that was never deleted, at a time the garbage collector chooses.
    delete();
  }

  public int hashCode() {
    // Keeps only the low 32 bits of the address; equal handles share an address, so hashCode stays
    // consistent with equals.
    return (int)cPtr;
  }

  /**
   * The base class calls the native virtual method; a subclass calls the explicit base
   * implementation, as in PluginListener. The same rule applies to every method below.
   */
  public void authorizeClient(boolean success, String message) {
    // Compares the exact class, not instanceof, so any subclass takes the explicit branch.
    if (getClass() == AccountManagerListener.class) SwigContentEngineJNI.AccountManagerListener_authorizeClient(cPtr, this, success, message); else SwigContentEngineJNI.AccountManagerListener_authorizeClientSwigExplicitAccountManagerListener(cPtr, this, success, message);
  }

  public void changePasswordFinished(boolean success, String message) {
    if (getClass() == AccountManagerListener.class) SwigContentEngineJNI.AccountManagerListener_changePasswordFinished(cPtr, this, success, message); else SwigContentEngineJNI.AccountManagerListener_changePasswordFinishedSwigExplicitAccountManagerListener(cPtr, this, success, message);
  }

  public void createAccountFinished(boolean success, AccountSession accountSession, String message) {
    // A null accountSession reaches native as address 0.
    if (getClass() == AccountManagerListener.class) SwigContentEngineJNI.AccountManagerListener_createAccountFinished(cPtr, this, success, AccountSession.getCPtr(accountSession), accountSession, message); else SwigContentEngineJNI.AccountManagerListener_createAccountFinishedSwigExplicitAccountManagerListener(cPtr, this, success, AccountSession.getCPtr(accountSession), accountSession, message);
  }

  public void deleteAccountFinished(boolean success, AccountSession accountSession, String message) {
    if (getClass() == AccountManagerListener.class) SwigContentEngineJNI.AccountManagerListener_deleteAccountFinished(cPtr, this, success, AccountSession.getCPtr(accountSession), accountSession, message); else SwigContentEngineJNI.AccountManagerListener_deleteAccountFinishedSwigExplicitAccountManagerListener(cPtr, this, success, AccountSession.getCPtr(accountSession), accountSession, message);
  }

  public void loginFinished(boolean success, AccountSession accountSession) {
    if (getClass() == AccountManagerListener.class) SwigContentEngineJNI.AccountManagerListener_loginFinished(cPtr, this, success, AccountSession.getCPtr(accountSession), accountSession); else SwigContentEngineJNI.AccountManagerListener_loginFinishedSwigExplicitAccountManagerListener(cPtr, this, success, AccountSession.getCPtr(accountSession), accountSession);
  }

  public void logoutFinished(boolean success, AccountSession accountSession) {
    if (getClass() == AccountManagerListener.class) SwigContentEngineJNI.AccountManagerListener_logoutFinished(cPtr, this, success, AccountSession.getCPtr(accountSession), accountSession); else SwigContentEngineJNI.AccountManagerListener_logoutFinishedSwigExplicitAccountManagerListener(cPtr, this, success, AccountSession.getCPtr(accountSession), accountSession);
  }

}
