/*
 * Switches the program guide to view mode 1, which hides the grid button and shows the list
 * button. It then posts a notifier for every grid view's adapter so each one redraws in the new
 * mode.
 */
package fi.eldelin.fuugo;

import android.view.View;
import android.widget.GridView;

final class GridModeOnClickListener implements View.OnClickListener {
	private Esg2View screen;
	private AxelButton gridButton;
	private AxelButton listButton;

	GridModeOnClickListener(Esg2View screen, AxelButton gridButton, AxelButton listButton) {
		this.screen = screen;
		this.gridButton = gridButton;
		this.listButton = listButton;
	}
	
	@Override
	public final void onClick(View v) {
		// viewMode is static, so the mode applies to every Esg2View instance at once.
		Esg2View.viewMode = 1;
		gridButton.setVisibility(View.INVISIBLE);
		listButton.setVisibility(View.VISIBLE);
		for(int i = 0; i < screen.gridViews.size(); i++) {
			GridView view = (GridView) screen.gridViews.get(i);
			Esg2View$ProgramAdapter adapter = (Esg2View$ProgramAdapter) view.getAdapter();
			screen.handler.post(new ProgramAdapterNotifier(this, adapter));
		}
	}
}
