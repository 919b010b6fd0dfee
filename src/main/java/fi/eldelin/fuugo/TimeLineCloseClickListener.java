/*
 * Close click handler of the time line. When auto-hide is on it cancels the pending hide task, and
 * it then runs the button action, if one is set, with two null arguments.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class TimeLineCloseClickListener implements View.OnClickListener {
    
    private TimeLine timeLine;

    TimeLineCloseClickListener (TimeLine timeLine) {
        this.timeLine = timeLine;
    }

    @Override
	public final void onClick(View view) {
        
        if (timeLine.autoHide) {
            timeLine.handler.removeCallbacks(timeLine.hideTask);
        }
        if (timeLine.buttonAction != null) {
            timeLine.buttonAction.perform(null, null);
        }
    }

}
