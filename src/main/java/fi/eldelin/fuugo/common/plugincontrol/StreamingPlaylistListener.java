/*
 * Receives playlist updates and errors and posts them as tasks to the owning
 * StreamingPlaylistMediator's handler, so the work runs through that handler rather than inside
 * this callback. The mediator is held weakly, and events that arrive after it has been collected
 * are dropped.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.PlaylistListener;

import java.lang.ref.WeakReference;

final class StreamingPlaylistListener extends PlaylistListener {

	/** owner */
	WeakReference owner;

	
	StreamingPlaylistListener(StreamingPlaylistMediator mediator) {

		this.owner = new WeakReference(mediator);
		
	}

	
	/**
	 * 
	 * @see fi.eldelin.ce.PlaylistListener#notifyPlaylistError(fi.eldelin.ce.Playlist, java.lang.String, int)
	 */
	@Override
	public final void notifyPlaylistError(Playlist playlist, String errorMessage, int reason) {

		StreamingPlaylistMediator mediator = null;
		try {
			// Any exception from resolving or casting the reference leaves mediator null, so the
			// error is dropped.
			mediator = (StreamingPlaylistMediator)owner.get();
		} catch (Exception ex) {}
		if (mediator != null) {
			mediator.handler.post(new PlaylistErrorTask(this, playlist));
		}
	
	}

	
	/**
	 * 
	 * @see fi.eldelin.ce.PlaylistListener#notifyPlaylistUpdated(fi.eldelin.ce.Playlist)
	 */
	@Override
	public final void notifyPlaylistUpdated(Playlist playlist) {
	
		StreamingPlaylistMediator mediator = null;
		try {
			mediator = (StreamingPlaylistMediator)owner.get();
		} catch (Exception ex) {}
		if (mediator != null) {
			mediator.handler.post(new PlaylistUpdateTask(this, playlist));
		}
	
	}

	
}
