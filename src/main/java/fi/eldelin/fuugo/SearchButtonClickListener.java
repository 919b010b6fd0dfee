/*
 * Click handler that starts a search in the search preview it was built with.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class SearchButtonClickListener implements View.OnClickListener {

	private SearchPreview preview;

	SearchButtonClickListener(SearchPreview preview) {
		this.preview = preview;
	}

	@Override
	public final void onClick(View v) {
		preview.startSearch();
	}
}
