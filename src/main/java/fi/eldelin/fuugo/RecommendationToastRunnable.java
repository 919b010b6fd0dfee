/*
 * Shows a long, centred toast saying recommendations started for the session's user on the
 * listener's plugin. It then broadcasts that the plugin's authentication changed and asks the
 * plugin to receive recommendations, in that order.
 */
package fi.eldelin.fuugo;

import android.view.Gravity;
import android.widget.Toast;

import fi.eldelin.ce.AccountSession;
import fi.eldelin.ce.SocialMediaPlugin;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.SocialMediaHandler;

final class RecommendationToastRunnable implements Runnable {
  private SettingsActivity$SettingsAccountManagerListener listener;
  private AccountSession session;
  RecommendationToastRunnable ( SettingsActivity$SettingsAccountManagerListener parent
                              , AccountSession session ) {
    this.listener = parent;
    this.session = session;
  }
  public final void run () {
    // Stays empty when there is no session.
    String name = "";
    if ( session != null )
      name = session.getUserName();

    String text =   String
                     .format
                      ( App.getContext().getResources().getString
                         ( R.string.recommeddation_started )
                      , name.length() == 0 ? "" : name
                      , listener.plugin.getName() );
    Toast toast = Toast.makeText ( App.getCurrentActivity()
                                 , text, Toast.LENGTH_LONG );
    toast.setGravity
      ( Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2 );
    toast.show();
    SocialMediaHandler.getInstance().sendAuthChangedBroadcast
      ( listener.plugin );
    // The cast requires the listener's plugin to be a SocialMediaPlugin; any other plugin throws
    // ClassCastException here, after the toast and broadcast are already done.
    boolean ret = ( (SocialMediaPlugin) listener.plugin ).receiveRecommendations
      (); 
    String logMsg =   listener.plugin.getName()
                    + " receiveRecommendations() -> " + ret;
  }
} // End of RecommendationToastRunnable
