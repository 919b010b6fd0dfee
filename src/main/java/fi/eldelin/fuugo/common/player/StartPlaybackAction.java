package fi.eldelin.fuugo.common.player;

import fi.eldelin.ce.AvContent;

final class StartPlaybackAction implements PlaybackAction {

    /** A PlayerControl instance */
    private PlayerControl playerControl;

    /** An AvContent instance */
    private AvContent content;


    /**
     * Creates a new StartPlaybackAction instance
     * @param playerControl A PlayerControl instance
     * @param content An AvContent instance
     */
    StartPlaybackAction(PlayerControl playerControl, AvContent content) {
        this.playerControl = playerControl;
        this.content       = content;
    }



    //
    // runnable
    /**
     * The runnable
     */
    @Override
    public final void run() {
        // Concatenating this calls toString, which reads content.getTitle(), so a null content
        // fails here before any state changes.
        String str = "execute() - " + this;
        PlaybackItem playbackItem = playerControl.playbackItemFor(content);        
        // An adapter is reused only if one exists, an item is already set, and the old and new
        // items share a player type. This must be computed before playbackItem is overwritten
        // below.
        boolean reuse = PlayerControl.adapter != null && playerControl.playbackItem != null && PlaybackItem.getPlayerType(playerControl.playbackItem) == PlaybackItem.getPlayerType(playbackItem);                
        playerControl.playbackItem = playbackItem;

        // to reuse or not to reuse, that is the question        
        if (reuse) {
            str = "execute() - reuse adapter: " + PlayerControl.adapter;
            // On reuse, the same adapter restarts with the new item.
            PlayerControl.adapter.start2(playbackItem);            
        } else {
            str = "execute() - create new Adapter: " + PlayerControl.adapter;
            // Replaces the static adapter reference. Any previous adapter is not disposed here.
            PlayerControl.adapter = playerControl.createAdapter2(playerControl.context, playbackItem);            
        }        
    }



    //
    // to string
    /**
     * Returns a string representation of the object
     * @return A string representation of the object
     */
    @Override
    public final String toString() {
        String str = "PlayAction@ - start playback - target: " + content.getTitle() + " , object: @" + Integer.toHexString(hashCode());
        return str;
    }
}
