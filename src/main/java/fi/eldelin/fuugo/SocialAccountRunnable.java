package fi.eldelin.fuugo;

import fi.eldelin.fuugo.common.ce.SocialMediaHandler;

/**
 * Runnable that tells the social media handler to send an authentication
 * broadcast for the listener's plugin.
 */
final class SocialAccountRunnable implements Runnable {
  private SettingsActivity$SettingsAccountManagerListener listener;
  private boolean connect;
  private String accountId;
  SocialAccountRunnable ( SettingsActivity$SettingsAccountManagerListener parent
                        , boolean connected, String id) {
    this.listener = parent;
    connect = connected;
    accountId = id;
  }
  public final void run() {
    // When connect is true, authentication starts at its first step for accountId; when false,
    // failure is reported and accountId is not used.
    if ( connect )
      SocialMediaHandler.getInstance().sendAuthAtFirstStepBroadcast
      ( listener.plugin, accountId );
    else
      SocialMediaHandler.getInstance().sendAuthFailedBroadcast
        ( listener.plugin );
  }
} // End of SocialAccountRunnable
