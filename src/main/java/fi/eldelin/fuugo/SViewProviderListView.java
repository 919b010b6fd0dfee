/*
 * Horizontal list of provider columns that tracks its own scroll speed and sizes its columns.
 * onScroll averages pixel-per-second samples into scrollVelocity; SViewProviderAdapter.getView
 * reads it and fills a column's list data only when it is zero, which onScrollSettled ensures by
 * resetting it and posting a prefetch 500 ms later. onSizeChanged recalculates column width and
 * visible count once the width matches the display's longer side. setAvContentHeight measures a
 * clip view and stores its height in lastIndex, which the adapter passes to setItemHeight.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fi.eldelin.ce.ResourceListener;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.common.graphic.AxelHorizontalListView.LayoutParams;
import fi.eldelin.fuugo.common.graphic.AxelHorizontalListView.OnScrollListener;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

import java.util.Date;

public class SViewProviderListView extends EsgMmgParentAvContentListView implements OnScrollListener {

	private StreamingHandler streamingHandler = null;
	
    // What kind of scroll velocity we were in during previous sample
 	private double scrollVelocity = 0.0;
 	// Time of the previous scroll sample
 	private long lastScrollTime = (new Date()).getTime();
        
 	// Position of the previous scroll sample
 	private int lastFirstVisible = 0;
 	/**
 	 * Left edge of child 0 at the previous sample, in pixels.
 	 */
 	private int lastOffset = 0;

 	Handler handler = new Handler();

 	ResourceListener resourceListener = null;

 	public SViewProviderListView(final Context context, StreamingHandler streamingHandler) {
 		super(context);
 		resourceListener = new ResourceLoadListener(this);
 		
 		setSpacing(spacing);
 		
 		this.streamingHandler = streamingHandler;
 		
 		this.setOnScrollListener(this);
 	}

 	@Override
 	protected void finalize() {
 	}

 	@Override
 	public final void onScroll(int scroll, int rst) {
 		// Samples are taken only when rst is positive, reading the left edge of child 0 as the
 		// current offset.
 		long timeNow = (new Date()).getTime();

 		if (rst > 0) {
 			View child = getChildAt(0);
 			int top = child.getLeft();

 			if (lastScrollTime > 0) {
 				long scrollDist;

 				// Current pos & last pos, as well as distance in pixels
 				// to work out px/s
 				// scroll distance * default column width - whatever is the grid
 				// movement
 				scrollDist = (lastFirstVisible - scroll) * scrollPosition
 						- (lastOffset - top);
 				// Example: first visible stays 2 and the offset moves from -10 to -70, so
 				// scrollDist is 0 - (-10 - -70) = -60 px; over 20 ms that is -3000 px/s.
 				long scrollTime = (timeNow - lastScrollTime);

 				// A zero interval is skipped to avoid dividing by zero; zero distance leaves the
 				// velocity unchanged.
 				if (scrollTime != 0 && scrollDist != 0) {
 					double currentScrollV = scrollDist * 1000d / scrollTime;
 					// Averaging with the previous value halves the weight of older samples: -3000
 					// after 0 gives -1500.
 					scrollVelocity = (scrollVelocity + currentScrollV) / 2d;
 				}
 			}

 			// Record position,time to get next time
 			lastFirstVisible = scroll;
 			lastOffset = top;
 		}

 		// Time is updated even when no sample was taken, so the next interval starts here.
 		lastScrollTime = timeNow;
 	}

 	@Override
 	public final void onScrollSettled(int state, int lastScrollState, int currentScrollState) {
 		// Reset scroll velocity
 		scrollVelocity = 0d;
 		
 		// The velocity is already zero, so columns built from now on get list data; the prefetch
 		// runs 500 ms later and only when an adapter is set.
 		SViewProviderAdapter adpr = (SViewProviderAdapter) getAdapter();
 		if (adpr != null) {
 			handler.postDelayed(new ListViewPrefetchRunnable(this, state,
 					lastScrollState, currentScrollState), 500);
 		}
 	}

 	public final double getScrollVelocity() {
 		return scrollVelocity;
 	}

 	@Override
 	public void removeDetachedView(View child, boolean animate) {
 		super.removeDetachedView(child, animate);
 	}

 	@Override
 	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
 		Point windowSize = AxelMeasureTool.getDisplaySize();
 		
 		// while changing orientation uses width, width is the correct
 		// value after the orientation change has been made
 		
 		int maxSize = Math.max( windowSize.x, windowSize.y );
 		
 		// Sizes that differ from the longer display side pass straight to the superclass without
 		// recalculation.
 		if ( maxSize != w )
 			super.onSizeChanged(w, h, oldw, oldh);
 		else
 		{
 			// A non-zero rowsNeeded result becomes scrollPosition, the column width the adapter
 			// uses; e.g. w 1280, startOffset 40, itemWidth 300 gives visibleCount (1280 - 80) /
 			// 300 = 4.
 			int weeks = AxelMeasureTool.rowsNeeded(w, itemWidth, startOffset, spacing);
 	
 			if (weeks != 0) {
 				scrollPosition = (weeks);
 				visibleCount = ((w - startOffset * 2) / (itemWidth));
 	
 				SViewProviderAdapter adpr = (SViewProviderAdapter) getAdapter();
 				if (adpr != null && adpr.getCount() > 0) {
 	
 					// With no children yet, column 0 is built directly and sized to scrollPosition
 					// by h, and the method returns without notifying the adapter.
 					if (getChildCount() == 0) {
 	
 						// Lay out the first view before the list has children
 						SViewProviderView v = (SViewProviderView) adpr.getView(0,
 								null, null);
 						v.setLayoutParams(new LayoutParams(scrollPosition, h));
 						super.onSizeChanged(w, h, oldw, oldh);
 						return;
 					}
 					adpr.notifyDataSetChanged();
 				}
 			}
 			super.onSizeChanged(w, h, oldw, oldh);
 		}
 	}

 	protected void layout(final int pos, final boolean forceRecalculation) {
 		throw new AbstractMethodError();
 	}

 	@Override
 	public void setAvContentHeight() {

 		LayoutInflater inflater = (LayoutInflater) getContext()
 				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 		final ClipView sViewSearchResultView = (ClipView) inflater.inflate(
 				R.layout.clipview, null);
 		if (sViewSearchResultView != null) {
 			// Both specs are UNSPECIFIED, so the clip view reports its natural height.
 			sViewSearchResultView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
 					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

 			// The adapter's setItemHeight calls receive this height through getLastIndex.
 			lastIndex = sViewSearchResultView.getMeasuredHeight();
 		} else {
 			Log.e("SViewProviderListView","sViewSearchResultView not found");
 			// If inflation yields nothing, item height falls back to 0.
 			lastIndex = 0;
 		}
 	}
       
}
