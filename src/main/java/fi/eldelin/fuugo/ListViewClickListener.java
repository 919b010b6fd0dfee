/*
 * Switches an EsgMmgView to its list view, mirroring DescViewClickListener. The two buttons trade
 * focus, clickability and visibility, and setViewType receives "LIST_VIEW".
 */
package fi.eldelin.fuugo;

import android.view.View;
import android.widget.Button;

final class ListViewClickListener implements View.OnClickListener {
	private Button hideButton;
	private EsgMmgView mmgView;
	private Button showButton;

	ListViewClickListener(EsgMmgView esgMmgView, Button button, Button button2) {
		mmgView = esgMmgView;
		hideButton = button;
		showButton = button2;
	}

	@Override
	public final void onClick(View view) {
		hideButton.setVisibility(4);
		hideButton.setFocusable(false);
		hideButton.setClickable(false);
		showButton.setVisibility(0);
		showButton.setFocusable(true);
		showButton.setClickable(true);
		mmgView.setViewType("LIST_VIEW");
	}
}
