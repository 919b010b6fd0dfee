package fi.eldelin.fuugo.common.player;

/**
 * Releases the adapter's MediaPlayer for disposal.
 */
final class DisposeRunnable implements Runnable {

    /** A MediaPlayerAdapter instance */
    final MediaPlayerAdapter adapter;


    /**
     * Creates a new DisposeRunnable instance
     * @param adapter A MediaPlayerAdapter instance
     */
    DisposeRunnable(MediaPlayerAdapter adapter) {
        this.adapter = adapter;
    }
    
    
    
    //
    // runnable
    /**
     * The runnable
     */
    @Override
    public final void run() {
        String str = "dispose() - releasing mediaPlayer: " + adapter.mediaPlayer;
        
        // cleanup                
        MediaPlayerAdapter.releasePlayer(adapter);
        
        // update listener        
        DisposedRunnable disposed = new DisposedRunnable(this);
        // The notification is posted, so DisposedRunnable sets DISPOSED and notifies only after
        // the release above.
        adapter.handler.post(disposed);        
    }
}
