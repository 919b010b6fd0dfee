package fi.eldelin.fuugo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fi.eldelin.fuugo.common.player.PlayerControl;

final class ScreenChangeFailedReceiver extends BroadcastReceiver
{
  private MainActivity activity;

  ScreenChangeFailedReceiver(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // One-shot like UnregisteringReceiver. Playback stops only for the ScreenChangeFailed action,
    // but showExit runs for every action received.
    this.activity.unregisterReceiver(this);
    if (intent.getAction().equals("fi.eldelin.fuugo.player.ScreenChangeFailed")){
    	PlayerControl.stop(this.activity, PlayerControl.getInstance());
    }
    this.activity.showExit();
  }
}
