/*
 * A Runnable for a playlist error reported through a StreamingPlaylistListener. If the holder's
 * owner is still present, it tells that StreamingPlaylistMediator the playlist was removed.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.Playlist;

final class PlaylistErrorTask implements Runnable {
	private StreamingPlaylistListener holder;
	private Playlist playlist;
	PlaylistErrorTask(StreamingPlaylistListener holder, Playlist playlist) {
		super();
		this.holder= holder;
		this.playlist= playlist;
	}
	public final void run() {
		String message= "notifyPlaylistError()  - " + playlist.getTitle() + ", " + playlist;
		if (holder.owner.get() != null) {
			((StreamingPlaylistMediator)holder.owner.get()).notifyPlaylistRemoved(playlist);
		}
	}
}
