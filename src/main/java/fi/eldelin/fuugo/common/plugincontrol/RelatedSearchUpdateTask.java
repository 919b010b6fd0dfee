/*
 * Runnable posted by RelatedSearchListener on a playlist update. It first releases the old clips
 * when new ones are flagged. Then, if the mediator is still alive, it routes by size: an empty
 * playlist goes to onPlaylistUpdated and a non-empty one to onPlaylistLoaded.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.Playlist;

final class RelatedSearchUpdateTask implements Runnable {
	
	private RelatedSearchListener owner;
	private Playlist playlist;
	
	RelatedSearchUpdateTask(RelatedSearchListener owner, Playlist playList) {
		super();
		this.owner = owner;
		this.playlist = playList;
	}
	
	@Override
	public final void run() {
		String msg;
		
		if (playlist.hasNew()) {
			msg = "notifyPlaylistUpdate - " + playlist.getTitle() + " has New Clips, releasing previous ones.";
			playlist.releaseClips();
		}
		if (owner.mediatorRef.get() != null) {
			
			// The size is read after any releaseClips call, so that call's effect decides the
			// route; size 0 is treated as nothing loaded.
			if (playlist.getSize() == 0) {
				msg = "notifyPlaylistUpdate() - failed: " + playlist.getTitle();
				((RelatedSearchMediator)owner.mediatorRef.get()).onPlaylistUpdated(playlist);
			} else {
				((RelatedSearchMediator)owner.mediatorRef.get()).onPlaylistLoaded(playlist);
			}
		}		
	}	
	
}
