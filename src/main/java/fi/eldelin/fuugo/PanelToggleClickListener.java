/*
 * A click listener that calls toggle on the guide screen's time selector.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class PanelToggleClickListener implements View.OnClickListener {
	private Esg2View screen;
	
	PanelToggleClickListener(Esg2View screen) {
		this.screen = screen;
	}
	
	@Override
	public final void onClick(View v) {
		screen.timeSelector.toggle();
	}
}
