package fi.eldelin.fuugo;

import android.view.View;

/**
 * OnClickListener for clearing the selection and dismissing the EsgTimeSelector popup.
 */
final class EsgTimeSelectorResetListener implements View.OnClickListener {
	private EsgTimeSelector selector;
	
	EsgTimeSelectorResetListener(EsgTimeSelector timeSelector) {
		this.selector = timeSelector;
	}
	
	/**
	 * Setting both indices back to -1 makes EsgGoToTimeClickListener treat the selector as empty.
	 */
	public final void onClick(View view) {
		// Clear the selector indices.
		selector.selectedDateIndex = -1;
		selector.selectedTimeIndex = -1;
		
		// Hide the selector.
		EsgTimeSelector.dismissPopup();		
	}
}
