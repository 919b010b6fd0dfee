package fi.eldelin.fuugo;

import android.view.View;

import fi.eldelin.fuugo.common.App;

import java.util.Date;

/**
 * OnClickListener for applying time from EsgTimeSelector to the current time
 * of the ESG screen.
 */
final class EsgGoToTimeClickListener implements View.OnClickListener {
	private EsgTimeSelector selector;
	
	EsgGoToTimeClickListener(EsgTimeSelector timeSelector) {
		this.selector = timeSelector;
	}
	
	/**
	 * Nothing happens until both a date and a time are chosen, and the popup stays open.
	 */
	public final void onClick(View view) {
		if (selector.selectedDateIndex >= 0 && selector.selectedTimeIndex >= 0) {
			
			Date selectedDate = (Date) selector.dates.get(selector.selectedDateIndex);
			
			// Map the selected time index to an hour, make sure to set minutes to zero.
			switch (selector.selectedTimeIndex) {
				case 0:
					selectedDate.setHours(6);
					break;
				case 1:
					selectedDate.setHours(9);
					break;
				case 2:
					selectedDate.setHours(12);
					break;
				case 3:
					selectedDate.setHours(15);
					break;
				case 4:
					selectedDate.setHours(18);
					break;
				case 5:
					selectedDate.setHours(21);
					break;
				case 6:
					selectedDate.setHours(0);
					break;
				case 7:
					selectedDate.setHours(3);
					break;
			}
			
			// For example, index 4 gives 18:00:00 on the chosen day.
			selectedDate.setMinutes(0);
			selectedDate.setSeconds(0);
			
			String out = "go to date and time:"+selectedDate.toString();

			// Reset date and time (and the UI-bound selected-values).
			((EsgView)App.getCurrentActivity()).applyDate(selectedDate);
			
			selector.selectedDateIndex = -1;
			selector.selectedTimeIndex = -1;
			
			// Hide the selector.
			EsgTimeSelector.dismissPopup();
		}		
	}
}
