package fi.eldelin.fuugo.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fi.eldelin.fuugo.common.player.PlayerControl;

/**
 * Receives the screen on / off events that App registers. When the screen goes off, playback
 * started in the current activity is stopped.
 */
final class App$ScreenReceiver extends BroadcastReceiver {

	private App app;

	App$ScreenReceiver(App app) {
		this.app = app;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String log = "screen event " + intent.getAction() + " in " + app;
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			Activity activity = App.getCurrentActivity();
			PlayerControl player = PlayerControl.getInstance();
			if (player.isStartedIn(activity) && !player.isStoppingIn(activity)) {
				player.stopPlayback2();
			}
		}
	}
}
