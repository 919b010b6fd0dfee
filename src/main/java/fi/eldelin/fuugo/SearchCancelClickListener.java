package fi.eldelin.fuugo;

import android.view.View;

final class SearchCancelClickListener implements View.OnClickListener {
	
	private SearchPreview preview;

    SearchCancelClickListener (SearchPreview mrm) {
        preview = mrm;
    }

	@Override
	public final void onClick(View v) {
		// Returns through the same states as back (2 to 0, 3 to 1, 4 to 0). Leaving state 4 also
		// hides the keyboard, clears the selection and gives the save button its place back.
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
			preview.hideKeyboard();
			preview.clearSelection();
			preview.primaryButton.setVisibility(View.INVISIBLE);
			preview.secondaryButton.setVisibility(View.VISIBLE);
			preview.avContentList.requestFocus();
		}
		preview.updateView();
	}
}
