package fi.eldelin.fuugo;

import android.view.View;

/**
 * Saves the checked searches and returns from the save prompt to the results.
 */
final class PrimaryButtonClickListener implements View.OnClickListener {

	private SearchPreview preview;

	PrimaryButtonClickListener(SearchPreview preview) {
		this.preview = preview;
	}

	@Override
	public final void onClick(View v) {
		preview.saveSearches();
		// The prompt was entered from mode 0 as mode 4, or from mode 1 as mode 3.
		preview.mode = (preview.mode == 3) ? 1 : 0;
		preview.messageLayout.setVisibility(View.INVISIBLE);
		preview.searchLayout.setVisibility(View.VISIBLE);
		preview.primaryButton.setVisibility(View.INVISIBLE);
		preview.secondaryButton.setVisibility(View.VISIBLE);
		preview.updateView();
	}
}
