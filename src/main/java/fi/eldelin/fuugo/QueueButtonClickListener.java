package fi.eldelin.fuugo;

import android.content.Intent;
import android.view.View;

import fi.eldelin.fuugo.common.ce.StreamingHandler;

/**
 * Shows the playlist queue: the focused playlist in the extras view, as the other screens open a
 * playlist. Before any playlist or result has been opened there is no queue to show.
 */
final class QueueButtonClickListener implements View.OnClickListener {

	private SearchPreview preview;

	QueueButtonClickListener(SearchPreview preview) {
		this.preview = preview;
	}

	@Override
	public final void onClick(View v) {
		if (StreamingHandler.getFocusedPlaylist() == null) {
			return;
		}
		Intent intent = new Intent(preview, ExtrasView.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		preview.startActivityIfNeeded(intent, -1);
	}
}
