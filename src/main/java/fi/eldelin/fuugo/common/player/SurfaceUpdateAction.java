package fi.eldelin.fuugo.common.player;

import android.view.ViewGroup;

/**
 * Player action that swaps the rendering surface PlayerControl uses. It only stores the reference
 * and does no drawing or reattaching itself.
 */
final class SurfaceUpdateAction implements PlayerAction {

    /** A PlayerControl instance */
    private PlayerControl playerControl;

    /** A ViewGroup implementation */
    private ViewGroup renderingSurface;


    /**
     * Creates a new SurfaceUpdateAction instance
     * @param playerControl A PlayerControl instance
     * @param renderingSurface A ViewGroup implementation
     */
    SurfaceUpdateAction(PlayerControl playerControl, ViewGroup renderingSurface) {
        this.playerControl   = playerControl;
        this.renderingSurface = renderingSurface;
    }



    //
    // runnable
    /**
     * The runnable
     */
    @Override
    public final void run() {
        String str = "execute() - setRenderingSurface() - " + renderingSurface;
        // The surface, null included, is stored as given with no check.
        playerControl.renderingSurface = renderingSurface;
    }



    //
    // to string
    /**
     * Returns a string representation of the object
     * @return A string representation of the object
     */
    @Override
    public final String toString() {
        return "PlayerAction@ - update rendering surface";
    }
}
