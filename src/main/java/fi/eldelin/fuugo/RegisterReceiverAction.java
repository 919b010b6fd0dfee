/*
 * Button action that first checks the player. Once the player has finished starting, it registers
 * the given broadcast receiver, drops the touch layer's listener, hides a visible timeline and
 * switches the player to screen mode 0. While the player is still starting, it does nothing.
 */
package fi.eldelin.fuugo;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import fi.eldelin.ce.AvContent;
import fi.eldelin.fuugo.common.player.PlayerControl;
import fi.eldelin.fuugo.utils.ButtonFactory;

final class RegisterReceiverAction
  implements ButtonFactory.ButtonAction
{
  private MainActivity activity;
  private BroadcastReceiver receiver;
  private IntentFilter filter;

  RegisterReceiverAction(MainActivity activity, BroadcastReceiver receiver, IntentFilter filter)
  {
    this.activity = activity;
    this.receiver = receiver;
    this.filter = filter;
  }

  @Override
  public final void perform(AvContent content, AvContent content1)
  {
    if (!PlayerControl.getInstance().isStarting())
    {
      String message = "execute() - " + this;
      // The receiver is registered before setScreenMode2 is called, so it is already listening
      // when the mode change begins.
      this.activity.registerReceiver(this.receiver, this.filter);
      this.activity.touchLayer.setOnTouchListener(null);
      if (this.activity.timeLine.isVisible()) {
        this.activity.timeLine.animateVisibility(false);
      }
      PlayerControl.setScreenMode2(this.activity, PlayerControl.getInstance(), 0);
    }
    else
    {
      String message = "execute() - PlayerControl is not ready yet: " + this;
    }
  }

  @Override
  public final String toString()
  {
    return "ButtonAction@ - normalize";
  }
}
