/*
 * Playlist listener for a CePlaylistControl that holds its owner weakly. While the owner lives,
 * each update is posted as a PlaylistMatchTask onto the owner's handler; errors are ignored. items
 * and count are shared state reached through synchronized accessors, and count is only zeroed
 * here.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.PlaylistListener;

import java.lang.ref.WeakReference;
import java.util.Vector;

final class WeakPlaylistListener extends PlaylistListener {
	
	private WeakReference owner;
	Vector items;
	int count;
	
	WeakPlaylistListener(CePlaylistControl owner){
		super();
		this.owner = new WeakReference(owner);
		this.items = null;
	}
	
	@Override
	public final void notifyPlaylistError(Playlist arg0, String arg1, int arg2) {
	}
	final synchronized void resetCount() {
		count = 0;
	}
	final synchronized void setItems(Vector items) {
		this.items = items;;
	}	
	final synchronized int getCount() {
		return count;
	}	
	@Override
	public final void notifyPlaylistUpdated(Playlist playList) {
		CePlaylistControl control = null;
		try {
			control = (CePlaylistControl)owner.get();
		} catch (Exception ex) { }
		// If the owner has been collected, or the get or cast fails, the update is dropped.
		if (control != null) {
			control.handler.post(new PlaylistMatchTask(this, playList));
		}
	}
	
}
