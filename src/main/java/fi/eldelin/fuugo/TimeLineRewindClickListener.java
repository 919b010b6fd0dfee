/*
 * Rewind click handler. While the time line is active it seeks by -5, refreshes the progress at
 * once if the player is paused, and cancels any pending auto-hide.
 */
package fi.eldelin.fuugo;

import android.view.View;

import fi.eldelin.fuugo.common.player.PlayerControl;

final class TimeLineRewindClickListener implements View.OnClickListener {
    
    private TimeLine timeLine;

    TimeLineRewindClickListener (TimeLine timeLine) {
        this.timeLine = timeLine;
    }

    @Override
	public final void onClick(View view) {
        if (timeLine.active) {
            PlayerControl.getInstance().seekBy(-5);
            // While the player is playing, progress is refreshed by the time line's polling
            // runnable instead.
            if (PlayerControl.getInstance().isPaused()) {
                timeLine.refreshProgress();
            }
            if (timeLine.autoHide) {
                timeLine.handler.removeCallbacks(timeLine.hideTask);
            }
        }
        
    }

}
