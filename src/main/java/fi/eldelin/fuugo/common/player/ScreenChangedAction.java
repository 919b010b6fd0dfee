package fi.eldelin.fuugo.common.player;

final class ScreenChangedAction implements PlayerAction {

    /** A PlayerControl instance */
    private PlayerControl playerControl;

    
    /**
     * Creates a new ScreenChangedAction instance
     * @param playerControl A PlayerControl instance
     */
    ScreenChangedAction(PlayerControl playerControl) {
        this.playerControl = playerControl;
    }



    //
    // runnable
    /**
     * The runnable
     */
    @Override
    public final void run() {
        String str = "execute() - " + this;
        
        // With no current item, the next StartPlaybackAction always creates a new adapter instead
        // of reusing one.
        playerControl.playbackItem = null;
        
        // These steps run in this fixed order on the calling thread. The notification goes through
        // the shared PlayerControl.instance, not playerControl.
        playerControl.stopping = false;
        playerControl.adapterRunning = false;
        playerControl.clearRenderingSurface();
        PlayerControl.instance.sendNotification("fi.eldelin.fuugo.player.ScreenChanged");
        playerControl.started = false;
        playerControl.context = null;         
    }



    //
    // to string
    /**
     * Returns a string representation of the object
     * @return A string representation of the object
     */
    @Override
    public final String toString() {
        return "PlayerAction@ - screen changed action";
    }
}
