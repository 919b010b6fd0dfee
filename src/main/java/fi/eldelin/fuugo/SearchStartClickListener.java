package fi.eldelin.fuugo;

import android.view.View;

final class SearchStartClickListener implements View.OnClickListener {
	
	private SearchPreview preview;

    SearchStartClickListener (SearchPreview mrm) {
        preview = mrm;
    }

	@Override
	public final void onClick(View v) {
		// Hides the main list, shows the three-line delete notice and enters state 2. Back and
		// cancel return state 2 to state 0.
		preview.mainLayout.setVisibility(View.INVISIBLE);
		preview.updateViews();
		AxelTextView aboveText = (AxelTextView)preview.noticeLayout.findViewById(R.id.mrsAboveDeleteSearchNoticeTxt);
		AxelTextView centerText = (AxelTextView)preview.noticeLayout.findViewById(R.id.mrsCenterDeleteSearchNoticeTxt);
		AxelTextView belowText = (AxelTextView)preview.noticeLayout.findViewById(R.id.mrsBelowDeleteSearchNoticeTxt);
		aboveText.setText(R.string.delete_search_notice1);
		centerText.setText(R.string.delete_search_notice2);
		belowText.setText(R.string.delete_search_notice3);
		preview.noticeLayout.setVisibility(View.VISIBLE);
		preview.state = 2;
		preview.searchList.getAdapter();
		preview.refreshList();
		preview.searchList.setUpChildren();
	}
}
