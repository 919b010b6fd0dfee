package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.common.App;

/**
 * Releases the clips of a changed playlist and refreshes the ClipAdapter
 * if the playlist is currently visible.
 */
final class ClipAdapterPlaylistRunnable implements Runnable {
	private ClipAdapterPlaylistListener holder;
	private Playlist playlist;
	ClipAdapterPlaylistRunnable(ClipAdapterPlaylistListener holder, Playlist playlist) {
		this.holder = holder;
		this.playlist = playlist;
	}
	
	/**
	 * Refreshes only if the changed playlist is among the visible ClipView rows. Otherwise the
	 * adapter is left alone.
	 */
	public final void run() {

		ClipAdapter clipAdapter = null;
		
		try {
			// If the adapter has been collected, this runnable does nothing.
			clipAdapter = (ClipAdapter) holder.adapterRef.get();
		}
		catch (Exception e) {
			// WeakReference access failed.
		}

		if (clipAdapter != null) {

			if (playlist.hasNew() == true) {
				// release clips inside the playlist so that they will get re-created
				// with their new metadata.
					String out = "playlist.hasNew() == true for playlist  "+playlist.getName();
					playlist.releaseClips();
			}
			else {
				String out = "playlist.hasNew() == false for playlist "+playlist.getName();
			}
			
			// Only continue while there is a current activity.
			Activity activity = App.getCurrentActivity();
			if (activity != null) {
				String out = "notifyPlaylistUpdated "+playlist.getName();
				
				// Iterate through the list (currently inside view) as we want to
				// determine if the playlist that has been changed is currently inside
				// the view or not.
				boolean stopLoop = false;
				// The loop stops at the first matching row.
				for (int i = 0; !stopLoop && i < clipAdapter.listView.getChildCount(); i++) {
					// Only ClipView children hold playlists.
					if (clipAdapter.listView.getChildAt(i) instanceof ClipView) {

						boolean found = false;
						Playlist pl = null;
						
						try {
							// Child i maps to clip firstVisible + i, minus one when a header
							// exists. For example, first visible 10 with a header makes child 2
							// clip 11. A bad index or a non-Playlist leaves pl null.
							pl = (Playlist) clipAdapter.clips.elementAt(clipAdapter.listView.getFirstVisiblePosition() + i - (clipAdapter.headerView != null ? 1 : 0));
						}
						catch (Exception e) {}
						
						// Playlists are matched by object id.
						if (pl != null && pl.getObjectId() == playlist.getObjectId()) {
							found = true;
							stopLoop = true;
						}
						
						
						if (found) {
							String out1 = "notifyPlaylistUpdated executing ClipAdapterRefreshRunnable for "+playlist.getName();
							if (clipAdapter.listHelper == null) clipAdapter.listHelper = new ClipAdapterRefreshRunnable(clipAdapter);
							// Replace any pending refresh with a new post.
							clipAdapter.handler.removeCallbacks(clipAdapter.listHelper);
							clipAdapter.handler.post(clipAdapter.listHelper);
						}
					}
				}
			} // valid activity check
		} // adapter check
	}
	
}
