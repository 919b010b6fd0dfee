/*
 * Runs a guarded pass over the playlists list. It stops unless the weakly held
 * MmgPlaylistsListView still exists, belongs to the current activity and has an adapter. It then
 * walks the visible rows and reads the adapter of each row's clip list, skipping rows without one.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.common.App;

final class PlaylistAdapterRefresher implements Runnable {
	private PlaylistResourceListener holder;
	private int index;
	private Resource resource;
	private int first;
	private int second;
	private int third;
	
	PlaylistAdapterRefresher(PlaylistResourceListener holder, int index, Resource resource, int first, int second, int third) {
		this.holder = holder;
		this.index = index;
		this.resource = resource;
		this.first = first;
		this.second = second;
		this.third = third;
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
		if (currentActivity != view.getContext()) {
			return;
		}
		final MmgPlaylistAdapter playlistAdapter2 = (MmgPlaylistAdapter) view.getAdapter();
		if (playlistAdapter2 == null) {
			return;
		}
		
		int first = view.getFirstVisiblePosition();
		int last = view.getLastVisiblePosition();

		// Visible positions map to child indexes starting at 0: first visible 7 and last visible 9
		// give children 0, 1 and 2.
		for (int i = first; i <= last; ++i) {
			MmgPlaylistView pView = (MmgPlaylistView) view.getChildAt(i - first);// view children are always visible
			
			if (pView != null) {
				MmgClipList cliplist = pView.getClipList();
				if (cliplist != null) {
					cliplist.getAdapter();
				}
			}
		}
	}//run
	
}// class
