/*
 * A ListView for one provider's results that also acts as its own scroll listener and recycler
 * listener. setSViewProviderView has to be called before setProvider or any scroll-state change,
 * because both read the owning view. setProvider reloads the provider's clips from App's
 * search-result playlists through that view's setAvContents. When scrolling stops, the first
 * visible position and its pixel offset are saved into the outer provider adapter's ListData,
 * which the owning view reads later to restore the position.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import fi.eldelin.ce.Provider;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AxelGridListPos;

import java.util.Vector;

public class SViewSearchResultList extends ListView implements AbsListView.OnScrollListener, AbsListView.RecyclerListener
{
	private SViewProviderView providerView;
	private int itemHeight = 0;
	public SViewSearchResultList(Context applicationContext, AttributeSet attrs)
	{
		super(applicationContext, attrs);
		setVerticalFadingEdgeEnabled(false);
		// A fully transparent cache color hint, so the list assumes no solid background behind its
		// rows while scrolling.
		setCacheColorHint(0x00000000);
		
		setOnScrollListener(this);
		setRecyclerListener(this);
	}
	public final SViewProviderView getProviderView()
	{
		return providerView;
	}
	
	/**
	 * Public entry point to the protected layoutChildren, used by
	 * SViewProviderView.releaseResultList.
	 */
	public final void relayout()
	{
		layoutChildren();
	}
	
	@Override
	public void detachAllViewsFromParent()
	{
		super.detachAllViewsFromParent();
	}
	@Override
	protected void finalize()
	{
    }
	@Override
	public void invalidateViews()
	{
		super.invalidateViews();
	}
	@Override
	protected void layoutChildren()
	{
		super.layoutChildren();
	}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) 
	{
		super.onLayout(changed, l, t, r, b);
	}
	/**
	 * Frees a ClipView's images when the recycler parks it; views of other types are left as they
	 * are.
	 */
	@Override
	public void onMovedToScrapHeap(View view) 
	{
		if(view instanceof ClipView)
    	{
    		ClipView thumbView = (ClipView)view;
    		thumbView.releaseImages();
    	}
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) 
	{
	
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		if(getContext() instanceof SearchPreview)
		{
			// Runs only inside a SearchPreview, once scrolling is idle and at least one row
			// exists.
			if(scrollState == OnScrollListener.SCROLL_STATE_IDLE && getCount() > 0)
	    	{
	    		System.gc();
	    		SViewProviderListView providerList = providerView.getProviderListView();
	    		if(null != providerList)
	    		{
	    			SViewProviderAdapter providerAdapter = (SViewProviderAdapter)providerList.getAdapter();
	    			if(null != providerAdapter)
	    			{
	    				try
	    				{	
	    					// Saves the position, the top of the first child and the provider
	    					// name, then applies that same position again. Any exception, for
	    					// example when getChildAt(0) returns null, is swallowed and leaves the
	    					// earlier saved data in place.
	    					providerAdapter.setListData(providerView.getProviderIndex(), new AxelGridListPos.ListData(getFirstVisiblePosition(), getChildAt(0).getTop(), providerView.getProvider().getName()));
	    					setSelectionFromTop(getFirstVisiblePosition(), getChildAt(0).getTop());
	    				}
	    				catch(Exception ex){}
	    			}
	    		}
	    	}
		}
	}
	@Override
	public void removeAllViewsInLayout()
	{
    	super.removeAllViewsInLayout();
    }
	@Override
	public void removeDetachedView(View child, boolean animate)
	{
    	super.removeDetachedView(child, animate);
    }
	@Override
	public void setDivider(Drawable divider)
	{
		super.setDivider(divider);
	}
	@Override
	public void setDividerHeight(int height)
	{
		super.setDividerHeight(height);
	}
	

	public void setItemHeight(int itemHeight) 
	{
		this.itemHeight = itemHeight;
	}

	/**
	 * The provider argument is not read; the clips come from the playlist at the owning view's
	 * index. The existing adapter is cleared, all clips (0 to size) are handed to setAvContents,
	 * and that same adapter is refreshed. If there was no adapter before, setAvContents creates
	 * one, and it is not refreshed here.
	 */
	public void setProvider(Provider provider)
	{
		
		ClipAdapter adapter = (ClipAdapter)getAdapter();
		if(null != adapter)
		{
			adapter.clearAdapter();
		}

		int providerIndex = providerView.getProviderIndex();
		Vector clips = App.getSearchResultPlaylists().getClipsOfPlaylist(providerIndex);
		
		providerView.setAvContents(clips, 0, clips.size());		

		if(null != adapter)
		{
			adapter.refreshData();
		}
		
	}	
	public void setSViewProviderView(SViewProviderView sViewProviderView) 
	{
		this.providerView = sViewProviderView;
	}
	/**
	 * After moving the selection, lays out the rows straight away when any exist, instead of
	 * waiting for the next layout pass.
	 */
	@Override
	public void setSelectionFromTop(int position, int y)
	{
		super.setSelectionFromTop(position, y);
		if(getChildCount() > 0)
		{
			layoutChildren();
		}
	}

}
