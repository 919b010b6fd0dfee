/*
 * Returns true for every long press on a provider item, which tells the list that the event is
 * consumed, so no further long-click handling runs.
 */
package fi.eldelin.fuugo;

import android.view.View;
import android.widget.AdapterView;

final class SViewProviderLongClickListener implements AdapterView.OnItemLongClickListener {
	private SViewProviderView view;
	
	SViewProviderLongClickListener(SViewProviderView view) {
		this.view = view;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> av, View v, final int pos,
			long id) {
		if (!(view.getContext() instanceof MmgView)) {
		}
		return true;
	}
	
}// class
