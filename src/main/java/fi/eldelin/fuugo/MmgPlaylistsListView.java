/*
 * Horizontal list of playlist columns that measures its own scroll speed. The adapter reads that
 * speed to defer clip loading while the list moves. When scrolling settles the speed is reset to
 * zero, and a preload task is posted after 500 ms. When the list is as wide as the display's
 * longer side, onSizeChanged computes the column width and visible count and fills or refreshes
 * the columns. setAvContentHeight measures one clip item layout and stores its height for the clip
 * lists.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import fi.eldelin.ce.ResourceListener;
import fi.eldelin.fuugo.common.graphic.AxelHorizontalListView;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

import java.util.Date;

public class MmgPlaylistsListView extends EsgMmgParentAvContentListView implements  AxelHorizontalListView.OnScrollListener{

	private double scrollVelocity = 0;
	private long lastScrollTime = new Date().getTime();
	private int lastScrollPos = 0;
	private int lastScrollLeft = 0;
	
	Handler handler = new Handler();
   
	public MmgPlaylistsListView(Context context) {
		super(context);
		// Shared with every column: MmgPlaylistView.setClips hands this listener to each new
		// ClipAdapter for thumbnails.
		resourceListener = new PlaylistResourceListener(this);
		setSpacing(spacing);
		setOnScrollListener(this);
	}
	
	@Override
	protected void finalize () {
	}
	
	// Averages the scroll speed in pixels per second
	@Override
	public final void onScroll(int firstVisiblePosition, int visibleCount) {
		long time = new Date().getTime();
		if (visibleCount > 0) {
			int left = getChildAt(0).getLeft();
			if (lastScrollTime > 0L) {
				// Pixels moved, with scrollPosition as the column width. Example: width 700, going
				// from position 2 at left -100 to position 3 at left -50 gives -700 + 50 = -650.
				long distance = (lastScrollPos - firstVisiblePosition) * scrollPosition - (lastScrollLeft - left);
				long elapsed = time - lastScrollTime;
				if (elapsed != 0.0 && distance != 0L) {
					// The new sample is averaged with the previous speed. Example: -650 px in 100
					// ms is -6500 px/s, and with a previous speed of 0 it becomes -3250.
					scrollVelocity = (distance * 1000.0 / elapsed + scrollVelocity) / 2.0;
				}
			}
			lastScrollPos = firstVisiblePosition;
			lastScrollLeft = left;
		}
		// The time is always updated, even when no children are visible, so the next sample
		// measures only the latest interval.
		lastScrollTime = time;
	}
	
	@Override
	public final void onScrollSettled(int childWidth, int lastChild, int i) {
		// Zero speed lets getView bind clip data again.
		scrollVelocity = 0;
		if(((MmgPlaylistAdapter)this.getAdapter()) != null)
			handler.postDelayed(new PlaylistPreloadTask(this, childWidth, lastChild, i), 500);
	}
	
	public final double getScrollVelocity() {
		return scrollVelocity;
	}
	
	@Override
	protected void onSizeChanged(int nw, int nh, int ow, int oh) {
        // Check if we are in horizontal mode
        Point displaySize = AxelMeasureTool.getDisplaySize();
        
        // Only a width equal to the display's longer side triggers the column setup; any other
        // size goes straight to the superclass.
        if(Math.max(displaySize.x, displaySize.y) != nw)
        	super.onSizeChanged(nw, nh, ow, oh);
        else {
        	// check if adapter is set, populate mmgPlaylistView
            int rows =
            AxelMeasureTool.rowsNeeded(nw, this.itemWidth, this.startOffset, this.spacing);
            if (rows != 0) {
				// The number returned by rowsNeeded becomes scrollPosition, which the adapter and
				// onScroll use as the column width.
				this.scrollPosition = rows;
				// Example: width 1280, start offset 40 and item width 300 give (1280 - 80) / 300 =
				// 4 visible columns.
				this.visibleCount = (nw - (this.startOffset * 2))/this.itemWidth; // both sides
				MmgPlaylistAdapter listAdapter = (MmgPlaylistAdapter)this.getAdapter();
				if (listAdapter != null && listAdapter.getCount() > 0) {
					if(this.getChildCount() == 0) {
						// With no children yet, the first column is created directly and sized to
						// the column width and the new height before the superclass handles the
						// size change.
						MmgPlaylistView view = 
							(MmgPlaylistView)listAdapter.getView(0, null, null);
                        view.getLayoutParams().width = this.scrollPosition;
                        view.getLayoutParams().height = nh;
                        super.onSizeChanged(nw, nh, ow, oh);
                        return;
					} else
						listAdapter.notifyDataSetChanged();
				}
            }
		    super.onSizeChanged(nw, nh, ow, oh);
        }
    }
	
	@Override
	public void setAvContentHeight() {
		Context context = getContext();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		if(context instanceof EsgMmgView) {
			ClipView temp;
			// Each view type inflates a different clip layout; anything unrecognised falls back to
			// the logo layout.
			if(((EsgMmgView) context).getViewType() == "DESC_VIEW")
				temp = (ClipView) inflater.inflate(R.layout.mmgclipitemdesc, null);
			else if(((EsgMmgView) context).getViewType() == "PREVIEW_VIEW")
				temp = (ClipView) inflater.inflate(R.layout.mmgclipitempreview, null);
			else
				temp = (ClipView) inflater.inflate(R.layout.mmgclipitemlogo, null);
		
			if(temp != null){
				temp.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				// The unconstrained measured height is stored in lastIndex, which the adapter
				// passes to each clip list's setItemHeight.
				lastIndex = temp.getMeasuredHeight();
			} else {
				Log.e("MmgPlaylistsListView", "mmgClipView not found");
				lastIndex = 0;
			}
		}
	}
	
	protected void layout(int viewCount, boolean startFromLeft) {
		// This list does not support this layout entry point; any call throws.
		throw new AbstractMethodError();
	}

	@Override
	public void removeDetachedView(View child, boolean animate) {
		// The override is public, widening the protected ViewGroup method so that
		// MmgPlaylistAdapter can detach columns.
		super.removeDetachedView(child, animate);
	}


	ResourceListener resourceListener = null;
	
}
