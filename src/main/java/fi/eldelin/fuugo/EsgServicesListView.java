/*
 * Pages horizontally through the guide's service pages and sizes them. A fling moves currentPage
 * by one, stops the updates of the page being left and refreshes and starts those of the new page,
 * when those pages are loaded. onSizeChanged gives every page the full size when the view spans
 * the display's longer side. setAvContentHeight measures one program cell, whose height the pages
 * use for their rows, and requestedDate keeps the last date passed to scrollPageToDate or
 * setRequestedDate.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import fi.eldelin.fuugo.common.graphic.AxelHorizontalListView;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.widgets.card.CardHandler;

import java.util.Date;

public class EsgServicesListView extends EsgMmgParentAvContentListView {

	/**
	 * Starts as now with minutes set to zero; seconds are kept.
	 */
	private Date requestedDate = new Date();
	private int currentPage = 0;
	
	public EsgServicesListView(Context context) {
		super(context);
		requestedDate.setMinutes(0);
	}
	
	public final void scrollPageToDate(Date date, int i)
	{
		EsgServicePageView view = (EsgServicePageView) getAdapter().getView(i, null, null);
		view.scrollToDate(date);			
		requestedDate = date;
	}
	
	public final Date getRequestedDate() {
		return requestedDate;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		try {
	        CardHandler ch = CardHandler.getInstance();

			// With an active card, the hosting EsgMmgView reloads its data on any fling; the
			// context must be that activity.
			if (ch.getActiveCardId() >= 0) {
				EsgMmgView mmgView = (EsgMmgView)getContext();
				mmgView.refreshData();
			}
				
			// A gesture that moves more than wideWidth vertically is not a page swipe.
			if (Math.abs(e1.getY() - e2.getY()) > wideWidth) {
				return false;
			}
			
			// A swipe needs horizontal distance above narrowWidth and speed above mediumWidth; on
			// the last page, or the first when going back, nothing changes.
			if ((e1.getX() - e2.getX()) > narrowWidth &&
					Math.abs(velocityX) > mediumWidth) {
				// Right to left
				if (currentPage < getCount() - 1) {
					currentPage++;

					EsgServiceAdapter adapter = (EsgServiceAdapter) getAdapter();			
					if (adapter.isPageLoaded(currentPage - 1)) {
						EsgServicePageView pageView = (EsgServicePageView) adapter.getView(currentPage - 1, null, null);
						if (pageView != null) {
							pageView.stopUpdates();
						}
					}
					if (adapter.isPageLoaded(currentPage)) {
						EsgServicePageView pageView = (EsgServicePageView) adapter.getView(currentPage, null, null);
						if (pageView != null) {
							pageView.refreshAdapter();
							pageView.startUpdates();
						}
					}
					setItemPosition(currentPage, 3);
				}
			} else if ((e2.getX() - e1.getX()) > narrowWidth && 
					Math.abs(velocityX) > mediumWidth) {
				// Left to right
				if (currentPage > 0) {
					currentPage--;

					EsgServiceAdapter adapter = (EsgServiceAdapter) getAdapter();			
					if (adapter.isPageLoaded(currentPage + 1)) {
						EsgServicePageView pageView = (EsgServicePageView) adapter.getView(currentPage + 1, null, null);
						if (pageView != null) {
							pageView.stopUpdates();
						}
					}
					if (adapter.isPageLoaded(currentPage)) {
						EsgServicePageView pageView = (EsgServicePageView) adapter.getView(currentPage, null, null);
						if (pageView != null) {
							pageView.refreshAdapter();
							pageView.startUpdates();
						}
					}
					setItemPosition(currentPage, 3);
				}
			}
    	} catch (Exception e) {			
			// A failure is only logged; the method returns false in every case, so the fling is
			// never consumed here.
			Log.e(EsgServicesListView.class.getName(), "onFling failed at page " + currentPage, e);
		}
		
		return false;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		Point displaySize = AxelMeasureTool.getDisplaySize();
		
		// Not laid out across the whole landscape width, so just do the basic stuff
		if (Math.max(displaySize.x, displaySize.y) != w) {
			super.onSizeChanged(w, h, oldw, oldh);
			return;
		}
		// Example: w 1280, startOffset 40 and itemWidth 200 give visibleCount (1280 - 80) / 200 =
		// 6.
		int unitsWithinWidth = AxelMeasureTool.unitsPerRow(w, itemWidth, startOffset);
		
		if (unitsWithinWidth != 0) {
			scrollPosition = unitsWithinWidth;
			visibleCount = (w - startOffset * 2) / itemWidth;	
				
			EsgServiceAdapter adapter = (EsgServiceAdapter) getAdapter();
			if (adapter != null) {
				// The page count is refreshed first, so with no pages the default handling runs
				// alone.
				adapter.updatePageCount();
				if (adapter.getCount() == 0) { 
					// No pages yet
							super.onSizeChanged(w, h, oldw, oldh);
					return;
				}
								
				// initial creation
				if (getChildCount() == 0) {
					// Before any child exists, only page 0 gets full-size layout params and the
					// default handling lays it out.
					EsgServicePageView view = (EsgServicePageView) adapter.getView(0, null, null);
					view.setLayoutParams(new AxelHorizontalListView.LayoutParams(w, h));					
					super.onSizeChanged(w, h, oldw, oldh);
					return;
				}				
				
				// Each existing page gets the new size and is set up again at its current left.
				for (int i = 0; i < getChildCount(); i++) {
					EsgServicePageView pageView = (EsgServicePageView) getChildAt(i);
					if (pageView == null) {
						continue;
					}
					
					LayoutParams lp = new AxelHorizontalListView.LayoutParams(w, h);
					pageView.setLayoutParams(lp);		

					setUpChild(pageView, pageView.getLeft(), true, false);
				}
			}
		}

		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	@Override
	public void removeDetachedView(View view, boolean animate) {
		super.removeDetachedView(view, animate);
	}

	@Override
	protected void layout(int delta, boolean animate) {
		throw new AbstractMethodError();
	}

	@Override
	public void setAvContentHeight() {
		// Inflates one program cell of the current view type, measures it unconstrained and keeps
		// its height in lastIndex, which EsgServicePageView passes to setProgramHeight.
		Context context = getContext();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		EsgProgramCellView esgProgramCellView;
		
		if (((EsgMmgView)context).getViewType() == "DESC_VIEW") {
			esgProgramCellView = (EsgProgramCellView) inflater.inflate(
					R.layout.esg_program_desc_cell, null);			
		} else {
			esgProgramCellView = (EsgProgramCellView) inflater.inflate(
					R.layout.esg_program_graph_cell, null);			
		}
		if (null != esgProgramCellView) {
			esgProgramCellView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			lastIndex = esgProgramCellView.getMeasuredHeight();
		} else {
		    Log.e(EsgServicesListView.class.getName(), "esgProgramCellView not found");
		}
	}
	
	public void setRequestedDate(Date date) {
		requestedDate = date;
	}
}
