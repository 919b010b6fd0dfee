package fi.eldelin.fuugo.common.player;

/**
 * Forwards adapter callbacks to the PlayerControl handlers of the owning playerControl.
 * Callers depend on the exact callback-to-handler pairing below.
 */
final class PlayerAdapterListener implements AdapterListener {

    /** A PlayerControl instance */
    private PlayerControl playerControl;

    
	PlayerAdapterListener(PlayerControl playerControl) {
	    this.playerControl = playerControl;
	}

	
	
	//
	// adapter events
	/**
	 * Callback, called by an adapter when it has been initialized
	 * @param adapter A PlayerAdapter instance
	 */
	@Override
	public final void onInitialized2(PlayerAdapter adapter) {
	    String str = "onInitialized() - " + adapter;
	    playerControl.startAdapter(adapter);        
    }

	
	/**
	 * Callback, called by an adapter when an error has occured
	 * @param adapter A PlayerAdapter instance
	 * @param reason Identifier indicating the source or type of the error
	 */
	@Override
	public final void onError2(PlayerAdapter adapter, int reason) {
		String str = "onError() - " + adapter + ", reason: " + reason;	    
	    playerControl.adapterError(adapter, reason);
	}

	
	/**
	 * Callback, called by an adapter when start has been aborted
	 * @param adapter A PlayerAdapter instance
	 */
	@Override
	public final void onPrepared(PlayerAdapter adapter) {
	    // MediaPlayerListener calls this after setting state to START_ABORTED when a start was
	    // aborted before preparation finished. The actions queued for that moment run now.
	    String str = "onStartAborted() - " + adapter;
	    PlayerControl.executeActions2(adapter);        
    }

	
	/**
	 * Callback, called by an adapter when it has started
	 * @param adapter A PlayerAdapter instance
	 */
	@Override
	public final void onStarted2(PlayerAdapter adapter) {
	    String str = "onStarted() - " + adapter;
	    playerControl.adapterStarted(adapter);
	}

	
	/**
	 * Callback, called by an adapter when it has stopped
	 * @param adapter A PlayerAdapter instance
	 */
	@Override
	public final void onStopRequested(PlayerAdapter adapter) {
	    String str = "onStopped() - " + adapter;
	    playerControl.adapterStopped(adapter);
	}
	
	
	/**
	 * Callback, called by an adapter when playback has completed
	 * @param adapter A PlayerAdapter instance
	 */
	@Override
	public final void onStopped2(PlayerAdapter adapter) {
	    // MediaPlayerListener.onCompletion calls this, so end of media reaches playbackCompleted.
	    // The adapter argument is not passed on.
	    String str = "onCompletion() - " + adapter;
	    playerControl.adapterCompleted();
    }
	
	
	/**
	 * Callback, called by an adapter when seeking has completed
	 * @param adapter A PlayerAdapter instance
	 */
	@Override
	public final void onCompleted(PlayerAdapter adapter) {
	    // Called from onSeekComplete whether paused or not, so this marks a finished seek.
	    String str = "onSeekCompleted() - " + adapter;
	    playerControl.adapterSeekCompleted();
    }
	
	
	/**
	 * Callback, called by an adapter when it has paused
	 * @param adapter A PlayerAdapter instance
	 */
	@Override
	public final void onPaused2(PlayerAdapter adapter) {
	    String str = "onPaused() - " + adapter;
	    playerControl.adapterPaused(adapter);
	}

	
	/**
	 * Callback, called by an adapter when it has resumed playback
	 * @param adapter A PlayerAdapter instance
	 */
	@Override
	public final void onResumed2(PlayerAdapter adapter) {
	    String str = "onResumed() - " + adapter;
	    playerControl.adapterResumed(adapter);
	}

	
	/**
	 * Callback, called by an adapter when it has been disposed
	 * @param adapter A PlayerAdapter instance
	 */
	@Override
	public final void onSeeked(PlayerAdapter adapter) {
	    // DisposedRunnable calls this after setting state to DISPOSED. The static reference is
	    // cleared only if this adapter is still the current one.
	    String str = "onDisposed() - " + adapter;
	    PlayerControl.clearAdapterIfCurrent(adapter);
    }
	
	
	/**
	 * Callback, called by an adapter when it has been invalidated
	 * @param adapter A PlayerAdapter instance
	 */
	@Override
	public final void onBuffering(PlayerAdapter adapter) {
	    String str = "onInvalidated() - " + adapter;
	    playerControl.adapterInvalidated(adapter);
	}


	/**
	 * Callback, called by an adapter when it has detected a slow connection
	 * @param adapter A PlayerAdapter instance
	 */
	@Override
	public final void onAborted(PlayerAdapter adapter) {
	    // TimeoutRunnable calls this when preparation times out, and it is reported as a slow
	    // connection.
	    String str = "onSlowConnection() - " + adapter;
	    playerControl.adapterSlowConnection();
	}
}
