package fi.eldelin.fuugo;

import android.view.View;

/**
 * Asks to save the current search. Once the prompt is shown, the primary button takes this
 * button's place.
 */
final class SecondaryButtonClickListener implements View.OnClickListener {

	private SearchPreview preview;

	SecondaryButtonClickListener(SearchPreview preview) {
		this.preview = preview;
	}

	@Override
	public final void onClick(View v) {
		preview.confirmSaveSearch();
		if (preview.getMode() != 0) {
			preview.secondaryButton.setVisibility(View.INVISIBLE);
			preview.primaryButton.setVisibility(View.VISIBLE);
		}
	}
}
