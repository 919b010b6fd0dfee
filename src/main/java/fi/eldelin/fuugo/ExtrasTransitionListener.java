/*
 * Passes tab-transition callbacks to the extras view's tab control. Start and end bracket the
 * transition. A selection switches to the tab, scrolls its button into view, refreshes, and
 * reloads the tabs if the chosen tab has not loaded.
 */
package fi.eldelin.fuugo;

import android.view.View;

import fi.eldelin.fuugo.view.extras.ExtrasViewTab;
import fi.eldelin.fuugo.widgets.TransitionListener;

final class ExtrasTransitionListener implements TransitionListener {
	private ExtrasView view;

	ExtrasTransitionListener(ExtrasView view) {
		this.view = view;
	}

	@Override
	public final void onTransitionStart() {
		view.tabControl.beginTransition();
	}

	@Override
	public final void onTabSelected(int index) {
		final ExtrasViewTab tab = view.tabControl.getTab(index);
		// Reselecting and scrolling are skipped when the tab is already selected, but refresh
		// still runs.
		if (tab != view.tabControl.getSelectedTab()) {
			view.tabControl.selectTab(tab);
			View feature = view.tabControl.getTabButton(tab);
			view.featureLayout.scrollToView(feature);
		}
		
		view.tabControl.refresh();
		if (!tab.isLoaded()) {
			view.tabControl.reloadTabs();
		}
	}

	@Override
	public final void onTransitionEnd() {
		view.tabControl.endTransition();
	}
}
