/*
 * Runs only while the weakly held MmgPlaylistsListView exists, is attached to the current activity
 * and has an adapter. For each visible row, it hands the stored clip index, resource and force
 * flag to that row's clip adapter through updateThumb.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.common.App;

final class PlaylistClipsUpdater implements Runnable {// passes a loaded resource to the clip lists of the visible playlist views
	private PlaylistResourceListener holder;
	private int index;
	private Resource resource;
	private boolean forceRefresh;
	
	PlaylistClipsUpdater(PlaylistResourceListener holder, int index, Resource resource,boolean forceRefresh) {
		this.holder = holder;
		this.index = index;
		this.resource = resource;
		this.forceRefresh=forceRefresh;
	}

	@Override
	public final void run() {
		MmgPlaylistsListView view = null;
		try { view = (MmgPlaylistsListView) holder.viewRef.get(); } catch (Exception e) {}
		if (view == null) {
			return;
		}
		final Activity currentActivity = App.getCurrentActivity();
		if (currentActivity == null) {
			return;
		}
		if (view.getContext() == null) {
			return;
		}
		// A list that belongs to another activity is left untouched.
		if (currentActivity != view.getContext()) {
			return;
		}
		final MmgPlaylistAdapter playlistAdapter2 = (MmgPlaylistAdapter) view.getAdapter();
		if (playlistAdapter2 == null) {
			return;
		}
		int first = view.getFirstVisiblePosition();
		int last = view.getLastVisiblePosition();
		// First visible 4 and last visible 6 reach children 0 to 2; a row whose clip list or clip
		// adapter is missing is skipped, and the loop goes on.
		for (int i = first; i <= last; ++i) {
			MmgPlaylistView pView = (MmgPlaylistView) view.getChildAt(i - first);//  first visible == first cell
			if (pView != null) {
				MmgClipList cliplist = pView.getClipList();
				if (cliplist == null) {
					continue;
				}
				
				ClipAdapter cliplistAdapter = (ClipAdapter) cliplist.getAdapter();
				if (cliplistAdapter == null) {
					continue;
				}
				cliplistAdapter.updateThumb(index, resource,forceRefresh);
			}
		}
	}
	
}// class
