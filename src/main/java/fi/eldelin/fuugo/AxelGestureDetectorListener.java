/*
 * Translates Android gesture-detector callbacks into calls on an AxelGestureListener and keeps
 * that listener's trackingTouch flag in step with the touch: it is set on down and cleared after a
 * fling or a long press. A fling is sorted by its dominant axis and its direction into one of four
 * listener calls.
 */
package fi.eldelin.fuugo;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class AxelGestureDetectorListener extends GestureDetector.SimpleOnGestureListener
{

	private AxelGestureListener	listener	= null;

	AxelGestureDetectorListener(AxelGestureListener axelGestureListener)
	{
		super();
		this.listener = axelGestureListener;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent arg0)
	{
		// The listener's shouldBlockGesture result decides whether the double tap counts as
		// consumed.
		return listener.shouldBlockGesture();
	}

	@Override
	public final boolean onDown(MotionEvent e)
	{
		// Marks the listener as tracking a touch; returning true consumes the down event.
		this.listener.trackingTouch = true;
		return true;
	}

	@Override
	public final boolean onFling(MotionEvent movementStart, MotionEvent movementEnd, float vX, float vY)
	{
		// Deltas are start minus end in raw screen coordinates, so a negative value means the
		// finger moved right or down: start x 100 and end x 300 give deltaX -200.
		float deltaY = movementStart.getRawY() - movementEnd.getRawY();
		float deltaX = movementStart.getRawX() - movementEnd.getRawX();

		// The larger absolute delta wins, and a tie goes to the vertical branch. Rightward calls
		// onTap, leftward onDoubleTap, downward onDragStart and upward onDragEnd.
		if (Math.abs(deltaX) > Math.abs(deltaY))
		{
			if (deltaX < 0)
				listener.onTap();
			else
				listener.onDoubleTap();
		}
		else
		{
			if (deltaY < 0)
				listener.onDragStart();
			else
				listener.onDragEnd();
		}
		this.listener.trackingTouch = false;
		return true;
	}

	@Override
	public final void onLongPress(MotionEvent arg0)
	{
		listener.allowLongPress();
		this.listener.trackingTouch = false;
	}

	@Override
	public final boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3)
	{
		// Every scroll is consumed without any action.
		return true;
	}

	@Override
	public final void onShowPress(MotionEvent arg0)
	{
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e)
	{
		this.listener.allowSwipe();
		return true;
	}

}
