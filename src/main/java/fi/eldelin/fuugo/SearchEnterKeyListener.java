/*
 * Key listener that starts the search on the key-down of Enter and consumes that event. The key-up
 * and all other keys return false, so other handlers still receive them.
 */
package fi.eldelin.fuugo;

import android.view.KeyEvent;
import android.view.View;

final class SearchEnterKeyListener implements View.OnKeyListener {
	
	private SearchPreview preview;

    SearchEnterKeyListener (SearchPreview mrm) {
        preview = mrm;
    }

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN &&
		    keyCode == KeyEvent.KEYCODE_ENTER) {
			preview.startSearch();
			return true;
		}
		return false;
	}
}
