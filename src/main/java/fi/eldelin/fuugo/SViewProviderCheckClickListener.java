/*
 * Toggles whether the clicked provider is enabled by flipping its entry in the provider adapter's
 * enabledStates, then calls getView for that row again. Clicks are ignored unless the view sits in
 * a SearchPreview, the provider list has zero scroll velocity and the preview is in mode 4.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.view.View;

import java.util.Vector;

final class SViewProviderCheckClickListener implements View.OnClickListener {
	private SViewProviderView view;
	
	SViewProviderCheckClickListener(SViewProviderView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		
		final Context context = view.getContext();
		if (!(context instanceof SearchPreview)) {
			return;
		}
		if (Math.abs(view.providerListView.getScrollVelocity()) > 0) {
			return;//ignore clicks while scrolling
		}
		
		final SViewProviderView sview = this.view;
		SearchPreview activity = (SearchPreview) context;
		int mode = activity.getMode();
		
		// providers can be toggled only in this mode
		if (mode != 4) {
			return;
		}
		final Vector enabledStates = ((SViewProviderAdapter) view.providerListView.getAdapter()).getEnabledStates();
		enabledStates.set(sview.providerIndex, !((Boolean) enabledStates.get(sview.providerIndex)));
		view.providerListView.getAdapter().getView(sview.providerIndex, null, null);
	}
	
}// class
