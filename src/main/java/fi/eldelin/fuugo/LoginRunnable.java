/*
 * When run, starts the account manager's login with authorization.
 */
package fi.eldelin.fuugo;

final class LoginRunnable implements Runnable {
  private SettingsActivity activity;
  LoginRunnable ( SettingsActivity activity ) {
    this.activity = activity;
  }
  public final void run() {
    activity.accountManager.loginWithAuthorize();
  }
} // End of LoginRunnable
