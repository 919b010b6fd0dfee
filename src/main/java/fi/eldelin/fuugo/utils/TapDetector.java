/*
 * Turns single and double taps on a view into ButtonAction calls. createTouchListener builds a
 * GestureDetector around a new TapDetector and wraps it in a GestureTouchListener for the caller
 * to set on the view. The detector then calls onSingleTapConfirmed or onDoubleTap here.
 */
package fi.eldelin.fuugo.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import fi.eldelin.fuugo.utils.ButtonFactory.ButtonAction;

public final class TapDetector extends GestureDetector.SimpleOnGestureListener {

	private final ButtonAction singleTapAction;
	private final ButtonAction doubleTapAction;

	/**
	 * Private, so instances come only from createTouchListener; either action may be null.
	 */
	private TapDetector(ButtonAction singleTapAction,
			ButtonAction doubleTapAction) {
		this.singleTapAction = singleTapAction;
		this.doubleTapAction = doubleTapAction;
	}

	public static View.OnTouchListener createTouchListener(View touchableView, ButtonAction singleTapAction,
			ButtonAction doubleTapAction) {
		// Only the view's context is used here; the returned listener is not attached, so the
		// caller must set it on the view.
		GestureDetector gestureDetector = new GestureDetector(touchableView.getContext(), new TapDetector(singleTapAction, doubleTapAction));
		return new GestureTouchListener(gestureDetector);
	}

	@Override
	public final boolean onDoubleTap(MotionEvent event) {
		boolean eventConsumed = false;
		if (doubleTapAction != null) {
			// Actions get null for both playlist and clip, so any content they need has to be held
			// by the action itself.
			doubleTapAction.perform(null, null);
			eventConsumed = true;
		}
		// Returns false when no double-tap action is set, leaving the event unconsumed.
		return eventConsumed;
	}

	@Override
	public final void onLongPress(MotionEvent event) {
		// nothing in this implementation
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent event) {
		boolean eventConsumed = false;
		// GestureDetector confirms a single tap only once no second tap follows within the
		// double-tap timeout, so single-tap actions run after that delay.
		if (singleTapAction != null) {
			singleTapAction.perform(null, null);
			eventConsumed = true;
		}
		return eventConsumed;
	}
}
