/*
 * Click handler for the day gallery of the time selector. It keeps at most one day highlighted
 * through a static field shared on Esg2TimeSelector, and records the chosen position, or -1 when
 * none is chosen.
 */
package fi.eldelin.fuugo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

final class DayGalleryClickListener implements AdapterView.OnItemClickListener {
    
    private Esg2TimeSelector timeSelector;

    DayGalleryClickListener (Esg2TimeSelector tc) {
        timeSelector = tc;
    }

    @Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LinearLayout ll = (LinearLayout)view.findViewById(R.id.popupDateLayout);
		String dbg = "dayGallery-onItemClick position=" + position + " id=" + id;
		// Clicking the highlighted day again clears it, while clicking another day first clears
		// the old highlight. For example, clicks on 2 and then 2 again leave the index at 2 and
		// then at -1.
		if (ll == Esg2TimeSelector.selectedDayLayout) {
			// The alpha byte of this colour is zero, so the background becomes transparent.
			ll.setBackgroundColor(0x000000ff);
			Esg2TimeSelector.selectedDayLayout = null;
            timeSelector.selectedDateIndex = -1;
        } else {
			if (Esg2TimeSelector.selectedDayLayout != null) {
				Esg2TimeSelector.selectedDayLayout.setBackgroundColor(0x000000ff);
			}
			ll.setBackgroundColor(0xff4c8aa5);
            Esg2TimeSelector.selectedDayLayout = ll;
            timeSelector.selectedDateIndex = position;
		}
	}

}
