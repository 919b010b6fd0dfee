/*
 * A Runnable for a playlist update reported through a StreamingPlaylistListener. It releases the
 * clips when the playlist has new content, then tells the holder's StreamingPlaylistMediator, if
 * that mediator is still present, that the playlist was updated.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.Playlist;

final class PlaylistUpdateTask implements Runnable {
	private StreamingPlaylistListener holder;
	private Playlist playlist;
	PlaylistUpdateTask(StreamingPlaylistListener holder, Playlist playlist) {
		super();
		this.holder= holder;
		this.playlist= playlist;
	}
	public final void run() {
		if (playlist.hasNew()) {
			String message= "notifyPlaylistUpdated() - playlist.hasNew() == true for playlist  " + playlist.getName();
			playlist.releaseClips();
		} else {
			String message= "notifyPlaylistUpdated() - playlist.hasNew() == false for playlist " + playlist.getName();
		}
		if (holder.owner.get() != null) {
			((StreamingPlaylistMediator)holder.owner.get()).notifyPlaylistUpdated(playlist);
		}
	}
}
