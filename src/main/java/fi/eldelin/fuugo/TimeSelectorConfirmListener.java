/*
 * Confirm handler of the time selector that acts once both a day and a time slot are chosen. It
 * turns them into a date at the slot's hour, scrolls the current Esg2View to that date, resets
 * both selections and dismisses the popup.
 */
package fi.eldelin.fuugo;

import android.view.View;

import fi.eldelin.fuugo.common.App;

import java.util.Date;

final class TimeSelectorConfirmListener implements View.OnClickListener {
    
    private Esg2TimeSelector timeSelector;

    TimeSelectorConfirmListener (Esg2TimeSelector tc) {
        timeSelector = tc;
    }

    @Override
	public final void onClick(View v) {
        // If either selection is still -1, the click does nothing and the popup stays open.
        if (timeSelector.selectedDateIndex >= 0 && timeSelector.selectedTimeIndex >= 0) {
            // The Date taken from the list is changed in place, so the list entry itself keeps the
            // new time.
            Date dayDate = (Date)timeSelector.dates.get(timeSelector.selectedDateIndex);
            // Slots move in three-hour steps starting at 6. For example, slot 4 gives 18:00, and
            // slots 6 and 7 give 00:00 and 03:00 on the same date. Any other index keeps the
            // stored hour.
            switch (timeSelector.selectedTimeIndex) {
                case 0:
                    dayDate.setHours(6);
                    break;
                case 1:
                    dayDate.setHours(9);
                    break;
                case 2:
                    dayDate.setHours(12);
                    break;
                case 3:
                    dayDate.setHours(15);
                    break;
                case 4:
                    dayDate.setHours(18);
                    break;
                case 5:
                    dayDate.setHours(21);
                    break;
                case 6:
                    dayDate.setHours(0);
                    break;
                case 7:
                    dayDate.setHours(3);
                    break;
            }
            // Minutes and seconds are zeroed, so the target is exactly on the hour.
            dayDate.setMinutes(0);
            dayDate.setSeconds(0);
            String dbg = "go to date and time:" + dayDate.toString();
            ((Esg2View)App.getCurrentActivity()).scrollToDate(dayDate);
            timeSelector.selectedDateIndex = -1;
            timeSelector.selectedTimeIndex = -1;
            Esg2TimeSelector.dismissPopup();
        }
    }

}
