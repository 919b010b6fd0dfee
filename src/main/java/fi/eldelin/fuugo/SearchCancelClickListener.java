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
		// calls cancelSearchAction before clearing the selection.
		if (preview.state == 2) {
			preview.state = 0;
			preview.mainLayout.setVisibility(View.VISIBLE);
			preview.noticeLayout.setVisibility(View.INVISIBLE);
			preview.searchList.requestFocus();
		} else if (preview.state == 3) {
			preview.state = 1;
			preview.mainLayout.setVisibility(View.VISIBLE);
			preview.noticeLayout.setVisibility(View.INVISIBLE);
			preview.searchList.requestFocus();
		} else if (preview.state == 4) {
			preview.state = 0;
			preview.mainLayout.setVisibility(View.VISIBLE);
			preview.noticeLayout.setVisibility(View.INVISIBLE);
			preview.cancelSearchAction();
			preview.clearSelection();
			preview.searchList.requestFocus();
		}
		preview.updateViews();
	}
}
