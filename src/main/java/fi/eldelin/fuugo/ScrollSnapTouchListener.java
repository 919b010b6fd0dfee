/*
 * Touch listener that, when a touch ends or is cancelled, snaps the home screen scroll view to the
 * nearest page and records both the page number and the target x.
 */
package fi.eldelin.fuugo;

import android.view.MotionEvent;
import android.view.View;

final class ScrollSnapTouchListener implements View.OnTouchListener {
    
    private HomeScreenScrollView scrollView;

    ScrollSnapTouchListener (HomeScreenScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
	public final boolean onTouch(View v, MotionEvent event) {
        boolean returnV = false;
		if (event.getAction() == MotionEvent.ACTION_UP 
		|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			int sx = scrollView.getScrollX();
			// This rounds to the nearest page. For example, with pageIndex 1000 and scroll x 1600,
			// (1600 + 500) / 1000 = 2, so the view scrolls to 2000. Only up and cancel events are
			// consumed.
			scrollView.scrollOrigin = (sx + scrollView.pageIndex / 2) / 
			                          scrollView.pageIndex;
			int x = scrollView.scrollOrigin * scrollView.pageIndex;
			scrollView.smoothScrollTo(x, 0);
			scrollView.targetX = x;
			returnV = true;
		}	
        return returnV;
    }

}
