/*
 * Switches the program guide to view mode 0, which shows the grid button and hides the list
 * button. It then posts a refresh for every grid view's adapter so each one redraws in the new
 * mode.
 */
package fi.eldelin.fuugo;

import android.view.View;
import android.widget.GridView;

final class GridModeOffClickListener implements View.OnClickListener {
	private Esg2View screen;
	private AxelButton gridButton;
	private AxelButton listButton;

	GridModeOffClickListener(Esg2View screen, AxelButton gridButton, AxelButton listButton) {
		this.screen = screen;
		this.gridButton = gridButton;
		this.listButton = listButton;
	}
	
	@Override
	public final void onClick(View v) {
		// viewMode is static, so the mode applies to every Esg2View instance at once.
		Esg2View.viewMode = 0;
		gridButton.setVisibility(View.VISIBLE);
		listButton.setVisibility(View.INVISIBLE);
		for(int i = 0; i < screen.gridViews.size(); i++) {
			GridView view = (GridView) screen.gridViews.get(i);
			Esg2View$ProgramAdapter adapter = (Esg2View$ProgramAdapter) view.getAdapter();
			screen.handler.post(new AdapterRefreshRunnable(this, adapter));
		}
	}
}
