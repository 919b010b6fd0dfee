package fi.eldelin.fuugo.common.player;

final class TimeoutRunnable implements Runnable {

    /** A MediaPlayerAdapter instance */
    private MediaPlayerAdapter adapter;


    /**
     * Creates a new TimeoutRunnable instance
     * @param adapter A MediaPlayerAdapter instance
     */
    TimeoutRunnable(MediaPlayerAdapter adapter) {
        this.adapter = adapter;
    }
    


    //
    // runnable
    /**
     * The runnable
     */
    @Override
    public final void run() {
        // Removes any queued timeoutRunnable first, then reports the timeout through onAborted.
        adapter.handler.removeCallbacks(adapter.timeoutRunnable);        
        adapter.listener.onAborted(adapter);
    }
}
