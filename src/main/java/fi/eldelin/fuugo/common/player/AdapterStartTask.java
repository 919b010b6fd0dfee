package fi.eldelin.fuugo.common.player;

/**
 * Runnable that disposes the adapter it was built with by calling dispose2 when run.
 */
final class AdapterStartTask implements Runnable {

    /** A PlayerControl instance */
    private PlayerControl playerControl;
    private PlayerAdapter adapter;    


    /**
     * Creates a new AdapterStartTask instance
     * @param playerControl A PlayerControl instance
     * @param adapter A PlayerAdapter instance
     */
    AdapterStartTask(PlayerControl playerControl, PlayerAdapter adapter) {
        this.playerControl = playerControl;
        this.adapter       = adapter;
    }



    //
    // runnable
    /**
     * The runnable
     */
    @Override
    public final void run() {
        // Disposes this task's own adapter, not whatever PlayerControl.adapter holds when it runs,
        // so it can still dispose a replaced adapter.
        adapter.dispose2();    
    }
}
