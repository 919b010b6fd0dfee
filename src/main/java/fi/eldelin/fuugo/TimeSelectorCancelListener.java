/*
 * Cancel handler of the time selector. It scrolls the current activity, which must be an Esg2View,
 * to now, resets both selections to -1 and dismisses the popup.
 */
package fi.eldelin.fuugo;

import android.view.View;

import fi.eldelin.fuugo.common.App;

final class TimeSelectorCancelListener implements View.OnClickListener {
    
    private Esg2TimeSelector timeSelector;

    TimeSelectorCancelListener (Esg2TimeSelector tc) {
        timeSelector = tc;
    }

    @Override
	public final void onClick(View v) {
        ((Esg2View)App.getCurrentActivity()).scrollToNow();
        timeSelector.selectedDateIndex = -1;
        timeSelector.selectedTimeIndex = -1;
        Esg2TimeSelector.dismissPopup();
    }

}
