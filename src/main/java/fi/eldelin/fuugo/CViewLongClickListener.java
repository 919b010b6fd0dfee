/*
 * Handles long presses on items of a CViewCollectionView's adapter view; both branches return
 * true, so every long press is reported as consumed and nothing else runs.
 */
package fi.eldelin.fuugo;

import android.view.View;
import android.widget.AdapterView;

final class CViewLongClickListener implements AdapterView.OnItemLongClickListener {

	private CViewCollectionView view;
	
	CViewLongClickListener(CViewCollectionView view) {
		this.view = view;
	}
	   
	public boolean onItemLongClick(AdapterView parent, View itemView, int position, long id) {

		if (!(view.getContext() instanceof MmgView)) {
			return true;
		}

		return true;		
    }
}
