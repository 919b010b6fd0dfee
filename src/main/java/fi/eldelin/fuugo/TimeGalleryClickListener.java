/*
 * Click handler for the time gallery of the time selector. It keeps at most one time slot
 * highlighted through a static field shared on Esg2TimeSelector, and records the chosen position,
 * or -1 when none is chosen.
 */
package fi.eldelin.fuugo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

final class TimeGalleryClickListener implements AdapterView.OnItemClickListener {
    
    private Esg2TimeSelector timeSelector;

    TimeGalleryClickListener (Esg2TimeSelector tg) {
        timeSelector = tg;
    }

    @Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LinearLayout ll = (LinearLayout)view.findViewById(R.id.popupTimeLayout);
		String dbg = "timeGallery-onItemClick position=" + position + " id=" + id;
		// Clicking the highlighted slot again clears it, while clicking another slot first clears
		// the old highlight. For example, clicks on 3 and then 3 again leave the index at 3 and
		// then at -1.
		if (ll == Esg2TimeSelector.selectedTimeLayout) {
			// The alpha byte of this colour is zero, so the background becomes transparent.
			ll.setBackgroundColor(0x000000ff);
			Esg2TimeSelector.selectedTimeLayout = null;
            timeSelector.selectedTimeIndex = -1;
        } else {
			if (Esg2TimeSelector.selectedTimeLayout != null) {
				Esg2TimeSelector.selectedTimeLayout.setBackgroundColor(0x000000ff);
			}
			ll.setBackgroundColor(0xff4c8aa5);
            Esg2TimeSelector.selectedTimeLayout = ll;
            timeSelector.selectedTimeIndex = position;
		}
	}

}
