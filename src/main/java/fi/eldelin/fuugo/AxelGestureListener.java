package fi.eldelin.fuugo;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that feeds the touches of its view to a GestureDetector.
 * AxelGestureDetectorListener maps the detected gestures onto the callbacks below.
 */
public abstract class AxelGestureListener implements View.OnTouchListener
{
	boolean	trackingTouch	= false;
	private GestureDetector	gestureDetector;

	public AxelGestureListener()
	{
		gestureDetector = new GestureDetector(new AxelGestureDetectorListener(this));
	}

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		return gestureDetector.onTouchEvent(event);
	}

	protected abstract void onTap();

	protected abstract void onDoubleTap();

	protected abstract void onDragStart();

	protected abstract void onDragEnd();

	protected abstract boolean allowSwipe();

	/**
	 * A double tap is consumed only when this returns true; by default it is not.
	 */
	protected boolean shouldBlockGesture()
	{
		return false;
	}

	protected boolean allowLongPress()
	{
		return false;
	}
}
