/*
 * Back click handler for the search preview that steps the mode back: 2 to 0, 3 to 1 and 4 to 0.
 * Each step shows the search layout, hides the message layout and gives focus to the list.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class SearchBackClickListener implements View.OnClickListener {
	
	private SearchPreview preview;

    SearchBackClickListener (SearchPreview mrm) {
        preview = mrm;
    }

	@Override
	public final void onClick(View v) {
		// Only mode 4 also clears the selection. In any other mode only updateView runs, and it
		// runs after every branch.
		if (preview.mode == 2) {
			preview.mode = 0;
			preview.searchLayout.setVisibility(View.VISIBLE);
			preview.messageLayout.setVisibility(View.INVISIBLE);
			preview.avContentList.requestFocus();
		} else if (preview.mode == 3) {
			preview.mode = 1;
			preview.searchLayout.setVisibility(View.VISIBLE);
			preview.messageLayout.setVisibility(View.INVISIBLE);
			preview.avContentList.requestFocus();
		} else if (preview.mode == 4) {
			preview.mode = 0;
			preview.searchLayout.setVisibility(View.VISIBLE);
			preview.messageLayout.setVisibility(View.INVISIBLE);
			preview.clearSelection();
			preview.avContentList.requestFocus();
		}
		preview.updateView();
	}
}
