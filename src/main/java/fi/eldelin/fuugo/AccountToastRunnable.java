/*
 * Shows a long, centred toast saying whether an account connected or failed to connect, naming the
 * session's user and the listener's plugin. The connected flag picks the string resource, and both
 * branches build and place the toast the same way. Toast.makeText needs a thread with a Looper, so
 * this must run on such a thread, for example by being posted to the main thread's handler.
 */
package fi.eldelin.fuugo;

import android.view.Gravity;
import android.widget.Toast;

import fi.eldelin.ce.AccountSession;
import fi.eldelin.fuugo.common.App;

final class AccountToastRunnable implements Runnable {
  private SettingsActivity$SettingsAccountManagerListener listener;
  private AccountSession session;
  private boolean connected;
  AccountToastRunnable ( SettingsActivity$SettingsAccountManagerListener parent
                       , AccountSession session
                       , boolean connected ) {
    this.listener = parent;
    this.session = session;
    this.connected = connected;
  }
  public final void run () {
    // Stays empty when no session was given, so the message is formatted with an empty user name.
    String name = "";
    if ( session != null )
      name = session.getUserName();

    if ( !connected ) {
      String text =   String
                       .format
                        ( App.getContext().getResources().getString
                           ( R.string.acount_connection_failed )
                        , name.length() == 0 ? "" : name
                        , listener.plugin.getName() );
      Toast toast = Toast.makeText ( App.getCurrentActivity()
                                   , text, Toast.LENGTH_LONG );
      // Centres the toast and halves the default x and y offsets that Toast.makeText set, which
      // keeps it near the middle of the screen.
      toast.setGravity
        ( Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2 );
      toast.show();
    }
    else {
      String text =   String
                       .format
                        ( App.getContext().getResources().getString
                           ( R.string.account_connected )
                        , name.length() == 0 ? "" : name
                        , listener.plugin.getName() );
      Toast toast = Toast.makeText ( App.getCurrentActivity()
                                   , text, Toast.LENGTH_LONG );
      toast.setGravity
        ( Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2 );
      toast.show();      
    }
  }
} // End of AccountToastRunnable
