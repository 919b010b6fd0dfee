package fi.eldelin.fuugo.common.plugincontrol;

/**
 * Holds the mediator strongly, unlike the weak listeners, so it stays reachable until this runs.
 */
final class PlaylistUpdateRunnable implements Runnable {

	/** playlist mediator */
	private StreamingPlaylistMediator mediator = null;
	

	/**
	 * PlaylistUpdateRunnable constructor
	 * 
	 * @param mediator
	 */
	PlaylistUpdateRunnable(StreamingPlaylistMediator mediator) {

		this.mediator = mediator;

	}

	
	/**
	 * Notifies the mediator's playlist about the update
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {

		// The mediator and its playlist must be non-null when this runs.
		mediator.playlist.notifyPlaylistUpdated();
		
	}
	
}
