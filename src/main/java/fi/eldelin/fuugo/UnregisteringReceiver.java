package fi.eldelin.fuugo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class UnregisteringReceiver extends BroadcastReceiver
{
  private MainActivity activity;

  UnregisteringReceiver(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // One-shot: the receiver unregisters itself on the first broadcast, then calls showExit.
    this.activity.unregisterReceiver(this);
    this.activity.showExit();
  }
}
