/*
 * Starts the switch to full-screen playback when its button fires. perform does nothing while
 * PlayerControl is stopping in this ExtrasView or is still starting. Otherwise it registers the
 * given receiver on the ExtrasView under both filters and sets ExtrasView.ignoringTouch. Only then
 * does it request the screen-mode change, so the receiver is already listening before any result
 * can arrive.
 */
package fi.eldelin.fuugo;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import fi.eldelin.ce.AvContent;
import fi.eldelin.fuugo.common.player.PlayerControl;
import fi.eldelin.fuugo.utils.ButtonFactory.ButtonAction;

final class FullscreenButtonAction implements ButtonAction
{
	private ExtrasView extrasView;
	private BroadcastReceiver receiver;
	private IntentFilter filter;
	private IntentFilter filter2;

	FullscreenButtonAction(ExtrasView extrasView, BroadcastReceiver receiver, IntentFilter filter, IntentFilter filter2)
	{
		this.extrasView = extrasView;
		this.receiver = receiver;
		this.filter = filter;
		this.filter2 = filter2;
	}

	@Override
	public final void perform(AvContent content1, AvContent content2)
	{
		String message = "execute() - " + this;
		// Do nothing if already executing
		if (!PlayerControl.getInstance().isStoppingIn(this.extrasView))
		{
			// Do nothing if player is not ready yet
			if (PlayerControl.getInstance().isStarting() == false)
			{
				this.extrasView.registerReceiver(this.receiver, this.filter);
				this.extrasView.registerReceiver(this.receiver, this.filter2);
				// Set before the request so touches are already flagged while the mode change is
				// pending.
				this.extrasView.ignoringTouch = true;
				PlayerControl.setScreenMode2(this.extrasView, PlayerControl.getInstance(), 1);
			}
			else
			{
				String warning = "execute() - WARNING - PlayerControl is not ready yet!: " + this;
			}
		}
		else
		{
			String busyMessage = "execute() - already executing: " + this + ", " + this.extrasView.ignoringTouch;
		}
	}

	public final String toString()
	{
		return "ButtonAction@ - go fullscreen";
	}
}
