package fi.eldelin.fuugo;

import android.view.View;

import fi.eldelin.fuugo.common.App;

import java.util.Date;

/**
 * OnClickListener for setting date to current time and dismissing EsgTimeSelector popup.
 */
final class EsgNowClickListener implements View.OnClickListener {
	private EsgTimeSelector selector;
	
	EsgNowClickListener(EsgTimeSelector timeSelector) {
		this.selector = timeSelector;
	}
	
	/**
	 * Jumps to the current hour. Minutes are zeroed but seconds are kept, e.g. 14:37:22 becomes
	 * 14:00:22. The cast needs an EsgView as the current activity.
	 */
	public final void onClick(View view) {
		// Reset date and time (and the UI-bound selected-values).
		Date date = new Date();
		date.setMinutes(0);
		((EsgView) App.getCurrentActivity()).applyDate(date);
		
		selector.selectedDateIndex = -1;
		selector.selectedTimeIndex = -1;
		
		// Hide the selector.
		EsgTimeSelector.dismissPopup();		
	}
}
