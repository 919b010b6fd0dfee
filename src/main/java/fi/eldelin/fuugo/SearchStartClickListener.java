/*
 * Click handler that hides the search layout and shows the message layout with the three
 * delete-search notice texts. It switches the preview to mode 2, updates the view, and then sets
 * up the list's children again.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class SearchStartClickListener implements View.OnClickListener {
	
	private SearchPreview preview;

    SearchStartClickListener (SearchPreview mrm) {
        preview = mrm;
    }

	@Override
	public final void onClick(View v) {
		preview.searchLayout.setVisibility(View.INVISIBLE);
		preview.updateView();
		AxelTextView aboveText = (AxelTextView)preview.messageLayout.findViewById(R.id.mrsAboveDeleteSearchNoticeTxt);
		AxelTextView centerText = (AxelTextView)preview.messageLayout.findViewById(R.id.mrsCenterDeleteSearchNoticeTxt);
		AxelTextView belowText = (AxelTextView)preview.messageLayout.findViewById(R.id.mrsBelowDeleteSearchNoticeTxt);
		aboveText.setText(R.string.delete_search_notice1);
		centerText.setText(R.string.delete_search_notice2);
		belowText.setText(R.string.delete_search_notice3);
		preview.messageLayout.setVisibility(View.VISIBLE);
		// Mode 2 is the state from which the back handler returns to mode 0. updateView runs both
		// before and after this mode change.
		preview.mode = 2;
		preview.avContentList.getAdapter();
		preview.updateView();
		preview.avContentList.setUpChildren();
	}
}
