package fi.eldelin.fuugo;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import fi.eldelin.fuugo.view.extras.ExtrasViewTab;

/**
 * Switches ExtrasView to this tab and marks its button as active.
 */
final class ExtrasTabTouchListener implements View.OnTouchListener
{
	private ExtrasView extrasView;
	private ExtrasViewTab tab;
	private Button button;

	ExtrasTabTouchListener(ExtrasView extrasView, ExtrasViewTab tab, Button button)
	{
		this.extrasView = extrasView;
		this.tab = tab;
		this.button = button;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		boolean rv = false;

		// Acts only when the gesture ends with a release on a tab that is not already selected;
		// true is returned only after a switch.
		if (event.getAction() == MotionEvent.ACTION_UP)
			if (tab != this.extrasView.tabControl.getSelectedTab())
			{
				this.extrasView.tabControl.deselectAll();
				this.extrasView.tabControl.selectTab(tab);
				this.extrasView.tabSpace.scrollToPage(this.extrasView.tabControl.indexOfTab(tab));
				this.extrasView.featureLayout.scrollToView(button);
				rv = true;
			}

		return rv;
	}
}
