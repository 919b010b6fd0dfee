/*
 * Click handler that opens the settings screen from the search preview.
 */
package fi.eldelin.fuugo;

import android.content.Intent;
import android.view.View;

final class SettingsButtonClickListener implements View.OnClickListener {

	private SearchPreview preview;

	SettingsButtonClickListener(SearchPreview preview) {
		this.preview = preview;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(preview, SettingsActivity.class);
		// setFlags replaces any flags the intent had instead of adding to them.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		preview.startActivity(intent);
	}
}
