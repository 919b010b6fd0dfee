/*
 * Returns the tab from a side pane to its info pane. The side pane is deactivated, released and
 * cleared, then the info pane is shown and the selection refreshed. Nothing happens if the info
 * pane is already active.
 */
package fi.eldelin.fuugo.view.extras;

import android.view.View;
import android.widget.Button;

final class TabResetListener implements Button.OnClickListener {
	
	private Button button;
	private ExtrasPlaylistTab tab;
	
	TabResetListener(ExtrasPlaylistTab tab, Button button) {
		this.tab = tab;
		this.button = button;
	}
	
	@Override
	public void onClick(View v) {
		if(!tab.infoPane.isActive()) {
			if(tab.sidePane != null) {
				tab.sidePane.deactivate();
				tab.sidePane.release();
			}
			tab.sidePane = null;
			tab.infoPane.activate();
			tab.showDetailView(tab.infoPane);
			tab.refreshSelectionAfterResume();
			button.setBackgroundResource(2130837526);
		}
	}
}
