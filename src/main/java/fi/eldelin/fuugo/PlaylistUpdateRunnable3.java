/*
 * Deferred call that, when run, tells the stored playlist to notify that it has been updated.
 */
package fi.eldelin.fuugo;

import fi.eldelin.ce.Playlist;

final class PlaylistUpdateRunnable3 implements Runnable {
	private MmgClipList list;
	private Playlist playlist;
	
	PlaylistUpdateRunnable3(MmgClipList list, Playlist playlist) {
		this.list = list;
		this.playlist = playlist;
	}

	@Override
	public final void run() {
		playlist.notifyPlaylistUpdated();
	}
	
}// class
