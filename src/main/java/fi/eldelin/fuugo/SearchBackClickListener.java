package fi.eldelin.fuugo;

import android.view.View;

final class SearchBackClickListener implements View.OnClickListener {
	
	private SearchPreview preview;

    SearchBackClickListener (SearchPreview mrm) {
        preview = mrm;
    }

	@Override
	public final void onClick(View v) {
		// States 2 and 3 return to 0 and 1 with the main layout shown. State 4 also clears the
		// selection. Any other state only updates views.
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
			preview.clearSelection();
			preview.searchList.requestFocus();
		}
		preview.updateViews();
	}
}
