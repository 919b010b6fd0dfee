/*
 * Click handler for the other-searches tab. It sets mode 1, swaps the two indicators, disables
 * delete-all while keeping delete-search enabled, then updates the view and sets up the list's
 * children.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class SearchTabOtherClickListener implements View.OnClickListener {
	
	private SearchPreview preview;

    SearchTabOtherClickListener (SearchPreview mrm) {
        preview = mrm;
    }

	@Override
	public final void onClick(View v) {
		preview.mode = 1;
		preview.otherSearchesIndicator.setVisibility(View.VISIBLE);
		preview.allSearchesIndicator.setVisibility(View.INVISIBLE);
		preview.deleteAllButton.setEnabled(false);
		preview.deleteSearchButton.setEnabled(true);
		preview.avContentList.getAdapter();
		preview.updateView();
		preview.avContentList.setUpChildren();
	}
}
