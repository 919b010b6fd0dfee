/*
 * Polling runnable for an active time line. It updates the play icon and the buffered mark,
 * refreshes progress only while playing, and schedules the next poll. Once the time line is
 * inactive, polling stops.
 */
package fi.eldelin.fuugo;

import fi.eldelin.fuugo.common.player.PlayerControl;

final class TimeLineUpdateRunnable implements Runnable {
    
    private TimeLine timeLine;

    TimeLineUpdateRunnable (TimeLine tl) {
        timeLine = tl;
    }

    @Override
	public final void run() {
        if (timeLine.active) {
            timeLine.updatePlayIcon(PlayerControl.getInstance().isPaused());
            // For example, a duration of 600000 at 25 percent buffered gives 150000. The
            // multiplication comes first so that the integer division loses less.
            int position = PlayerControl.getDuration() * PlayerControl.getBufferedPercent() / 100;
            timeLine.seekBar.setSecondaryProgress(position);
            if (PlayerControl.getInstance().isPaused()) {
                timeLine.schedulePoll();
            } else {
                timeLine.refreshProgress();
                timeLine.schedulePoll();
            }
        }
    }

}
