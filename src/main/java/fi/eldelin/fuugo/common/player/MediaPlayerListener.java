/*
 * Receives MediaPlayer callbacks for one MediaPlayerAdapter and turns them into adapter state
 * changes and calls on the adapter's listener. onPrepared cancels the adapter's timeout, then
 * either starts playback, seeks to a saved position, or marks the start as aborted. After a seek,
 * onSeekComplete finishes the start unless the adapter is paused. onError also cancels the
 * timeout, then posts an ErrorTask to the adapter's handler. Buffering progress is kept in
 * bufferedPercent, which reset() clears.
 */
package fi.eldelin.fuugo.common.player;

import android.media.MediaPlayer;
import android.util.Log;

final class MediaPlayerListener implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {

    /** A MediaPlayerAdapter instance */
    final MediaPlayerAdapter adapter;

    /** Maximum attempts limit */
    private final int maxAttempts;

    /** The pending attempts counter */
    private int pendingCount;

    /** The buffered percent value */
    int bufferedPercent;


    /**
     * Creates a new MediaPlayerListener instance
     * @param adapter A MediaPlayerAdapter instance
     */
    MediaPlayerListener(MediaPlayerAdapter adapter) {
        this.adapter    = adapter;
        // The limit is fixed at three for every instance.
        this.maxAttempts = 3;
    }



    //
    // media player events
    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        // Progress is recorded only while playback is stopped; a report lower than the stored
        // value leaves it unchanged, so 40 followed by 30 keeps 40.
        if(!mediaPlayer.isPlaying()){
            if(bufferedPercent > percent){
                String str = "onBufferingUpdate() - amounbuffered (" + bufferedPercent + ") < percent(" + percent + ")";       
            } else {
                bufferedPercent = percent;                
            }            
        }
    }
    

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        String str = "onCompletion() - MediaPlayer: " + mediaPlayer;
        adapter.listener.onStopped2(adapter);        
    }

    
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        String str = "onError() - MediaPlayer: " + mediaPlayer + ", what: " + what + ", extra: " + extra + ", state: " + adapter.state;
        // Cancelling the timeout keeps a late TimeoutRunnable from reporting onAborted for a
        // player that has already failed.
        adapter.handler.removeCallbacks(adapter.timeoutRunnable);        
        ErrorTask errorTask = new ErrorTask(this, extra);
        adapter.handler.post(errorTask);
        // Returning true tells MediaPlayer the error is handled, so it does not also call
        // onCompletion.
        return true;
    }
    
    
    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        String str = "onInfo() - " + what + ", " + extra;
        boolean handled = false;            

        // Returning false reports every info event as unhandled.
        return handled;
    }
    
    
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        try {
            // reset timeout
            pendingCount = 0;
            // Preparation finished, so the pending start timeout no longer applies.
            adapter.handler.removeCallbacks(adapter.timeoutRunnable);          
            
            // start / seek
            if (!adapter.startAborted) {
                // For a saved position such as 5000, the player seeks to 5000 and the position is
                // reset; start is deferred to onSeekComplete.
                if (adapter.position != 0) {
                    String str = "onPrepared() - continue from position: " + adapter.position;
                    mediaPlayer.seekTo(adapter.position);
                    MediaPlayerAdapter.resetPosition(adapter);                    
                } else {
                    String str = "onPrepared() - start MediaPlayer: " + mediaPlayer;
                    mediaPlayer.start();                    
                    adapter.state = PlayerAdapter.State.STARTED;
                    adapter.listener.onStarted2(adapter);                    
                }                
            } else {
                // An aborted start leaves the player prepared but not started, and the listener
                // runs whatever was queued for that moment.
                adapter.state = PlayerAdapter.State.START_ABORTED;
                adapter.listener.onPrepared(adapter);                
            }
            
        } catch (Exception e) {
            Log.e("MediaPlayerAdapter", "onPrepared() - " + e.toString());
            e.printStackTrace();
            // Any failure during start or seek is reported as an error with reason 0.
            adapter.listener.onError2(adapter, 0);            
        }
    }
    
    
    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        // start according to paused state
        if (!adapter.paused) {
            mediaPlayer.start();            
            adapter.listener.onCompleted(adapter);                            
            adapter.listener.onStarted2(adapter);                            
        } else {
            adapter.listener.onCompleted(adapter);                                
        }
        // The state becomes STARTED even when the adapter is paused and playback was not started.
        adapter.state = PlayerAdapter.State.STARTED;
    }

    
    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        try {
            // The dimensions are read from the player rather than from the callback arguments.
            int mWidth  = mediaPlayer.getVideoWidth();
            int mHeight = mediaPlayer.getVideoHeight();                
            // A zero width or height means the video size is not known yet, so that report is
            // skipped.
            if (mWidth != 0 && mHeight != 0) {
                String str = "onVideoSizeChanged() - w: " + mWidth + ", h: " + mHeight + ", MediaPlayer: " + mediaPlayer;                    
                if (adapter.surfaceView != null) {
                    int svw = adapter.surfaceView.getWidth();
                    int svh = adapter.surfaceView.getHeight();
                    str = "onVideoSizeChanged() - SurfaceView geometry - w: " + svw + ", h: " + svh;
                }
            }            
        } catch (Exception e) {
            Log.e("MediaPlayerAdapter", "onVideoSizeChanged() - " + e.toString());
            e.printStackTrace();
        }
    }


    /**
     * Resets the listener status values
     */
    public final void reset() {
        // Clearing the value lets the next item's buffering count up from 0.
        bufferedPercent = 0;
    }
}
