package fi.eldelin.fuugo.common.player;

/**
 * Releases the adapter's MediaPlayer, then notifies through InvalidateTask.
 */
final class InvalidateRunnable implements Runnable {

    /** A MediaPlayerAdapter instance */
    final MediaPlayerAdapter adapter;


    /**
     * Creates a new InvalidateRunnable instance
     * @param adapter A MediaPlayerAdapter instance
     */
    InvalidateRunnable(MediaPlayerAdapter adapter) {
        this.adapter = adapter;
    }

    
    
    //
    // runnable
    /**
     * The runnable
     */
    @Override
    public final void run() {
        String str = "invalidate() - releasing mediaPlayer: " + adapter.mediaPlayer;        
        
        // cleanup                
        MediaPlayerAdapter.releasePlayer(adapter);
        
        // update listener        
        InvalidateTask invalidateTask = new InvalidateTask(this);
        // The notification is posted to the handler, so it runs only after the release above has
        // finished.
        adapter.handler.post(invalidateTask);
    }
}
