/*
 * Runnable that, when run, refreshes the tab's clip list for the given playlist and clip, with no
 * extra selection refresh.
 */
package fi.eldelin.fuugo.view.extras;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;

final class ClipSelectTask implements Runnable {
	private ExtrasPlaylistTab tab;
	private Playlist playlist;
	private Clip clip;

	ClipSelectTask(ExtrasPlaylistTab tab, Playlist playlist, Clip clip) {
		this.tab = tab;
		this.playlist = playlist;
		this.clip = clip;
	}

	@Override
	public void run() {
		tab.refreshClips(this.playlist, this.clip);
	}

}
