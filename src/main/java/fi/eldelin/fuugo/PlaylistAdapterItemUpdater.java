/*
 * Deferred call that, when run, tells the playlist adapter that the clip with this content's
 * object id has changed.
 */
package fi.eldelin.fuugo;

import fi.eldelin.ce.AvContent;

final class PlaylistAdapterItemUpdater implements Runnable {
	private MmgPlaylistAdapter adapter;
	private AvContent content;
	
	PlaylistAdapterItemUpdater(MmgPlaylistAdapter adapter, AvContent content) {
		this.adapter = adapter;
		this.content = content;
	}

	@Override
	public final void run() {
		adapter.notifyClipChanged(content.getObjectId());
	}
	
}// class
