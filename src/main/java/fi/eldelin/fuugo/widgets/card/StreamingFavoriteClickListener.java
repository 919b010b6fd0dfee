/*
 * Toggles the favorite flag of the focused streaming clip, sends action 9 when clearing it and 8
 * when setting it, and then refreshes the current activity. With no focused clip, nothing happens.
 */
package fi.eldelin.fuugo.widgets.card;

import android.app.Activity;
import android.view.View;

import fi.eldelin.ce.Clip;
import fi.eldelin.fuugo.MmgView;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.StreamingHandler;

final class StreamingFavoriteClickListener implements View.OnClickListener {
	private StreamingMenuCard card;

	StreamingFavoriteClickListener(StreamingMenuCard streamingMenuCard) {
		this.card = streamingMenuCard;
	}

	@Override
	public final void onClick(View v) {
		Clip clip = StreamingHandler.getInstance().getFocusedClip();
		if (clip != null) {
			if (clip.isFavorite()) {
				clip.setFavorite(false);
				CardHandler.getInstance().performAction(9, null);
			} else {
				clip.setFavorite(true);
				CardHandler.getInstance().performAction(8, null);
			}

			Activity activity = App.getCurrentActivity();
			if (activity != null) {
				// Only an MmgView activity gets updateView; other activities are not refreshed
				// here.
				if (activity instanceof MmgView) {
					MmgView mmgView = (MmgView) activity;
					mmgView.updateView();
				}
			}
		}
	}
}
