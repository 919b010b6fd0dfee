/*
 * Reset handler that clears the selected date and time indices to -1 and dismisses the popup,
 * without scrolling the view.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class TimeSelectorResetListener implements View.OnClickListener {
    
    private Esg2TimeSelector timeSelector;

    TimeSelectorResetListener (Esg2TimeSelector tc) {
        timeSelector = tc;
    }

    @Override
	public final void onClick(View v) {
        timeSelector.selectedDateIndex = -1;
        timeSelector.selectedTimeIndex = -1;
        Esg2TimeSelector.dismissPopup();
    }

}
