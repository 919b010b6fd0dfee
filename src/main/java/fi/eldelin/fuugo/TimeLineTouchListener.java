/*
 * Touch listener that consumes every touch on the time line by returning true, so the view's own
 * touch handling never runs.
 */
package fi.eldelin.fuugo;

import android.view.MotionEvent;
import android.view.View;

final class TimeLineTouchListener implements View.OnTouchListener {
    
    private TimeLine timeLine;

    TimeLineTouchListener (TimeLine timeLine) {
        this.timeLine = timeLine;
    }

    @Override
	public final boolean onTouch(View v, MotionEvent event) {
        
        // ignore all touch events on time line
        
        return true;
    }

}
