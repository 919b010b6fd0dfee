/*
 * Runs after a playlist update to redraw the single row that shows that playlist. The adapter
 * comes from CViewPlaylistListener's weak adapterRef, and the row comes from its index field. It
 * acts only while a CollectionView is the current activity and the adapter is still reachable. A
 * playlist with new content has its clips released first. A row on screen is rebound through
 * getView, and the enclosing collection list view then sets up the collection row again.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.common.App;

final class PlaylistUpdateRunnable2
implements Runnable {
	private CViewPlaylistListener adapterHolder;
	private Playlist playlist;

	PlaylistUpdateRunnable2(CViewPlaylistListener cViewPlaylistListener, Playlist playlist) {
		adapterHolder = cViewPlaylistListener;
		this.playlist = playlist;
	}

	@Override
	public final void run() {
		Activity activity = App.getCurrentActivity();
		if (activity != null && activity instanceof CollectionView) {
			CViewAvContentAdapter adapter = null;
			try {
				// The weakly held adapter may already be gone, in which case the update is
				// skipped.
				adapter = (CViewAvContentAdapter)adapterHolder.adapterRef.get();
			}
			catch (Exception exception) {
			}
			if (adapter != null) {
				String string = "notifyPlaylistUpdated for playlist " + this.playlist.getTitle();
				if (this.playlist.hasNew()) {
					String string2 = "playlist.hasNew() == true for playlist --> " + this.playlist.getName();
					// Clips are released only when hasNew reports new content; otherwise they are
					// kept.
					this.playlist.releaseClips();
				} else {
					String string2 = "playlist.hasNew() == false for playlist --> " + this.playlist.getName();
				}
				String string3 = "Playlist " + this.playlist.getTitle() + " updated!";
				String string4 = "playlist.getSize() = " + this.playlist.getSize() + "for playlist " + this.playlist.getName();
				if (adapter.list == null) {
					String string5 = "cViewAvContentList == null for playlist " + this.playlist.getName();
				} else {
					String string5 = "FirstVisiblePosition = " + adapter.list.getFirstVisiblePosition() + "LastVisiblePosition " + (adapter.list.getFirstVisiblePosition() + adapter.list.getChildCount()) + " index = " + this.adapterHolder.index + " for playlist " + this.playlist.getName();
					// Only refresh the row while it is on screen
					if (adapter.list.getFirstVisiblePosition() <= this.adapterHolder.index
							&& adapter.list.getFirstVisiblePosition() + adapter.list.getChildCount() > this.adapterHolder.index) {
						// getChildAt counts only attached children. So with first visible position
						// 5 and 4 children, rows 5 to 8 are on screen, and index 7 maps to child
						// 2.
						CViewAvContentView cViewAvContentView = (CViewAvContentView)adapter.list.getChildAt(this.adapterHolder.index - adapter.list.getFirstVisiblePosition());
						// Passes the existing child as the recycled view so the adapter can refill
						// it; the returned view is not used.
						adapter.getView(this.adapterHolder.index, cViewAvContentView, null);
						CViewCollectionListView cViewCollectionListView = adapter.list.getCollectionListView();
						if (cViewCollectionListView != null) {
							CViewCollectionView cViewCollectionView = adapter.list.getCollectionView();
							// Skipped when the list has no enclosing collection list view.
							cViewCollectionListView.setUpChild(cViewCollectionView, cViewCollectionView.getLeft(), true, false);
						}
					}
				}
			}
		}
	}
}
