/*
 * Opens the clip behind a tapped result row. It first checks that a provider is set, that the
 * current activity and the view's context are both SearchPreview, and that the list is not
 * scrolling. It then turns the row position into a clip index. In mode 0 it fetches that clip from
 * the provider's playlist, records the playlist, clip and display mode on App, and brings the
 * extras view forward; other modes do nothing.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.VectorClip;
import fi.eldelin.fuugo.common.App;

final class SViewProviderItemClickListener implements AdapterView.OnItemClickListener {
	private SViewProviderView view;
	
	SViewProviderItemClickListener(SViewProviderView view) {
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> av, View v,
			final int pos, long id) {
		
		final Context context = view.getContext();
		final Activity currentActivity = App.getCurrentActivity();
		if (view.provider == null) {
			return;//sanity
		}
		
		if (currentActivity == null) {
			return;//sanity
		}
		if (!(currentActivity instanceof SearchPreview)) {
			return;//sanity
		}
		if (!(context instanceof SearchPreview)) {
			return;
		}
		if (Math.abs(view.providerListView.getScrollVelocity()) > 0) {
			return;//ignore clicks while scrolling
		}
		final ClipAdapter providerResultAdapter2 = (ClipAdapter) view.resultList.getAdapter();
		final boolean headerless2 = (providerResultAdapter2.getHeaderView() == null) ? true : false;
		// A header view takes row 0, so with a header, row 3 maps to clip index 2; without one,
		// the row number is the index.
		final int cePosition = pos - ((headerless2) ? 0 : 1);
		
		String message = "provider = " + view.provider.getName() + "providerIndex = " + view.providerIndex + " cePosition = " + cePosition;
		
		switch (((SearchPreview) view.getContext()).getMode()) {
			case 0:
				final Playlist playlist = SearchPreview.playlistAt(view.providerIndex);
				if (playlist == null) {
					return;
				}
				Clip clip = null;
				VectorClip resultVector = playlist.getClips2(cePosition, 1);
				// An empty result ends the click with nothing opened.
				if (resultVector.size() > 0) {
					clip = resultVector.get(0);
				}
				if (clip == null) {
					return;
				}
				App.setDisplayMode(2);
				App.setFocusedPlaylist(playlist);
				App.setFocusedClip(clip);
				Intent i2 = new Intent(currentActivity, ExtrasView.class);
				i2.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);// bring an existing instance to the front
				currentActivity.startActivityIfNeeded(i2, -1);
				break;
				
			default:
				break;
				
		}
	}
}// class
