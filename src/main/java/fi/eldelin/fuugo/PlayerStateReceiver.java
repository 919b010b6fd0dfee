/*
 * Turns player broadcasts into calls on the extras view's tab control, choosing the callback by
 * exact action string: completed, started, error, stopped, paused and resumed. An action that
 * matches none of them is ignored.
 */
package fi.eldelin.fuugo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PlayerStateReceiver extends BroadcastReceiver {
	private ExtrasView extrasView;
	
	PlayerStateReceiver(ExtrasView extrasView) {
		this.extrasView = extrasView;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		if (action.equals("fi.eldelin.fuugo.player.Completed")) {
			extrasView.tabControl.onPlaybackCompleted();
		} else if (action.equals("fi.eldelin.fuugo.player.Started")) {
			extrasView.tabControl.onPlaybackStarted();
		} else if (action.equals("fi.eldelin.fuugo.player.error")) {
			// The error callback gets the extras view's localized clips-view error text, not any
			// detail carried by the intent.
			extrasView.tabControl.onPlaybackError(extrasView.getString(R.string.ExtrasView_clipsViewError));
		} else if (action.equals("fi.eldelin.fuugo.player.Stopped")) {
			extrasView.tabControl.onPlaybackStopped();
		} else if (action.equals("fi.eldelin.fuugo.player.Paused")) {
			extrasView.tabControl.onPlaybackPaused();
		} else if (action.equals("fi.eldelin.fuugo.player.Resumed")) {
			extrasView.tabControl.onPlaybackResumed();
		}
	}
	
}// class
