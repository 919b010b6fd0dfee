/*
 * Shows one playlist as a column: a header with the title, a loading bar, and a vertical clip
 * list. After inflation, bindViews must link the child views, then setMmgPlaylistsList and
 * setHeader give the column its parent list and playlist index and subscribe a listener to the
 * playlist. setClipListData then binds the clip list to the playlist and shows the loading bar,
 * and setClips later delivers contents and creates the ClipAdapter on first use. removeListener,
 * unregisterThumbListeners and releaseClipList undo these steps when the adapter frees the column.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.VectorClip;

import java.util.Vector;

public class MmgPlaylistView extends LinearLayout {

	LinearLayout 	clipsLayout; 
	ProgressBar loadingBar; 
	private TextView titleView;
 
	private LinearLayout headerLayout;
	
	MmgClipList clipList = null;

	MmgPlaylistsListView playlistsList = null;
 	
	private LinearLayout clipsContainer;

	private MmgPlaylistListener listener = null;
	
 	/**
 	 * -1 means setHeader has not run yet; removeListener skips unsubscribing in that case.
 	 */
 	int index = -1;
	Handler handler = new Handler();
 	
	@Override
	protected void finalize () {
	}
	
	public MmgPlaylistView(Context context, AttributeSet attrs) {
		super(context, attrs);
	};
	
	/**
	 * Set the header title from the given Playlist
	 * 
	 * @param playlist
	 */
	@SuppressWarnings("unused")
	final  void bindTitle(Playlist playlist) {
		// A title that is a plain integer in canonical form, such as "42", is shown as is. Any
		// other title, such as "007" or "news", is looked up as a string resource name.
		String setTitle = playlist.getTitle().trim();
		int stringId = 0;
		try {
			if (!String.valueOf(Integer.parseInt(setTitle)).trim().equals(setTitle)) {
				stringId = getResources().getIdentifier(setTitle, "string", getContext().getPackageName());
				String msg = "playlistTitle:"+setTitle+" titleResId: "+stringId;
			}
		} catch ( NumberFormatException nfe) {
			try {
				stringId = getResources().getIdentifier(setTitle, "string", getContext().getPackageName());
			} catch ( Exception e) { }
		}
		
		// getIdentifier returns 0 when no resource matches, and the raw title is then shown.
		String title = 
				stringId <= 0 ?
				playlist.getTitle() :
				((MmgView)getContext()).getString(stringId);

		// The text is set only when it changes, which avoids a needless relayout of the header.
		if (!titleView.getText().equals(title))
			titleView.setText(title);
	}
	
	
	public final int getIndex(){
		return index;
	}
	
	/**
	 * <p>Manually link the views on this class. To be called once on inflation
	 * and subsequently on reinflations.</p>
	 * 
	 * <p>Must be called to link:
	 * 	<ul>
	 * 		<li>#loadingBar</li>
	 *  	<li>#clipsLayout</li>
	 *  	<li>#headerLayout</li>
	 *  	<li>#titleView</li>
	 *  	<li>#clipsContainer</li>
	 *  	<li>#clipList<li>
	 *  </ul>
	 * </p>
	 */
	public final void bindViews() {
		// findViewById must run after inflation, and every other method here uses these fields, so
		// bindViews comes first.
		loadingBar = (ProgressBar) findViewById(R.id.mmg_clipswaiting);
		clipsLayout = (LinearLayout) findViewById(R.id.mmg_avcspane);
		headerLayout = (LinearLayout) findViewById(R.id.mmg_playlist_titlepane);
		titleView = (TextView) headerLayout.findViewById(R.id.mmg_playlist_titlebar);
		clipsContainer = (LinearLayout) findViewById(R.id.mmg_avcsholder);
		clipList = (MmgClipList) findViewById(R.id.mmg_clipslist);
	}	

	public final LinearLayout getClipsLayout() {
		return clipsLayout;
	}

	public final ProgressBar getLoadingBar() {
		return loadingBar;
	}
	
	public final void removeListener(){
		if ( listener != null & index != -1){
			// The playlist is found again through the index, so this must run while index still
			// refers to the same playlist in MmgView.
			Playlist pl = ((MmgView)getContext()).getPlaylist(index);
			if (pl != null){
				String dbgMessage = "Removing MmgPlaylistListener from playlist index = "+index+" --> "+pl.getTitle();
				pl.removeListener(listener);
			}
		}
	}
	
	/**
	 * Empties and detaches the clip list, then drops the reference. Afterwards getClipList returns
	 * null and setClips logs an error and returns.
	 */
	public final void releaseClipList(){
		ClipAdapter mmgClipAdapter = null;
		if ( clipList == null || clipList.getPlaylistView() == null){
			return;
		}
		mmgClipAdapter = (ClipAdapter)clipList.getAdapter();
		if (mmgClipAdapter == null){
			// Without an adapter there is nothing to clear, and the reference is simply dropped.
			clipList = null;
			return;
		}
		
		mmgClipAdapter.clearAdapter();
		clipList.setAdapter(null); 
		
	
		int count = clipList.getChildCount(); 
		clipList.detachAllViewsFromParent();
		for (int i=0; i < count; i++){
			View vTmp = (View)clipList.getChildAt(i);
			clipList.removeDetachedView(vTmp, false);
		}

		clipList.removeAllViewsInLayout();
		clipList.relayout();
		clipList = null;
	}
	
	public final void unregisterThumbListeners(){
		// A clip list without a playlist view has never been bound by setClipListData, so it has
		// no thumbnail listeners.
		if (clipList == null || clipList.getPlaylistView() == null){
			String message ="can't unRegisterThumbImagesListeners "+
			" mmgClipList == null "+
			"|| mmgClipList.getMmgPlaylistView() == null for MmgPlayListView:"+toString();
			return;
		}
		ClipAdapter mmgClipAdapter = (ClipAdapter)clipList.getAdapter();
		if (mmgClipAdapter == null){
			String message ="can't unRegisterThumbImagesListeners  mmgClipAdapter == null for MmgPlayListView:"+toString();
			return;
		}
		mmgClipAdapter.unregisterThumbListeners();
	}

	public final MmgPlaylistsListView getPlaylistsList() {
		return playlistsList;
	}

	public final MmgClipList getClipList() {
		return clipList;
	}
	
	public final void refreshClips()
	{
		// Refresh needs a bound clip list with an adapter; otherwise it silently does nothing.
		if ( clipList == null || clipList.getPlaylistView() == null){
			return;
		}
		ClipAdapter mmgClipAdapter = (ClipAdapter)clipList.getAdapter();
		if (mmgClipAdapter == null){
			return;
		}
		mmgClipAdapter.refreshData();
	}
 
	
	@Override
	public void onWindowVisibilityChanged(int visibility) {
		/* Fix to messed up ProgressBar drawable */
		if ( visibility == View.VISIBLE && clipList != null && clipList.getPlaylistView() != null) {
			// Hiding and then showing again forces the layout and its progress bars to redraw once
			// the window is visible.
			if (clipsLayout.getVisibility() == View.VISIBLE) {
				clipsLayout.setVisibility(View.INVISIBLE);
				clipsLayout.setVisibility(View.VISIBLE);
			}
			// With no clips, only the column's loading bar is redrawn; otherwise each clip's
			// visible progress bar is.
			if (clipList.getCount() == 0) {
				if (loadingBar.getVisibility() == View.VISIBLE) {
					loadingBar.setVisibility(View.INVISIBLE);
					loadingBar.setVisibility(View.VISIBLE);
				}
			} else {
				for (int i = 0; i<clipList.getChildCount(); i++) {
					ClipView aChild = (ClipView) clipList.getChildAt(i);
					if (aChild == null)
						continue;
					ProgressBar pb = aChild.getProgressBar();
					if (pb == null || pb.getVisibility() != View.VISIBLE)
						continue;
					pb.setVisibility(View.INVISIBLE);
					pb.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	public void setClipAdapter(ClipAdapter clipAdapter) {
		clipList.setAdapter(clipAdapter);
	}
	
	
	public void setClipListData(){
		 
		// Needs setHeader to have set index first; with index -1 the playlist returned here is
		// then dereferenced for its title.
		Playlist playlist = ((MmgView)getContext()).getPlaylist(index); 
		String dbgMessage = "Set ClipListData for playlist index="+index+" ->"+playlist.getTitle();
		
		clipList.setMmgPlaylistView(this);
		clipList.setVerticalScrollBarEnabled(false);  
		clipList.setOnItemClickListener(new MmgPlaylistItemClickListener(this));
		// The loading bar stays visible until setClips hides it when the first contents arrive.
		loadingBar.setVisibility(View.VISIBLE); 
		clipList.setPlayList(playlist);
	}

	/**
	 * Copies the clips into a plain Vector so that the Vector overload does the work.
	 */
	public void setClips(VectorClip avContents, int from, int to) {
		Vector convertedList = new Vector();
		for (int i=0;i<avContents.size();i++){
			convertedList.add(avContents.get(i));
		}
		setClips(convertedList, from, to);
	}

	
	public void setClips(Vector avContents, int from, int to) {
		// The loading indicators are hidden even when the clip list turns out to be unbound below.
		loadingBar.setVisibility(View.INVISIBLE);
		clipsLayout.setVisibility(View.INVISIBLE);
		clipsLayout.setVisibility(View.GONE);

		
		 if ( clipList == null || clipList.getPlaylistView() == null){
			 Log.e("MmgPlaylistView", "cant setClips before setClipListData !!");
			 return;
		 }
		 ClipAdapter mmgClipAdapter = (ClipAdapter)clipList.getAdapter(); 
		 if ( mmgClipAdapter == null){
			// The adapter is created on the first delivery. It needs playlistsList to be set
			// already, because the thumbnail listener comes from it.
			mmgClipAdapter = new ClipAdapter(getContext(), clipList);
			// adapter is created when first contens arrives, here
			Playlist playlist = ((MmgView)getContext()).getPlaylist(index); 
			mmgClipAdapter.setDataSource(playlist);
			mmgClipAdapter.thumbListener = this.playlistsList.resourceListener;
			clipList.setAdapter(mmgClipAdapter);
		 }
		 
		 // from and to are passed through unchanged to the adapter's setClipContents.
		 mmgClipAdapter.setClipContents(avContents, from, to); 
		 // Lay this view out again if it is currently a child of the playlists list
		 if ( playlistsList != null){
			 boolean restoreSize = false;
			 // The column is laid out again only if it is currently a child of the list; a
			 // detached column is left alone.
			 for (int i=0; i < playlistsList.getChildCount(); i++){
				 View vTmp = (View)playlistsList.getChildAt(i); 
				 if ( vTmp == this ){
					 restoreSize = true;
					 break;
				 }
			 }
			 
			 if (restoreSize){ // found
				 playlistsList.setUpChild(this, getLeft(), true, false);
			 }
		 }
	}
	
	public void setHeader(int position) {
		Playlist playlist = ((MmgView)getContext()).getPlaylist(position); 
		
		index = position;
		String dbgMessage = "Set Header for playlist index="+index+" ->"+playlist.getTitle();
		// Each call makes a new listener and replaces the field, so removeListener can only detach
		// the latest one.
		listener = new MmgPlaylistListener(this);
		playlist.addListener(listener, "MmgPlaylistView playlist index="+index+" ->"+
				playlist.getTitle() +" Listener:"+listener.toString()+"  Activity:"+getContext().getClass()+" - "+getContext().toString());
		
		setOnTouchListener(new MmgPlaylistTouchListener(this));

		headerLayout.setOnClickListener(new MmgPlaylistClickListener(this, playlist));
		
 		bindTitle(playlist);
	}
	
	public void setMmgClipList(MmgClipList mmgClipList) {
	 
		clipList = mmgClipList;
	}
	
	public void setMmgPlaylistsList(MmgPlaylistsListView mpl){
		playlistsList = mpl;
	}




}
