/*
 * Adapts a list of playlists into a horizontal row of playlist columns and keeps one lazily
 * created MmgPlaylistView, or null, in each slot of views. setPlaylists sizes views to the
 * playlist count and reconciles the stored per-playlist scroll data in gridListPos. getView
 * creates columns on demand and frees columns that have scrolled well out of range. It loads clip
 * data only while the list is at rest. The adapter subscribes to every ResourceMediator exposed by
 * the plugins and posts each resource callback to handler, so clip lists are updated on the
 * handler's thread. saveScrollPosition and the constructor save and restore the leftmost column
 * through gridListPos.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AxelGridListPos;
import fi.eldelin.fuugo.common.AxelGridListPos.ListData;
import fi.eldelin.fuugo.common.graphic.AxelHorizontalListAdapter;
import fi.eldelin.fuugo.common.graphic.AxelHorizontalListView;
import fi.eldelin.fuugo.common.plugincontrol.PluginCapabilityMediator;
import fi.eldelin.fuugo.common.plugincontrol.PluginControl;
import fi.eldelin.fuugo.common.plugincontrol.ResourceMediator;

import java.util.Iterator;
import java.util.Vector;

public class MmgPlaylistAdapter extends AxelHorizontalListAdapter  implements ResourceMediator.ResourceDownloadListener  { 
	/**
	 * Shared scroll-position store taken from App: a title for the leftmost playlist plus one
	 * ListData and one object id per playlist index.
	 */
	AxelGridListPos gridListPos;

	/**
	 * One slot per playlist; a null slot means no column is held for that index, and getCount
	 * reports this vector's size.
	 */
	private Vector <MmgPlaylistView>  views  = new Vector<MmgPlaylistView>(); 

	private Context context; 
	private MmgPlaylistsListView playlistListView;
	private LayoutInflater inflater;
	private Handler handler = new Handler();
	/**
	 * Mediators this adapter has registered with, kept so it can remove itself from them later.
	 */
	private Vector <ResourceMediator> mediators = new Vector <ResourceMediator>();
	
	public MmgPlaylistAdapter(Context  c, Vector<Playlist> viewPlaylists, MmgPlaylistsListView view) {
		this.playlistListView = view;
		context = c;
		inflater = (LayoutInflater) context
	            .getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		gridListPos = App.getTvGridListPos();
		// setPlaylists must run before the title lookup below, because it pads gridListPos so that
		// getItem(i) exists for every playlist index.
		setPlaylists(viewPlaylists);
		registerResourceListeners();
		// Restore the previous Position of MMGView
		String storedLeftmostPlaylistTitle = gridListPos.getTitle(); 
		// Restoration happens only when saveScrollPosition stored a real title rather than its
		// sentinel.
		if (storedLeftmostPlaylistTitle != "NO_TITTLE"){
			// find it from viewPlaylists
			for (int i = 0; i < viewPlaylists.size(); i++){
				String objTitle = viewPlaylists.get(i).getTitle();
				if ( objTitle.equals(storedLeftmostPlaylistTitle)){
					// The stored entry at the matching index must carry the same title too; only
					// then is the first population offset moved to that column.
					ListData ld = gridListPos.getItem(i); 
					String titleOfPlaylist = gridListPos.getItem(i).title;

					if ( titleOfPlaylist.equals(storedLeftmostPlaylistTitle)){ 
						String comparisonresult = ld.title + " - " + storedLeftmostPlaylistTitle; 
						String dbgMessage = "setFirstTimePopulationOffset to "+  i;
						view.setFirstTimePopulationOffset(i);
						break;
					}
				} 
			}
		}
	}

	
	/**
	 * Forwards a progress range to the clip adapter of each visible column; it does nothing after
	 * clearViews has set playlistListView to null.
	 */
	public final void notifyClipRangeChanged(int startPos, int endPos){
		if(!(playlistListView == null)){
			int firstViewIndex = playlistListView.getFirstVisiblePosition();
			// The last index is clamped to the last logical slot. Example: if positions 4 to 7 are
			// visible but views has 6 slots, only positions 4 and 5 are walked, which are children
			// 0 and 1.
			int lastViewIndex = Math.min(playlistListView.getLastVisiblePosition(),views.size()-1);
			for (int i=firstViewIndex;i<=lastViewIndex;i++){ 
				// If we dnt do min, then get IndexOutOf bounds for last position, because view is physical and views is logical
				View set = playlistListView.getChildAt(i-firstViewIndex); 
				MmgClipList playlistObjekti = ((MmgPlaylistView)set).getClipList();
				// probably Only visible AVC's are updated -> here: some views are (from previous range), but they wil get new update, when they become invisible
				if (playlistObjekti != null && playlistObjekti.getPlaylistView() != null){  
					ClipAdapter aAdapter = (ClipAdapter)playlistObjekti.getAdapter();
					if (aAdapter != null ){
						aAdapter.updateProgress(startPos, endPos);
					}
				}
			} // for
		}
	}

	/**
	 * Runs on the mediator's calling thread, so the update is wrapped in a Runnable and posted to
	 * handler.
	 */
	@Override
	public final void onResourceEvent(int resourceType, Resource resource, int fromIndex,
			int toIndex, int priceofs, ResourceMediator resourceMediator) {
		// Now lets make Gui Update.
		Runnable changeRange = new PlaylistAdapterRangeUpdater(this, resourceType, fromIndex, toIndex,priceofs);
		handler.post(changeRange);
	} 

	@Override
	public final void onResourceLoaded(int avContentId, boolean state, ResourceMediator mediator) {
		// Posts a per-clip status change, which PlaylistAdapterUpdater presumably applies through
		// setClipItemState.
		handler.post(new PlaylistAdapterUpdater(this, avContentId, state));
	}

	@Override
	public final void onCancelCompleted(AvContent theAvc, boolean contentCancelled, ResourceMediator mediator) {
		// A finished cancel leads to a refresh of the affected clip item on the handler's thread.
		Runnable changeRange = new PlaylistAdapterItemUpdater(this, theAvc);
		handler.post(changeRange);
		
	}

	@Override
	public final void onDownloadAdded(AvContent theAvc, ResourceMediator mediator) {
	} 
	  
	@Override
	public final void onDeleteCompleted(AvContent theAvc, boolean status) {
	} 

	@Override
	public final void onDownloadCancelled(AvContent theAvc, boolean status) {
	} 
	
	@Override
	public final void onDeleteStarted(boolean status) {
	}
	
	/**
	 * Walks the visible columns the same way notifyClipRangeChanged does, but without its null
	 * check on playlistListView.
	 */
	public final void setClipItemState(int avContentId, boolean state){
		
		int firstViewIndex = playlistListView.getFirstVisiblePosition();
		int lastViewIndex = Math.min(playlistListView.getLastVisiblePosition(),views.size()-1);
		
		for (int i=firstViewIndex;i<=lastViewIndex;i++){  
			View set = playlistListView.getChildAt(i-firstViewIndex);
			MmgClipList mmgClipList = ((MmgPlaylistView)set).getClipList();
			
			if (mmgClipList != null && mmgClipList.getPlaylistView() != null){
				ClipAdapter clipAdapter = (ClipAdapter)mmgClipList.getAdapter();
				if (clipAdapter != null ){
					clipAdapter.updateStatus(avContentId, state);
				}
			}
		}
	}
	
 	public final void saveListData(int position, ListData ld){
		gridListPos.setItem(position, ld); 
	}
 	
	/**
	 * Asks every visible column whose clip list is bound to redraw the clip at the given index.
	 */
	public final void notifyClipChanged(int index){
		int firstViewIndex = playlistListView.getFirstVisiblePosition();
		int lastViewIndex = Math.min(playlistListView.getLastVisiblePosition(),views.size()-1);
		for (int i=firstViewIndex;i<=lastViewIndex;i++){ 
			// If we dnt do min, then get IndexOutOf bounds for last position, because view is physical and views is logical
			View set = playlistListView.getChildAt(i-firstViewIndex);
			MmgClipList playlistObjekti = ((MmgPlaylistView)set).getClipList();
			if (playlistObjekti != null && playlistObjekti.getPlaylistView() != null){
				ClipAdapter aAdapter = (ClipAdapter)playlistObjekti.getAdapter();
				if (aAdapter != null ){
					aAdapter.refreshItem(index);
				}
			}
		}
	}
	
	// for this MMGView
	public final void saveScrollPosition() {
		// This sentinel is stored when there is no column to save, and the constructor checks for
		// it before restoring.
		String leftmostPlaylistTitle= "NO_TITTLE";
		Vector<Playlist> activeplaylists = ((MmgView)context).getPlaylists();
		if (playlistListView.getChildCount()>0){
			MmgPlaylistView mmgPlaylistView = 	(MmgPlaylistView)playlistListView.getChildAt(0);
			if  (mmgPlaylistView != null){
				// example width 700 -> mmgView.getLeft() < -350
				if (mmgPlaylistView.getLeft() < ((mmgPlaylistView.getWidth()*-1)/2) && playlistListView.getChildCount()>1){
					// then take the next one
					mmgPlaylistView = 	(MmgPlaylistView)playlistListView.getChildAt(1);
				}
				int playlistIndex = mmgPlaylistView.getIndex();			
				if(playlistIndex >=0 && playlistIndex < activeplaylists.size()){
					leftmostPlaylistTitle = activeplaylists.get(playlistIndex).getTitle();
					Playlist pap =  (Playlist)((MmgView)context).getPlaylist(playlistIndex);
					
					MmgClipList mmgClipList = mmgPlaylistView.getClipList();
					// The clip list position is saved only when the clip list has an adapter and
					// at least one child, because the top offset is read from child 0.
					if ( mmgClipList != null && mmgClipList.getAdapter() != null && mmgClipList.getChildAt(0) != null ){
						int mmgClipListPosition = mmgClipList.getFirstVisiblePosition(); 
						int top = mmgClipList.getChildAt(0).getTop();
						// Stores the first visible clip and its pixel offset under the playlist
						// index, so that playlist's clip list can be scrolled back later.
						saveListData(playlistIndex, new ListData(mmgClipListPosition, top,pap.getTitle()));
					}
				}
			}
		}
		gridListPos.setTitle(leftmostPlaylistTitle);
	}

	/**
	 * Rebuilds the slots for a new playlist vector. Old columns lose their listeners first, and
	 * stored positions are kept only if they still match the playlists by object id, index for
	 * index.
	 */
	public final void setPlaylists(Vector<Playlist> viewPlaylists) {
		releaseAllViews();
		views.clear();
		
		Vector<Integer> storedPlaylistsCriteria = gridListPos.getPositions();
		// Check that the stored positions belong to these playlists, if not, reset them
		boolean positionStoreIsInValid = false;
		// More stored entries than playlists, or any object id mismatch at the same index,
		// invalidates the whole store.
		if (storedPlaylistsCriteria.size() > viewPlaylists.size())
			positionStoreIsInValid = true;
		for (int i = 0; i < storedPlaylistsCriteria.size() && ! positionStoreIsInValid; i++){
			int crit = storedPlaylistsCriteria.get(i);
			Playlist pap = viewPlaylists.get(i);
			if (crit != pap.getObjectId())
				positionStoreIsInValid = true;
		}
		if (positionStoreIsInValid)
			gridListPos.clear();
		
		// These loops end only because removeLastItem and addItem change the same vector that
		// getPositions returned. Afterwards it has exactly one entry per playlist.
		while (storedPlaylistsCriteria.size() > viewPlaylists.size()){
			gridListPos.removeLastItem();
		}
		while (storedPlaylistsCriteria.size() < viewPlaylists.size()){
			ListData lis = new ListData();
			gridListPos.addItem(lis); // fill list
			storedPlaylistsCriteria.add(  viewPlaylists.get(storedPlaylistsCriteria.size()).getObjectId() );
		}
		// NOw we have equal sizes
		for (int i = 0; i < viewPlaylists.size(); i++){
			// Every slot starts empty; getView fills slots as columns are requested.
			views.add(null);
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		int cnt = views.size();
		return cnt;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		return -1;
	}

	@Override
	public final View viewAt(int position){
		View v = null;
		// Returns null both for an index out of range and for a slot whose column has not been
		// created or has been freed.
		if (position >= 0 && position < views.size())
			v = (View)views.get(position);
		return v;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MmgPlaylistView currentView = views.get(position);
		
		// A recycled view offered for an empty slot is not reused; it is detached from the list
		// instead.
		if (currentView == null && convertView != null){
			// remove this view as its no longer maintained
			playlistListView.removeDetachedView(convertView, false);
		}
				
		// The parent's scroll position is used as the column width. The last column is made
		// narrower by the list spacing.
		int parentScrollPos = playlistListView.getScrollPosition();
		if (position == views.size() - 1 ) // last?
			parentScrollPos -= MmgPlaylistsListView.spacing;

		LinearLayout divider;
		
		if (currentView == null){
			currentView = (MmgPlaylistView) inflater.inflate(R.layout.mmgplaylist, null);
			currentView.bindViews(); 
			
			// Before the list has been measured its height is 0, so MATCH_PARENT is used instead.
			if (playlistListView.getHeight() > 0){
				currentView.setLayoutParams(new AxelHorizontalListView.LayoutParams(parentScrollPos, playlistListView.getHeight()));
			} else {
				currentView.setLayoutParams(new AxelHorizontalListView.LayoutParams(parentScrollPos, ViewGroup.LayoutParams.MATCH_PARENT));
			}
			
			if (getCount() > position){
				MmgPlaylistView doubleUpRemove = views.get(position);
				if (doubleUpRemove != null){
					// Any column already held in the slot is unsubscribed before the new one
					// replaces it.
					doubleUpRemove.removeListener();
					doubleUpRemove.unregisterThumbListeners();
				}
				currentView.setMmgPlaylistsList(playlistListView);
				currentView.setHeader(position);
				views.set(position, currentView);
				
				// Clip data is bound only when the scroll velocity is zero. While the list is
				// moving, columns show only their header.
				if(Math.abs(playlistListView.getScrollVelocity()) <= 0.0) {
					currentView.setClipListData();
					currentView.getClipList().setItemHeight(playlistListView.getLastIndex());
				}
				
				divider = (LinearLayout) currentView.findViewById(R.id.mmg_playlist_divider);
				// The divider is hidden on the last column only.
				if(getCount() - 1 == position)
					divider.setVisibility(View.INVISIBLE);
				else
					divider.setVisibility(View.VISIBLE);
				
			}
		} else if(Math.abs(playlistListView.getScrollVelocity()) <= 0.0 && currentView.getClipList().getPlaylistView() == null) {
			// A column created during a fling gets its clip data when getView is called for it
			// again with the list at rest.
			currentView.setClipListData();
			currentView.getClipList().setItemHeight(playlistListView.getLastIndex());
		}
			
		// Dispose views that are far outside the visible range
		if (position==playlistListView.getLastVisiblePosition()+1){
			// then we dispose views before the visible range
			int interval = 3;
			// Example: position 10 with 4 children gives 10 - 4 - 3 + 1 = 4, so slots 0 to 3 are
			// freed. A result of 0 or less frees nothing.
			int maxTrashIndex = Math.min(getCount(), position - playlistListView.getChildCount() - interval + 1);
			for (int i=0;i<maxTrashIndex;i++){
				if ( i != position){
					MmgPlaylistView trash = views.get(i);
					if ( trash!=null){
						trash.removeListener(); 
						trash.unregisterThumbListeners();
						playlistListView.removeDetachedView(trash, false);
						views.set(i, null);
					}
				}
			}

		}
		// Requesting the column just before the left edge means the list is scrolling left, so
		// columns far to the right are freed.
		if (position==playlistListView.getFirstVisiblePosition()-1){
			// then we dispose views after the visible range
			int interval = 3;
			// Example: position 5 with 4 children gives 5 + 4 + 3 - 1 = 11, so slots 11 and up are
			// freed.
			int minTrashIndex = Math.max(0,(position+(playlistListView.getChildCount()+interval-1)));
			for (int i=minTrashIndex;i<getCount();i++){
				if ( i != position){
					MmgPlaylistView trash = views.get(i);
					if ( trash!=null){
						trash.removeListener(); 
						trash.unregisterThumbListeners(); 
						playlistListView.removeDetachedView(trash, false);
						views.set(i, null); // free as well
					}
				}
			}
		}
		
		return currentView;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	protected void finalize () {
	}
	
	private void unregisterResourceListeners() {
		for (ResourceMediator resMediator: mediators) {
			resMediator.removeListener(this);
		}
	}
	
	private void registerResourceListeners() {
		// Existing subscriptions are removed before the plugins are scanned again.
		unregisterResourceListeners();
		Iterator iterator = ((MmgView)context).getViewConf().getPlugins().iterator();
		while (iterator.hasNext()) {
			PluginControl pc = (PluginControl) iterator.next();
			// Only the playlist mediators that are ResourceMediators deliver the download and
			// resource callbacks this adapter handles.
			for (PluginCapabilityMediator mediator : (Vector<PluginCapabilityMediator>) pc.getPlaylists()) {
				if (mediator instanceof ResourceMediator) {
					ResourceMediator res = (ResourceMediator)mediator;
					mediators.add((ResourceMediator)mediator); 
					res.addListener(this);
				}
			}
		}
	}

	/**
	 * Only unsubscribes the columns; callers clear or reset the slots themselves.
	 */
	private void releaseAllViews() {
		for (MmgPlaylistView mpv: views) {
			if (mpv != null) {
				mpv.removeListener();
				mpv.unregisterThumbListeners();
			}
		}
	}

	/**
	 * Final teardown: clip lists are released and the list reference is dropped. After this,
	 * notifyClipRangeChanged does nothing.
	 */
	public final void clearViews() {
		for (MmgPlaylistView mpv: views) {
			if (mpv != null) {
				mpv.releaseClipList(); 
			}
		}
		views.clear();
		playlistListView = null;
	}

	public final void updateItemHeights() {
		// The item height is measured again first, so every bound clip list gets the new value
		// from getLastIndex.
		playlistListView.setAvContentHeight();
		for (MmgPlaylistView mpv: views) {
			if (mpv != null) {
				MmgClipList mcl = mpv.getClipList();
				if (mcl != null) {
					mcl.setItemHeight(playlistListView.getLastIndex());
					mpv.refreshClips();
				}
			}
		}
	}
	
	/**
	 * Unlike setPlaylists, this also discards all stored scroll positions and leaves zero slots
	 * until setPlaylists runs again.
	 */
	public final void clearAndReload() {
		releaseAllViews();
		views.clear();
		gridListPos.clear();
		notifyDataSetChanged();
	}

	/**
	 * Detaches from the mediators and playlists but keeps the column objects in their slots.
	 */
	public final void refreshViews() {
		unregisterResourceListeners();
		for (MmgPlaylistView mpv: views) {
			if (mpv != null) {
				mpv.removeListener();
				mpv.unregisterThumbListeners();
			}
		}
	}

	/**
	 * Unsubscribes the column at index i and empties its slot; an index out of range changes
	 * nothing.
	 */
	@Override
	public final void removeViewAt(int i) {
		if(i >= 0 && i < views.size()) {
			MmgPlaylistView mpv = views.get(i);
			if (mpv != null) {
				if (mpv != null) {
					mpv.removeListener();
					mpv.unregisterThumbListeners();
				}
			}
			views.set(i, null);
		} else {
			String message = "setView("+i+") -> out of bounds, size = "+views.size();
		}
	}
}
