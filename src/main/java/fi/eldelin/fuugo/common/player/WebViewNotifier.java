package fi.eldelin.fuugo.common.player;

import java.lang.ref.WeakReference;

/**
 * Receives player events for a WebViewPlayerAdapter. The weak reference keeps this notifier from
 * holding the adapter in memory.
 */
final class WebViewNotifier {

    /** A WebViewPlayerAdapter weak reference */
    private WeakReference adapterRef;

    
    /**
     * Creates a new WebViewNotifier instance
     * @param adapter A WebViewPlayerAdapter instance
     */
    WebViewNotifier(WebViewPlayerAdapter adapter) {
        adapterRef = new WeakReference(adapter);
    }


    
    //
    // player events
    /**
     * Notifies that the player is buffering
     */
    public final void notifyBuffering() {
    } 


    /**
     * Notifies that end of clip has been reached 
     */
    public final void notifyClipEnded() {
       if (adapterRef.get() != null) {
           adapterRef.get();
       }                
    }


    /**
     * Notifies of a player error
     */
    public final void notifyError() {
        adapterRef.get();
    }
    
    
    /**
     * Notifies that page has been loaded
     */
    public final void notifyPageLoaded() {
    }

    
    /**
     * Notifies that playing has paused 
     */
    public final void notifyPaused() {
    } 


    /**
     * Notifies that player is ready for use 
     */
    public final void notifyPlayerReady() {
    }

    
    /**
     * Notifies that playing has started
     */
    public final void notifyPlaying() {
       // The adapter may already have been collected, and in that case the playing event is
       // dropped.
       if (adapterRef.get() != null) {
           ((WebViewPlayerAdapter)adapterRef.get()).playerStarted();
       }
    } 
    
    
    /**
     * Notifies that clip has been cued
     */
    public final void notifyQued() {
    } 


    /**
     * Notifies that the player has not started
     */
    public final void notifyUnstarted() {
    } 
}
