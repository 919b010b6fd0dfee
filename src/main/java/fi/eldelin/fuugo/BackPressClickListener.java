/*
 * A click listener that forwards any click to the guide screen's back-press handling, as if Back
 * were pressed.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class BackPressClickListener implements View.OnClickListener {
	private Esg2View screen;
	
	BackPressClickListener(Esg2View screen) {
		this.screen = screen;
	}
	
	@Override
	public final void onClick(View v) {
		screen.onBackPressed();
	}
}
