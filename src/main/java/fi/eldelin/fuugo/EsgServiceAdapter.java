/*
 * Adapts a fixed number of services into horizontal pages, each holding up to the list's visible
 * count of service columns. The page count is the ceiling of serviceCount / visibleCount; for 10
 * services and 4 visible this gives 3 pages, the last holding 2 services. pages keeps one slot per
 * page; a slot stays null until getView builds that page with its headers, and removeViewAt
 * empties it again. updatePages creates slots only after the list has a width, and updatePageCount
 * resizes them later. release stops updates on loaded pages and drops the list reference.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import fi.eldelin.ce.VectorService;
import fi.eldelin.fuugo.common.graphic.AxelHorizontalListAdapter;
import fi.eldelin.fuugo.common.graphic.AxelHorizontalListView;

import java.util.Vector;

public class EsgServiceAdapter extends AxelHorizontalListAdapter {
	
	private Context context = null;
	/**
	 * One slot per page; null means the page is not built yet or was removed.
	 */
	private Vector<EsgServicePageView> pages = new Vector<EsgServicePageView>();
	private EsgServicesListView listView = null;
	/**
	 * Set once from the service vector; page count and index ranges are derived from it.
	 */
	private int serviceCount = 0;
	
	public EsgServiceAdapter(Context context, VectorService services, EsgServicesListView parent) {
		this.listView = parent;
		this.context = context;
		
		updatePages(services);
    }
	
	//Initial adapter creation
	private void updatePages(VectorService services) {
		
		this.pages.clear();
		this.serviceCount = (int)services.size();
		
		// Before layout the width is 0, so no slots are made and getCount stays 0 until
		// updatePageCount runs; visibleCount must be positive.
		if(listView.getWidth() > 0) {
			int visibleCount = listView.getVisibleCount();
			
			int pageCount = 0;
			if(serviceCount % visibleCount == 0) {
				pageCount = serviceCount / visibleCount;
			}
			else {
				pageCount = (serviceCount / visibleCount) + 1;	
			}

			for(int i = 0; i < pageCount; i++) {
				this.pages.add(null);	
			}
		}
		
		notifyDataSetChanged();
	}
	
	/**
	 * After this, listView is null, so getView, updatePageCount and refreshPageHeights can no
	 * longer be used.
	 */
	public final void release()  {
		for(EsgServicePageView page : this.pages) {
			if(page != null) {
				page.stopUpdates();
			    page.releaseProgramList();
			}
		}
		this.pages.clear();
		this.listView = null;
	}
	
	/**
	 * Throws for a position outside the slot range.
	 */
	public final boolean isPageLoaded(int position) {
		return this.pages.get(position) != null;
	}
	
	/**
	 * The content height is recomputed first, so each loaded page's list then gets heights based
	 * on the list's last index.
	 */
	public final void refreshPageHeights() {

		this.listView.setAvContentHeight();
		
		for(EsgServicePageView page : this.pages) {
			if(page != null) {
				EsgProgramList list = page.getProgramList();
				if(list != null) {
					list.setProgramHeight(listView.getLastIndex());
				}	
				page.refreshAdapter();
			}
		}
	}
	
	public final void updatePageCount() {
		/* update page count if pages already exists */
		int visibleCount = listView.getVisibleCount();
		
		int pageCount = 0;
		if(this.serviceCount % visibleCount == 0) {
			pageCount = this.serviceCount / visibleCount;
		}
		else {
			pageCount = (this.serviceCount / visibleCount) + 1;	
		}
		
		// readjust page count
		if(pages.size() != pageCount) {
			pages.clear();
			for(int i = 0; i < pageCount; i++) {
				pages.add(null);
			}
		}
		
		notifyDataSetChanged();
	}
	
    @Override
    public final View viewAt(int position) {
    	if (position >= 0 && position < this.pages.size()) {
        	return this.pages.get(position);
    	}
    	return null;
    }    

	@Override
	public final void removeViewAt(int position) {
		// An empty slot makes the next getView for this position build a fresh page.
		if (position >= 0 && position < this.pages.size()) {
			this.pages.set(position, null);
		}
		else {
			String message = "setView(" + position +") -> out of bounds, size = " + this.pages.size();	
		}	
	}
	
	@Override
	public int getCount() {
		return this.pages.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		return IGNORE_ITEM_VIEW_TYPE;
	}
	
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    
    	EsgServicePageView page = this.pages.get(position);
    	
    	// recycle/destroy view
    	if(convertView != null && page == null)
    	    this.listView.removeDetachedView(convertView, false);
    	
    	/* create new page */
        if(page == null) {
        	
        	int visibleCount = listView.getVisibleCount();
        	
        	// For position 2 and 4 visible, this gives start 8 and end 12, clamped to 10 with 10
        	// services, so the page holds 2 services.
        	int startServiceIndex =  position * visibleCount;
        	int endServiceIndex = startServiceIndex + visibleCount;
        	if(endServiceIndex > this.serviceCount)
        		endServiceIndex = this.serviceCount;
        	
        	final LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        	page = new EsgServicePageView(context, endServiceIndex - startServiceIndex, position, startServiceIndex);
        	page.setEsgServicesListView(this.listView);
        	
        	if(this.listView.getHeight() > 0) {
        		page.setLayoutParams(new AxelHorizontalListView.LayoutParams(this.listView.getWidth(), this.listView.getHeight()));
        	}
        	else {
        		page.setLayoutParams(new AxelHorizontalListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        	}
        	
        	int cellWidth = listView.getScrollPosition();
        	
        	/* fill header */
        	for(int i = startServiceIndex; i < startServiceIndex + visibleCount; i++) {
        		EsgServiceHeaderView header = (EsgServiceHeaderView) layoutInflater.inflate(R.layout.esg_header_layout, null);
        		header.setEsgServicePageView(page);
        		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cellWidth, ViewGroup.LayoutParams.FILL_PARENT);
        		// Same margins as the program cells in EsgProgramRowView, so headers line up with
        		// their columns.
        		if(i == startServiceIndex) {
        			layoutParams.leftMargin = EsgServicesListView.startOffset;
        		} else if (i == startServiceIndex + visibleCount-1) {
        			layoutParams.rightMargin = EsgServicesListView.startOffset;
        		}
        		header.setLayoutParams(layoutParams);
        		
        		if(this.getCount() > position && i < endServiceIndex) {
        			header.setHeader(i);
        		}
        		
        		page.addHeader(header);
        	}
        	
        	/* add to pages vector */
        	pages.set(position, page);
        }
        
        /* determine common layout height */
        if(this.listView.getParentAvContentHeaderHeight() == -1) {
	        if(page.getServiceCount() > 0) {
	
	        	EsgServiceHeaderView header = page.getHeader();
	        	LinearLayout logoView = (LinearLayout) header.findViewById(R.id.mainLayout);
	        	int top = logoView.getHeight();
	        	LinearLayout searchView = (LinearLayout) header.findViewById(R.id.searchView);
	        	int bottom =  searchView.getHeight();
	        	int height = top + bottom;
	        	if(height > 0) {
	        		this.listView.setParentAvContentHeaderHeight(height);
	        	}
	        }
        }
        
        return page;
    }

	@Override
	public int getViewTypeCount() {
		return 1;
	}
}
