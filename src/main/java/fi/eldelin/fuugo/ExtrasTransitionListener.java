package fi.eldelin.fuugo;

import android.view.View;

import fi.eldelin.fuugo.view.extras.ExtrasViewTab;
import fi.eldelin.fuugo.widgets.TransitionListener;

/**
 * Keeps the extras tab control in step with tab transitions.
 */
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
		// Content is swapped only on a real tab change, but refresh runs on every selection.
		if (tab != view.tabControl.getCurrentTab()) {
			view.tabControl.setCurrentTab(tab);
			View feature = view.tabControl.getTabView(tab);
			view.featureLayout.setContent(feature);
		}
		
		view.tabControl.refresh();
		// A tab's content loads on the first selection that finds it not yet loaded.
		if (!tab.isLoaded()) {
			view.tabControl.loadContent();
		}
	}

	@Override
	public final void onTransitionEnd() {
		view.tabControl.endTransition();
	}
}
