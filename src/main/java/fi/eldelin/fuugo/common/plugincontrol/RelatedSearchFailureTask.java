/*
 * Runnable posted by RelatedSearchListener when a playlist reports an error; when it runs, it
 * passes the failed playlist to the mediator's onPlaylistUpdated, but only if the weakly held
 * mediator still exists.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.Playlist;

final class RelatedSearchFailureTask implements Runnable {
	
	private RelatedSearchListener owner;
	private Playlist playlist;
	RelatedSearchFailureTask(RelatedSearchListener owner, Playlist playList) {
		super();
		this.owner = owner;
		this.playlist = playList;
	}
	
	@Override
	public final void run() {
		// The mediator is fetched again at run time because it may have been collected between
		// posting and running.
		if (owner.mediatorRef.get() != null) {
			String msg = "notifyPlaylistUpdateFailed() - " + this.playlist.getTitle() + ", " + this.playlist;
			((RelatedSearchMediator)owner.mediatorRef.get()).onPlaylistUpdated(playlist);
		}
	}		
	
}
