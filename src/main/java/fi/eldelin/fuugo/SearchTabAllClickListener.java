/*
 * Click handler for the all-searches tab. It sets mode 0, shows this tab's indicator and hides the
 * other, enables both delete buttons, then updates the view and sets up the list's children.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class SearchTabAllClickListener implements View.OnClickListener {
	
	private SearchPreview preview;

    SearchTabAllClickListener (SearchPreview mrm) {
        preview = mrm;
    }

	@Override
	public final void onClick(View v) {
		preview.mode = 0;
		preview.allSearchesIndicator.setVisibility(View.VISIBLE);
		preview.otherSearchesIndicator.setVisibility(View.INVISIBLE);
		preview.deleteAllButton.setEnabled(true);
		preview.deleteSearchButton.setEnabled(true);
		preview.avContentList.getAdapter();
		preview.updateView();
		preview.avContentList.setUpChildren();
	}
}
