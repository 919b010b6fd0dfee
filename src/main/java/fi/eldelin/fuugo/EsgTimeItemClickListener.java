package fi.eldelin.fuugo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

/**
 * Listens to clicks on EsgTimeSelector's time gallery.
 */
final class EsgTimeItemClickListener implements AdapterView.OnItemClickListener {
	private EsgTimeSelector selector;
	
	EsgTimeItemClickListener(EsgTimeSelector timeSelector) {
		this.selector = timeSelector;
	}

	/**
	 * Same toggle as the date gallery, but it works on R.id.date rows and selectedTimeIndex. A
	 * second click on the highlighted row deselects it.
	 */
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String out = "timeGallery-onItemClick position="+position+" id="+id;
		
		LinearLayout newTimeLayout = (LinearLayout) view.findViewById(R.id.date);
		if (newTimeLayout == EsgTimeSelector.dateLayout) {
			// User selected the same time twice, so clear its highlight.
			newTimeLayout.setBackgroundColor(0x000000FF);
			EsgTimeSelector.dateLayout = null;
			selector.selectedTimeIndex = -1;
		}
		else {
			// Unpaint the old view if there is one.
			if (EsgTimeSelector.dateLayout != null) EsgTimeSelector.dateLayout.setBackgroundColor(0x000000FF);
			newTimeLayout.setBackgroundColor(0xFF4C8AA5);
			EsgTimeSelector.dateLayout = newTimeLayout;
			selector.selectedTimeIndex = position;
		}	
		
	}

}
