/*
 * Play and pause click handler that toggles the player and then sets the icon from the player's
 * resulting paused state.
 */
package fi.eldelin.fuugo;

import android.view.View;

import fi.eldelin.fuugo.common.player.PlayerControl;

final class TimeLinePlayPauseListener implements View.OnClickListener {
    
    private TimeLine timeLine;

    TimeLinePlayPauseListener (TimeLine timeLine) {
        this.timeLine = timeLine;
    }

    @Override
	public final void onClick(View view) {
        
        // Toggle play/pause
        if (!PlayerControl.getInstance().isPaused()) {
            PlayerControl.getInstance().pause();
            // Pausing cancels the pending auto-hide, so the time line stays shown.
            if (timeLine.autoHide) {
                timeLine.handler.removeCallbacks(timeLine.hideTask);
            }
        } else {
            PlayerControl.getInstance().resume();
            if (timeLine.autoHide) {
                // Resuming schedules the hide task again after a delay of 3000.
                timeLine.handler.postDelayed(timeLine.hideTask, 3000);
            }
        }
        timeLine.updatePlayIcon(PlayerControl.getInstance().isPaused());
    }

}
