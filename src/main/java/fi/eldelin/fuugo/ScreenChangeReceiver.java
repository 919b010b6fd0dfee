/*
 * Handles the reply to a full-screen request for ExtrasView and unregisters itself first, so each
 * registration handles one result. ScreenChanged plays StreamingHandler's focused clip from its
 * focused playlist. ScreenChangeFailed clears ignoringTouch, and other actions are ignored.
 */
package fi.eldelin.fuugo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.StreamingHandler;

final class ScreenChangeReceiver extends BroadcastReceiver
{
	private ExtrasView extrasView;

	ScreenChangeReceiver(ExtrasView extrasView)
	{
		this.extrasView = extrasView;
	}

	public final void onReceive(Context context, Intent intent)
	{
		// Unregistering removes the receiver under every filter it was registered with, so no
		// later broadcast reaches it.
		this.extrasView.unregisterReceiver(this);

		String action = intent.getAction();

		if (action.equals("fi.eldelin.fuugo.player.ScreenChanged"))
		{
			StreamingHandler.getInstance();
			Playlist playlist = StreamingHandler.getFocusedPlaylist();
			StreamingHandler.getInstance();
			App.playClipWithPlayer(playlist, StreamingHandler.getFocusedClip());
		}
		else if (action.equals("fi.eldelin.fuugo.player.ScreenChangeFailed"))
		{
			this.extrasView.ignoringTouch = false;
		}
	}
}
