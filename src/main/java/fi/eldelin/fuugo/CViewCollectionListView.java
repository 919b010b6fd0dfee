package fi.eldelin.fuugo;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.common.graphic.AxelHorizontalListView;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

import java.util.Date;

/**
 * CViewCollectionListView displays list of collection views. This holder
 * list can contain more than one collection.
 * 
 * @see CViewCollectionView
 * @see EsgMmgParentAvContentListView
 */
public class CViewCollectionListView extends
		EsgMmgParentAvContentListView implements AxelHorizontalListView.OnScrollListener {
	private StreamingHandler streamingHandler = null;
	private double scrollSpeed = 0;
	private long lastScrollTime = new Date().getTime();
	private int firstVisiblePosition = 0;
	private int firstVisibleOffset = 0;
	private Handler handler = new Handler();

	/**
	 * Basic contructor for objects
	 * 
	 * @param context
	 *            Context environment of this class
	 * @param streamingHandler
	 *            parent streamingHandler
	 */
	public CViewCollectionListView(Context context, StreamingHandler streamingHandler) {
		super(context);
		setSpacing(spacing);
		this.streamingHandler = streamingHandler;
		setOnScrollListener(this);
	}

	/**
	 * Estimates scroll speed in pixels per second from how far the first visible item moved since
	 * the previous event.
	 */
	@Override
	public final void onScroll(final int firstVisibleItem,
			final int visibleItemCount) {
		long eventTime = new Date().getTime();

		if (visibleItemCount > 0) {
			int currentOffset = getChildAt(0).getLeft();

			// lastScrollTime is set at construction and after every event, so this holds unless
			// the clock reads zero or less.
			if (lastScrollTime > 0) {
				/*
				 * calculating the items scrolled in integer number to avoid
				 * inaccuracies from float calculations
				 */
				long scrolledItems = (firstVisiblePosition - firstVisibleItem);
				// scrollPosition is the item stride set in onSizeChanged. Example: stride 200,
				// item 3 at offset -10 moving to item 4 at offset -20 gives -1 * 200 - (-10 - -20)
				// = -210 pixels.
				long traveledPixels = scrolledItems * scrollPosition - (firstVisibleOffset - currentOffset);
				long timeBetweenEvents = eventTime - lastScrollTime;
				// Two events in the same millisecond would divide by zero, so they are skipped.
				// The long is widened to double for this comparison.
				if (timeBetweenEvents != 0.0d) {
					if (traveledPixels != 0) {
						double speedPps = (traveledPixels * 1000.0d) / timeBetweenEvents;
						// Each new sample is averaged with the previous value, so older samples
						// fade by half per event. For example, 0 followed by 800 pps gives 400.
						scrollSpeed = (scrollSpeed + speedPps) / 2;
					}
				}
			}

			// The position and offset only advance when a child exists, but the time base below
			// advances on every event.
			firstVisiblePosition = firstVisibleItem;
			firstVisibleOffset = currentOffset;
		}

		lastScrollTime = eventTime;
	}

	/** {@inheritDoc} */
	@Override
	public final void onScrollSettled(final int firstVisibleItem, final int visibleItemCount,
			final int totalItemCount) {
		// Every settled scroll resets the speed average to zero.
		scrollSpeed = 0;

		CViewCollectionAdapter adapter = ((CViewCollectionAdapter) getAdapter());
		if (adapter != null) {
			// The preload runs 500 ms after the scroll settles. Runnables are not removed here, so
			// every settled scroll queues its own.
			handler.postDelayed(new CollectionPreloadRunnable(this, firstVisibleItem, visibleItemCount, totalItemCount), 500);
		}
	}

	@Override
	protected void finalize() {
	}

	/**
	 * Get current scroll speed
	 * @return double with speed information
	 */
	public final double getScrollSpeed() {
		return scrollSpeed;
	}

	/**
	 * Recalculates the item width when this view spans the full display width
	 */
	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		final Point p = AxelMeasureTool.getDisplaySize();
	    // The layout is only recalculated when this view is as wide as the display's longer side.
	    // Any other width goes straight to the parent.
	    if (Math.max(p.x, p.y) != w) {
			super.onSizeChanged(w, h, oldw, oldh);
			return;
	    }

		// A result of 0 leaves scrollPosition and visibleCount unchanged.
		final int calculatedWidth = AxelMeasureTool.rowsNeeded(w, itemWidth, startOffset, spacing);

		if (calculatedWidth != 0) {
			scrollPosition = calculatedWidth;
			// Integer division. For example, w=1280, startOffset=40 and itemWidth=300 gives (1280 -
			// 80) / 300 = 4.
			visibleCount = (w - (startOffset * 2)) / itemWidth;
			
			final CViewCollectionAdapter adapter = (CViewCollectionAdapter) getAdapter();
			if (adapter != null && adapter.getCount() > 0) {
				// Before any child is laid out, the first adapter view is sized to the new stride
				// instead of notifying the adapter.
				if (getChildCount() == 0) {
					View view = adapter.getView(0, null, null);
					AxelHorizontalListView.LayoutParams viewLayout = new AxelHorizontalListView.LayoutParams(scrollPosition, h);
					((CViewCollectionView) view).setLayoutParams(viewLayout);
					super.onSizeChanged(w, h, oldw, oldh);
					return;
				}
				adapter.notifyDataSetChanged();
			}
		}

		super.onSizeChanged(w, h, oldw, oldh);
	}

	/** {@inheritDoc} */
	@Override
	public void removeDetachedView(final View child, final boolean animate) {
		super.removeDetachedView(child, animate);
	}

	@Override
	public void setAvContentHeight() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final CViewAvContentView cViewAvContentView = (CViewAvContentView) inflater.inflate(R.layout.ce_cviewpagecontentview, null);
		if (cViewAvContentView != null) {
			cViewAvContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			// lastIndex receives the measured height of one inflated content view, or 0 if
			// inflation gave nothing.
			lastIndex = cViewAvContentView.getMeasuredHeight();
		} else {
			Log.e("CViewCollectionListView", "cViewAvContentView not found");
			lastIndex = 0;
		}
	}

	protected void layout(int deltaX, boolean animate) {
		// This override always throws, so nothing may route layout through it.
		throw new AbstractMethodError();
	}
}
