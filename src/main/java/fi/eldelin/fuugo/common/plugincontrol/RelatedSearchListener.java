/*
 * Playlist listener that relays playlist errors and updates to a RelatedSearchMediator without
 * keeping that mediator alive. It holds the mediator through a WeakReference. While the mediator
 * exists, it posts a RelatedSearchFailureTask or a RelatedSearchUpdateTask onto the mediator's
 * handler, so the work runs on that handler's thread rather than on the notifying thread.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.PlaylistListener;

import java.lang.ref.WeakReference;

final class RelatedSearchListener extends PlaylistListener {
	
	/**
	 * Read directly by both task classes when they run, so each task re-checks that the mediator
	 * is still alive.
	 */
	WeakReference mediatorRef;
	
	RelatedSearchListener(RelatedSearchMediator mediator) {
		this.mediatorRef = new WeakReference(mediator);
	}

	@Override
	public final void notifyPlaylistError(Playlist playList, String arg1, int arg2) {
		RelatedSearchMediator mediator = null;
		// If the get or the cast fails, mediator stays null and the event is dropped instead of
		// being thrown back to the playlist.
		try {
			mediator = (RelatedSearchMediator)mediatorRef.get();
		} catch (Exception ex) {
		}
		if (mediator != null) {
			mediator.handler.post(new RelatedSearchFailureTask(this, playList));
		}
	}
	
	@Override
	public final void notifyPlaylistUpdated(Playlist playList) {
		RelatedSearchMediator mediator = null;
		try {
			mediator = (RelatedSearchMediator)this.mediatorRef.get();
		} catch (Exception ex) {
		}
		if (mediator != null) {
			mediator.handler.post(new RelatedSearchUpdateTask(this, playList));
		}
	}	
}
