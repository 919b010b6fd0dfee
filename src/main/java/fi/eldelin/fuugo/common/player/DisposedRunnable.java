package fi.eldelin.fuugo.common.player;

final class DisposedRunnable implements Runnable {

    /** A DisposeRunnable instance */
    private DisposeRunnable disposer;
    
    
    /**
     * Creates a new DisposedRunnable instance
     * @param disposer A DisposeRunnable instance
     */
    DisposedRunnable(DisposeRunnable disposer) {
        this.disposer = disposer;
    }    
    
    
    
    //
    // runnable
    /**
     * The runnable
     */
    @Override
    public final void run() {
        // State is set before notifying, so the listener already sees DISPOSED. onSeeked is the
        // disposed path.
        disposer.adapter.state = PlayerAdapter.State.DISPOSED;
        disposer.adapter.listener.onSeeked(disposer.adapter);        
    }    
}
