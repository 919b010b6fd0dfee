/*
 * Forwards the tapped grid position to the tab's onItemClicked; the view and id are ignored.
 */
package fi.eldelin.fuugo.view.extras;

import android.view.View;
import android.widget.AdapterView;

final class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
	private ExtrasPlaylistTab tab;
	
	PlaylistItemClickListener(ExtrasPlaylistTab tab) {
		this.tab = tab;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		tab.onItemClicked(pos);
	}
	
}
