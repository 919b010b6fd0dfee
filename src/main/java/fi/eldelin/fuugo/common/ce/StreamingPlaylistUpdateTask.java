/*
 * Posted from setFocusedPlaylist; it notifies whichever playlist is focused at run time that it
 * was updated.
 */
package fi.eldelin.fuugo.common.ce;

final class StreamingPlaylistUpdateTask implements Runnable {
	
	private StreamingHandler handler;
	
	StreamingPlaylistUpdateTask(StreamingHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		StreamingHandler.focusedPlaylist.notifyPlaylistUpdated();
	}

}
