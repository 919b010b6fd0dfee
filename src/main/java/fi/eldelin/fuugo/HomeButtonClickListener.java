/*
 * Click handler that asks the search preview to finish and return to the home screen.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class HomeButtonClickListener implements View.OnClickListener {

	private SearchPreview preview;

	HomeButtonClickListener(SearchPreview preview) {
		this.preview = preview;
	}

	@Override
	public final void onClick(View v) {
		preview.finishToHome();
	}
}
