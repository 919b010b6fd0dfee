/*
 * Runnable that refreshes the tab's clips for a playlist and clip, and then refreshes the selected
 * clip once that list is rebuilt.
 */
package fi.eldelin.fuugo.view.extras;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;

final class PlaylistSelectTask implements Runnable {
	private ExtrasPlaylistTab tab;
	private Playlist playlist;
	private Clip clip;
	
	PlaylistSelectTask(ExtrasPlaylistTab tab, Playlist playlist, Clip clip) {
		this.tab = tab;
		this.playlist = playlist;
		this.clip = clip;
	}
	
	@Override
	public void run() {
		tab.refreshClips(this.playlist, this.clip);
		tab.refreshSelectedClip();
	}
}
