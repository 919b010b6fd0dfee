package fi.eldelin.fuugo.utils;

import android.view.View;

/**
 * Holds a parameter string for a clickable text; clicks are ignored.
 */
final class TextClickListener implements View.OnClickListener {

	private String text = null;
	
	TextClickListener(String text) {
		this.text = text;
	}
	
	/**
	 * Setting this listener makes the view clickable, yet clicks do nothing.
	 */
	@Override
	public final void onClick(View view) {
	}
}
