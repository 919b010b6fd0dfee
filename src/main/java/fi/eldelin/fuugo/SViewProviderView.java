/*
 * A LinearLayout that shows one provider's part of a search preview: a header with the provider
 * name and an optional arrow, progress bars, a no-results text and a list of clip or playlist
 * rows. After inflation, findViews has to run first, and setSViewProviderListView has to run
 * before any method that reads the outer provider list's adapter. providerIndex selects both the
 * provider in that adapter and the playlist returned by SearchPreview.playlistAt, and the saved
 * scroll position for that index lives in the adapter's ListData. setAvContentListData wires up
 * the result list, which then loads its rows back through setAvContents.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Provider;
import fi.eldelin.fuugo.common.AxelGridListPos;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

import java.util.Vector;

public class SViewProviderView extends LinearLayout {
	SViewSearchResultList resultList=null;
	SViewProviderListView providerListView=null;
	ProgressBar      moreProgressBar;
	ProgressBar      progressBar;
    private TextView titleView;
    private LinearLayout clickArea;
    private LinearLayout headerLayout;
    private LinearLayout arrowContainer;
    private ImageView arrowImage;
    /**
     * Stays -1 until updateProvider stores a position; unregisterListener checks for -1 before it
     * looks up a playlist.
     */
    int                  providerIndex = -1;
    private LinearLayout containerLayout;
	private SViewPlaylistListener playlistListener=null;
	private AxelTextView noResultsView;
	Provider provider = null;

	private SViewProviderRefreshRunnable pendingRunnable = null;
	/**
	 * Created with the view, so it posts to the looper of the thread that constructed the view.
	 */
	protected Handler handler = new Handler();
	public SViewProviderView(Context context, AttributeSet attrs) {
		super(context, attrs);
    }
	
	/**
	 * Needs the layout's children to exist already, because each lookup searches this view's
	 * subtree. Most other methods dereference these fields, and releaseResultList later sets
	 * resultList back to null.
	 */
	public final void findViews()
	{
		titleView = (TextView)findViewById(R.id.sviewprovidertitle);
        
        clickArea = (LinearLayout)findViewById(R.id.sviewprovidertitlecontainer);
        containerLayout = (LinearLayout)findViewById(R.id.sviewproviderviewcontainer);
	    headerLayout = (LinearLayout)findViewById(R.id.sviewproviderheader);
	    progressBar = (ProgressBar)findViewById(R.id.searchprogressbar);
    	resultList  = (SViewSearchResultList)findViewById(R.id.avcontentlist);
    	arrowImage = (ImageView)findViewById(R.id.arrowimage);
    	arrowContainer = (LinearLayout)findViewById(R.id.arrowcontainer);
    	moreProgressBar = (ProgressBar)findViewById(R.id.moreprogress);
    	noResultsView = (AxelTextView)findViewById(R.id.noresultstextview);
	}

	
	/**
	 * Stores position, then reads the provider at that index from the outer adapter in two ways:
	 * getProvider and the getProviders list. If either is null, or their names differ, the saved
	 * scroll data for the index is replaced with a fresh ListData and this.provider is written
	 * back, and true is returned. Otherwise false is returned and the saved position is kept.
	 */
	public final boolean updateProvider(int position)
	{
		boolean isNew = false;
		SViewProviderAdapter adapter = (SViewProviderAdapter)providerListView.getAdapter();
		providerIndex = position;
		Provider newProvider = adapter.getProvider(providerIndex);
		this.provider = (Provider)adapter.getProviders().get(providerIndex);
		if(null == newProvider || null == this.provider)
    	{
    		isNew = true;
    	}
		else if(!newProvider.getName().equals(this.provider.getName()))
		{
			isNew = true;
		}
		
		if(isNew)
		{
			AxelGridListPos.ListData data = new AxelGridListPos.ListData();
			adapter.setListData(providerIndex, data);
			adapter.setProvider(providerIndex, this.provider);
		}
		
		return isNew;
	}
	
	public final AxelTextView getNoResultsView()
	{
		return noResultsView;
	}

	public final Provider getProvider() 
	{
		return provider;
	}

	public final int getProviderIndex() 
	{
		return providerIndex;
	}
	
	/**
	 * Creates a new listener on each call and keeps only the latest one, so unregisterListener can
	 * remove only that instance. The info string is passed to the playlist together with the
	 * listener.
	 */
	public final void registerListener()
	{
		
		playlistListener = new SViewPlaylistListener(this);
		Playlist playlist = SearchPreview.playlistAt(providerIndex);
		String info = "SViewProviderView playlist index=" + providerIndex +  " ->" + playlist.getTitle() + " Listener:" + playlistListener.toString() + "  Activity:" + getContext().getClass() + " - " + getContext().toString();
		playlist.addListener(playlistListener, info);
	}
	
	/**
	 * Does nothing if no listener was registered or the index was never set. The stored listener
	 * reference is not cleared afterwards.
	 */
	public final void unregisterListener()
	{
		if(null != playlistListener && -1 != providerIndex)
		{
			Playlist tmpPlaylist = SearchPreview.playlistAt(providerIndex);
			if (tmpPlaylist != null)
			{
				String info = "Removing SViewProviderListener from playlist index = " + providerIndex +  " --> " + tmpPlaylist.getTitle();
				tmpPlaylist.removeListener(playlistListener);
			}
		}
	}
	@Override
	protected void finalize()
	{
    }
	/**
	 * Removes only pendingRunnable's queued posts from handler; other callbacks on the same
	 * handler stay queued.
	 */
	public final void cancelPendingRunnable()
	{
		if(null != pendingRunnable)
		{
			handler.removeCallbacks(pendingRunnable);
		}
	}
	
	/**
	 * Returns quietly if the list was released or has no adapter yet; otherwise the ClipAdapter
	 * detaches its thumbnail listeners.
	 */
	public final void unregisterThumbListeners()
	{
		if(null == resultList)
    	{
    		String error = "can't unRegisterThumbImagesListeners  sViewSearchResultList == null for SViewProviderView:" + toString();
    		return;
    	} 
    	else
    	{
	    	ClipAdapter sViewSearchResultAdapter = (ClipAdapter)resultList.getAdapter();
	    	if(null == sViewSearchResultAdapter)
	    	{
	    		String error = "can't unRegisterThumbImagesListeners  sViewSearchResultAdapter == null for SViewProviderView:" + toString();
	    		return;
	    	}
	    	sViewSearchResultAdapter.unregisterThumbListeners();
    	}
	}
	/**
	 * Clears the adapter's data and unhooks it, strips the child views, runs one layout pass and
	 * then drops the list reference. From then on getResultList returns null, setAvContents logs
	 * an error and returns, and restoreScrollPosition and onWindowVisibilityChanged do nothing,
	 * until findViews runs again.
	 */
	public final void releaseResultList()
	{
		if(null != resultList)
		{	
			ClipAdapter adapter = (ClipAdapter)resultList.getAdapter();
			if(null == adapter)
			{
				resultList = null;
			}
			else
			{
				adapter.clearAdapter();
				resultList.setAdapter(null);
				int childCount = resultList.getChildCount();
				resultList.detachAllViewsFromParent();
				for (int i = 0; i < childCount; i++)
				{
					View child = resultList.getChildAt(i);
					resultList.removeDetachedView(child, false);
				}
				
				resultList.removeAllViewsInLayout();
				resultList.relayout();
				resultList = null;
			}
		}
	}

	public final SViewProviderListView getProviderListView() 
	{
		return providerListView;
	}
	
	public final ProgressBar getMoreProgressBar() 
	{
		return moreProgressBar;
	}
	
	

	public final SViewSearchResultList getResultList() 
	{
		return resultList;
	}
	
	/**
	 * Reloads the adapter's data first, so the row count reflects the current results, then
	 * applies the scroll data saved for providerIndex.
	 */
	public final void restoreScrollPosition()
	{
		if(null != resultList)
		{
			ClipAdapter adapter = (ClipAdapter)resultList.getAdapter();
        	if(null != adapter)
        	{
        		adapter.refreshData();
        		SViewProviderAdapter providerListAdapter = (SViewProviderAdapter)providerListView.getAdapter();
        		if(null != providerListAdapter)
        		{
        			AxelGridListPos.ListData positionData = providerListAdapter.getListData(providerIndex);
        			
        			// Only indices 1 to getCount()-1 are restored. With 10 rows, a saved index of
        			// 0 or 12 leaves the list where it is.
        			if(positionData.index > 0 && positionData.index < resultList.getCount())
        			{
        				resultList.setSelectionFromTop(positionData.index, positionData.offset);    					
        			}
        		}
        	}
		}
	}
	
	/**
	 * When the window becomes visible again, each progress bar that is showing is switched to
	 * INVISIBLE and back to VISIBLE in the same call. This covers the load-more bar, the main bar
	 * while the list is empty, and each visible row's bar once rows exist.
	 */
	@Override
	public void onWindowVisibilityChanged (int visibility)
	{
		if(visibility == VISIBLE)
		{
			if(null != resultList)
			{
				if(moreProgressBar.getVisibility() == VISIBLE)
				{
					moreProgressBar.setVisibility(INVISIBLE);
					moreProgressBar.setVisibility(VISIBLE);
				}
				if(resultList.getCount() == 0)
				{
					if(progressBar.getVisibility() == VISIBLE)
					{
						progressBar.setVisibility(INVISIBLE);
						progressBar.setVisibility(VISIBLE);
						progressBar.postInvalidate();
					}
					
				}
				else
				{
					for(int i=0;i<resultList.getChildCount();i++)
					{
						ClipView clipView = (ClipView)resultList.getChildAt(i);
						if(null != clipView)
						{
							ProgressBar progress = clipView.getProgressBar();
							if(null != progress)
							{
								if(progress.getVisibility() == VISIBLE)
								{
									progress.setVisibility(INVISIBLE);
									progress.setVisibility(VISIBLE);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Links the result list to this view before calling resultList.setProvider, because
	 * setProvider reads getProviderIndex from this view. setProvider calls setAvContents, which
	 * hides the progress bar shown just before it.
	 */
	public void setAvContentListData()
	{
		resultList.setSViewProviderView(this);
    	resultList.setVerticalScrollBarEnabled(false);
    	
    	resultList.setOnItemClickListener(new SViewProviderItemClickListener(this));
    	resultList.setOnItemLongClickListener(new SViewProviderLongClickListener(this));
    	
    	progressBar.setVisibility(VISIBLE);
    	resultList.setProvider(provider);
    	Playlist playlist = SearchPreview.playlistAt(providerIndex);
		if(null != playlist)
		{
			// The no-results text is shown only when the playlist reports no further pages and
			// holds zero items. A playlist that is still loading more is left alone.
			if(!playlist.hasMore() && playlist.getSize() == 0)
			{
				setNoResults();
			}
		}
		SViewProviderAdapter providerListAdapter = (SViewProviderAdapter)providerListView.getAdapter();
		if(null != providerListAdapter)
		{
			// Same 1 to count-1 rule as restoreScrollPosition, applied after the rows were just
			// loaded.
			AxelGridListPos.ListData position = providerListAdapter.getListData(providerIndex);
			if(position.index > 0 && position.index < resultList.getCount())
			{
				resultList.setSelectionFromTop(position.index, position.offset);    					
			}
		}
	}
	
	/**
	 * Hides both progress bars, then creates a ClipAdapter on first use and gives it the outer
	 * list's thumbnail listener. The context must be a SearchPreview, or the cast throws.
	 */
	public void setAvContents(Vector contentsInfo, int from, int to) 
	{
		progressBar.setVisibility(INVISIBLE);
		moreProgressBar.setVisibility(INVISIBLE);
		
		if(null == resultList)
		{
			Log.e(SViewProviderView.class.getSimpleName(), "cant setAvContents before setAvContentListData !!");
			return;
		}
		else
		{
			ClipAdapter adapter = (ClipAdapter)resultList.getAdapter();
			if(null == adapter)
			{
				adapter = new ClipAdapter(getContext(), resultList);
				adapter.thumbListener = providerListView.resourceListener;
				resultList.setAdapter(adapter);
			}

			int mode = ((SearchPreview)getContext()).getMode();
			
			// Modes 1 and 3 expect Playlist items; modes 0, 2 and 4 expect Clip items. If the
			// first element has the other type, the method returns without touching the adapter
			// and without calling updateView. An empty vector passes the check. Any other mode
			// skips the adapter but still calls updateView.
			if(mode == 1 || mode == 3)
			{
				if(contentsInfo.size() >0 && !(contentsInfo.get(0) instanceof Playlist))
				{
					return;
				}
				adapter.setPlaylistData(contentsInfo, from, to);
			}
			else if(mode == 0 || mode == 2)
			{
				if(contentsInfo.size() >0 && !(contentsInfo.get(0) instanceof Clip))
				{
					return;
				}
				adapter.setClipContents(contentsInfo, from, to);
			}
			else if (mode == 4)
			{
				if(contentsInfo.size() >0 && !(contentsInfo.get(0) instanceof Clip))
				{
					return;
				}
				adapter.setClipContents(contentsInfo, from, to);
			}
			((SearchPreview)getContext()).updateView();
		}
	}
	
	public void setSViewProviderListView(SViewProviderListView sViewProviderListView) 
	{
		this.providerListView = sViewProviderListView;
	}
	
	public void setClickListener()
	{
		clickArea.setOnClickListener(new SViewProviderCheckClickListener(this));
	}



	/**
	 * Needs findViews, a provider and the outer list. In mode 4 the arrow shows the pushed-down
	 * image when the outer adapter reports this provider as enabled, and the up image otherwise.
	 * In every other mode the arrow is hidden.
	 */
	public void setHeader()
	{
		titleView.setText(provider.getName());
    	
		if(null != arrowContainer)
		{
	    	LayoutParams layoutParams = (LayoutParams)arrowContainer.getLayoutParams();
	    	int mode = ((SearchPreview)getContext()).getMode();
	    	if (mode == 4)
	    	{
	    		boolean expanded = ((SViewProviderAdapter)providerListView.getAdapter()).isProviderEnabled(providerIndex);
	    		int img = expanded ? R.drawable.tui_button_small_down_pushed : R.drawable.tui_button_small_up;
	    		arrowImage.setImageResource(img);
	    		arrowImage.setVisibility(VISIBLE);
			}
			else
			{
				arrowImage.setVisibility(INVISIBLE);
			}
			// The container width follows the arrow: 0 when hidden, and 32% of baseWidth when
			// shown, using integer division. For example, a baseWidth of 480 gives 15360/100 =
			// 153. Layout params are set only when the width actually changes, so a header refresh
			// does not request a new layout each time.
			if(arrowImage.getVisibility() == INVISIBLE)
	    	{
				if(layoutParams.width == 0)
	    		{
					// layout already done
					return;
	    		}
	    		layoutParams.width = 0;
	    	}
	    	else
	    	{
	    		int baseWidth = (AxelMeasureTool.baseWidth * 32)/100;
	    		if(layoutParams.width == baseWidth)
	    		{	
	    			// layout already done
	    			return;
	    		}
	    		layoutParams.width = baseWidth;
	    	}
			arrowContainer.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Nothing in this class hides the no-results text again once it is shown.
	 */
	public void setNoResults()
	{
		progressBar.setVisibility(INVISIBLE);
		moreProgressBar.setVisibility(INVISIBLE);
		noResultsView.setVisibility(VISIBLE);
	}
}
