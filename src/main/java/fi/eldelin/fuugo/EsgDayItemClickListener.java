package fi.eldelin.fuugo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

/**
 * Listens to clicks on EsgTimeSelector's date gallery.
 */
final class EsgDayItemClickListener implements AdapterView.OnItemClickListener {
	private EsgTimeSelector selector;
	
	EsgDayItemClickListener(EsgTimeSelector timeSelector) {
		this.selector = timeSelector;
	}

	/**
	 * Clicking the highlighted date clears the selection. Clicking another date moves the
	 * highlight and stores its position.
	 */
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String out = "dayGallery-onItemClick position="+position+" id="+id;

		// Uncolor the previously selected date (if any) and color the clicked one.
		LinearLayout newDateLayout = (LinearLayout) view.findViewById(R.id.time);
		// The highlighted row is kept in a static field, so all selectors share it.
		if (newDateLayout == EsgTimeSelector.timeLayout) {
			// User selected the same date twice, so clear its highlight.
			newDateLayout.setBackgroundColor(0x000000FF);
			EsgTimeSelector.timeLayout = null;
			selector.selectedDateIndex = -1;
		}
		else {
			// Unpaint the old view if there is one.
				if (EsgTimeSelector.timeLayout != null) EsgTimeSelector.timeLayout.setBackgroundColor(0x000000FF);
				// Alpha 0xFF makes the highlight fully opaque.
				newDateLayout.setBackgroundColor(0xFF4C8AA5);
				EsgTimeSelector.timeLayout = newDateLayout;
				selector.selectedDateIndex = position;
		}
	}

}
