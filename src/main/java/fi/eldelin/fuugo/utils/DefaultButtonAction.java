package fi.eldelin.fuugo.utils;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.utils.ButtonFactory.ButtonAction;

/**
 * Default action for collection buttons. It needs a Playlist and a Clip, or the casts throw.
 */
final class DefaultButtonAction implements ButtonAction {

	@Override
	public final void perform(AvContent playlist, AvContent clip) {
		// Clips play in streaming mode, as with the other clip buttons, also after watching TV.
		App.setDisplayMode(2);
		App.setStreamingMode(2);
		App.setPreviousActivity(App.getCurrentActivity());
		App.playClipWithPlayer((Playlist) playlist, (Clip) clip);
	}

}
