package fi.eldelin.fuugo;

import android.view.View;

final class SearchPreviewClickListener implements View.OnClickListener {
	private SearchPreview preview;
	
	SearchPreviewClickListener(SearchPreview preview) {
		this.preview = preview;
	}

	@Override
	public final void onClick(View v) {
		// Only sets the flag. Nothing else happens on click.
		preview.clicked = true;
	}
	
}// class
