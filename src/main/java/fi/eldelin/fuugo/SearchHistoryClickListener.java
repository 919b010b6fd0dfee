/*
 * Click handler that passes the click on to the search preview's save-search confirmation.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class SearchHistoryClickListener implements View.OnClickListener {
	
	private SearchPreview preview;

    SearchHistoryClickListener (SearchPreview mrm) {
        preview = mrm;
    }

	@Override
	public final void onClick(View v) {
		preview.confirmSaveSearch();
	}
}
