package fi.eldelin.fuugo;

import android.content.Intent;
import android.view.View;

/**
 * Opens the saved searches: the collections in the my searches state.
 */
final class QueueButtonClickListener implements View.OnClickListener {

	private SearchPreview preview;

	QueueButtonClickListener(SearchPreview preview) {
		this.preview = preview;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(preview, CollectionView.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("INTENT_EXTRAS_MODE", 1);
		preview.startActivityIfNeeded(intent, -1);
	}
}
