/*
 * Drives animated horizontal scrolling of an AxelHorizontalListView as a Runnable posted to the
 * view. fling and scrollBy start the Scroller and post this object. Each run reads the Scroller's
 * new x, shifts the children by the change since the last frame, and reposts itself until the
 * Scroller ends or the list sets scrollStopped. finishScrolling then snaps to a child when asked,
 * reports onScroll with the first position and child count, and resets scroll state when no snap
 * happened. The scrolling flag is cleared only through clearScrolling.
 */
package fi.eldelin.fuugo.common.graphic;

import android.widget.Scroller;

final class ListScroller implements Runnable
{
	private int scrollTarget;
	private AxelHorizontalListView listView;
	private boolean scrolling;
    Scroller scroller;

	public ListScroller(AxelHorizontalListView ahlv)
	{
		this.listView = ahlv;
		this.scrolling = false;
		this.scroller = new Scroller(ahlv.getContext());
	}

	final void finishScrolling(boolean go, boolean backwards)
	{
        this.scroller.forceFinished(true);
        if (go) {
        	this.listView.snapToChild(backwards);
        }
        if (this.listView.childrenBoundariesListener != null)
        {
        	this.listView.getChildCount();
        }
        if (this.listView.scrollListener != null) {
        	AxelHorizontalListView.OnScrollListener listener = this.listView.scrollListener;
            int first = this.listView.firstPosition;
            int count = this.listView.getChildCount();
            int items = this.listView.getCount();
            listener.onScroll(first, count);
        }
        if (!go) {
        	this.listView.resetScrollState();
        }
	}

	private void cancelPending()
	{
		this.listView.removeCallbacks(this);
	}

	public final void fling(int velocity)
	{
		if (velocity == 0) {
			return;
		}
		this.scrolling = true;
		cancelPending();
		int offset;
		// The fling starts at one end of the 0 to Integer.MAX_VALUE range so it has room to
		// travel. Negative velocity starts at the top and yields positive deltas in run; positive
		// velocity starts at 0 and yields negative deltas.
		if (velocity < 0) {
			offset = 2147483647;
		}else{
			offset = 0;
		}
		this.scrollTarget = offset;
		this.scroller.fling(offset, 0, velocity, 0, 0, 2147483647, 0, 2147483647);
		this.listView.post(this);
	}

	public final void stop(boolean go, boolean backwards)
	{
		this.listView.removeCallbacks(this);
		finishScrolling(go, backwards);
	}

	public final boolean isScrolling()
	{
		return this.scrolling;
	}

	public final void clearScrolling()
	{
		this.scrolling = false;
	}

	public final void scrollBy(int distance)
	{
		if (distance == 0) return;
		this.scrolling = true;
		cancelPending();
		this.scrollTarget = 0;
		// The Scroller moves from 0 to -distance, and run shifts by the previous x minus the
		// current one, so the shifts add up to distance; for example, 100 ends at x -100 after
		// +100 of shifting.
		this.scroller.startScroll(0, 0, -distance, 0, this.listView.animationDuration);
		this.listView.post(this);
	}

	@Override
	public final void run()
	{
		if (this.listView.getCount() == 0) {
			finishScrolling(true, false);
			return;
		}
		this.scrolling = true;
		Scroller scroller = this.scroller;
		boolean busy = scroller.computeScrollOffset();

		int current = scroller.getCurrX();
		int delta = this.scrollTarget - current;
		if (delta > 0)
		{
			this.listView.motionPosition = this.listView.firstPosition;
			// Caps one frame's shift below the inner width; with a width of 500 and 10 px of
			// padding on each side, the cap is 479.
			if (this.listView.limitScrollStep) {
				delta = Math.min(
					this.listView.getWidth() - this.listView.getPaddingLeft() - this.listView.getPaddingRight() - 1,
					delta);
			}
		} else {
			int limit = this.listView.getChildCount() - 1;
			this.listView.motionPosition = (limit + this.listView.firstPosition);

			if (this.listView.limitScrollStep) {
				delta = Math.max(
					-(this.listView.getWidth() - this.listView.getPaddingRight() - this.listView.getPaddingLeft() - 1),
					delta);
			}
		}
		this.listView.shiftChildren(delta);

		if ((!busy) || (this.listView.scrollStopped)) {
			// Backwards is true when x fell during the scroll, as in a negative-velocity fling or
			// a positive scrollBy.
			finishScrolling(this.listView.snapEnabled, this.scroller.getStartX() > this.scroller.getFinalX());
			if (this.listView.childrenBoundariesListener != null)
			{
				this.listView.getChildCount();
			}
		} else {
			this.scrollTarget = current;
			this.listView.post(this);
			if (this.listView.scrollListener != null) {
				AxelHorizontalListView.OnScrollListener listener = this.listView.scrollListener;
	            int first = this.listView.firstPosition;
	            int count = this.listView.getChildCount();
	            int items = this.listView.getCount();
	            listener.onScroll(first, count);
	        }
		}
	}

}
