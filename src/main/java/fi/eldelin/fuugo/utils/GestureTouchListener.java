/*
 * Touch listener that feeds each MotionEvent to a GestureDetector and always returns true. The
 * view's own touch handling, including click listeners, therefore never sees the event.
 */
package fi.eldelin.fuugo.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class GestureTouchListener implements View.OnTouchListener {

	private GestureDetector gestureDetector;

	GestureTouchListener(GestureDetector gestureDetector) {
		this.gestureDetector = gestureDetector;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// interpret simple touch up, touch down, move...
		gestureDetector.onTouchEvent(event);

		return true;
	}
}
