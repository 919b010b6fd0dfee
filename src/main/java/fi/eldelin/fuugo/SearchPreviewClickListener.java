package fi.eldelin.fuugo;

import android.view.View;

final class SearchPreviewClickListener implements View.OnClickListener {
	private SearchPreview preview;
	
	SearchPreviewClickListener(SearchPreview preview) {
		this.preview = preview;
	}

	@Override
	public final void onClick(View v) {
		// Only sets the flag; the focus listener shows the keyboard for it.
		preview.pending = true;
	}
	
}// class
