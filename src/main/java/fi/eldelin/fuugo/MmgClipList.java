/*
 * ListView of one playlist's clips, hosted in an MmgView screen and paired with an MmgPlaylistView
 * through setMmgPlaylistView, which must run before setPlayList or any scroll event. setPlayList
 * fills the paired view from a Playlist and restores the scroll position saved for the playlist's
 * index. It then either asks the playlist to load more or checks for new data, and posts a
 * PlaylistUpdateRunnable3 when there is some. When scrolling stops, the first visible row and its
 * offset are saved back under that index in the MmgPlaylistAdapter, the store setPlayList reads.
 * Recycled ClipViews release their images, and a touch made while a card is active is consumed.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.VectorClip;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AxelGridListPos;
import fi.eldelin.fuugo.widgets.card.CardHandler;

public class MmgClipList extends ListView
implements AbsListView.OnScrollListener, AbsListView.RecyclerListener
{
    /**
     * Static, so all instances share it. It records that a down event was consumed, so the
     * matching up event is consumed too.
     */
    private static boolean pressedOnClip = false;
  private int itemHeight = 0;
  /**
   * Bound to the looper of the thread that creates the view; setPlayList posts updates through it.
   */
  private Handler handler = new Handler();
  private MmgPlaylistView playlistView;
  
  
  public MmgClipList(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.setVerticalFadingEdgeEnabled(false);
    this.setDivider(null);
    // With no divider drawable, this leaves an empty 8-pixel gap between rows.
    this.setDividerHeight(8);
    this.setCacheColorHint(0);
    this.setOnScrollListener(this);
    this.setRecyclerListener(this);
  }
  
  
  public final MmgPlaylistView
  getPlaylistView()
  {
    return playlistView;
  }
  
  public final void 
  relayout()
  {
    // Gives outside callers a way to force an immediate child layout, since layoutChildren itself
    // is protected.
    this.layoutChildren();
  }


  @Override
  public void 
  detachAllViewsFromParent()
  {
    super.detachAllViewsFromParent();
  }


  @Override
  protected void 
  finalize()
  {}


  @Override
  protected void
  layoutChildren()
  {
    super.layoutChildren();
  }


  @Override
  public void 
  onMovedToScrapHeap(View view)
  {
    // Releases images as a row goes to the recycler; views of other types are left alone.
    if (view instanceof ClipView) {
      ((ClipView)view).releaseImages();
    }
  }


  @Override
  public void 
  onScroll(AbsListView av, int index, int vcount, int tcount)
  {}


  @Override
  public void 
  onScrollStateChanged(AbsListView av, int state)
  {
    // Saves the position only in an MmgView, once scrolling has stopped and the list has rows.
    if (this.getContext() instanceof MmgView && state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.getCount() > 0) {
      System.gc();
      MmgPlaylistsListView playlists = this.playlistView.getPlaylistsList();

      if (playlists != null) {
        MmgPlaylistAdapter adapter = (MmgPlaylistAdapter)playlists.getAdapter();
        if (adapter != null) {
          final Playlist plistItem = ((MmgView)this.getContext()).getPlaylist(playlistView.getIndex());
          // Example: first visible row 12 with its top at -30 stores ListData(12, -30, title). Any
          // exception here, such as a missing first child, is swallowed and nothing is saved.
          try {
            // remember the scroll position of this playlist
            adapter.saveListData(playlistView.getIndex(),
                new AxelGridListPos.ListData(this.getFirstVisiblePosition(), this.getChildAt(0).getTop(),plistItem.getTitle()));
            // Re-applies the same position; the override below then lays out the children at once.
            this.setSelectionFromTop(this.getFirstVisiblePosition(), this.getChildAt(0).getTop());
          } catch (Exception e) {
          }        
        }
      }
    }    
  }


  @Override
  public boolean 
  onTouchEvent(MotionEvent event)
  {
    boolean result = false;
    // A non-negative active card id means a card is showing. The current activity must then be an
    // MmgView, because of the cast.
    if (event.getAction() == MotionEvent.ACTION_DOWN && CardHandler.getInstance().getActiveCardId() >= 0) {
      // a card is active - refresh the rows and consume the touch
      ((MmgView)App.getCurrentActivity()).refreshData();
      pressedOnClip = true;
      result = true;
    }
    else if (event.getAction() == MotionEvent.ACTION_UP && pressedOnClip) {
      pressedOnClip = false;
      result = true;
    }
    else {
      // Every other event goes through normal list handling.
      result =  super.onTouchEvent(event);
    }
    
    return result;
  }


  @Override
  public void 
  removeAllViewsInLayout()
  {
    super.removeAllViewsInLayout();
  }


  @Override
  public void 
  removeDetachedView(View child, boolean animate)
  {
    super.removeDetachedView(child, animate);
  }


  public void 
  setItemHeight(int aHeight)
  {
    this.itemHeight = aHeight;    
  }


  public void 
  setMmgPlaylistView(MmgPlaylistView aView)
  {
    this.playlistView = aView;
  }
  
  
  public void
  setPlayList(Playlist aPlayList)
  {
    // aPlayList must be non-null; it is dereferenced at once.
    String logMessage = "setPlayList for playlist ->"+aPlayList.getTitle()+" playList size "+aPlayList.getSize()+" hasMore = "+(aPlayList.hasMore()?"TRUE":"FALSE");
    final ClipAdapter currentAdapter = (ClipAdapter)this.getAdapter();
    if (currentAdapter != null) {
      // Clears the old adapter's data before the new clips are set.
      currentAdapter.clearAdapter();     
    }
         
    if (aPlayList.getSize() > 0) {
      // set clip list to view
      String populateMessage = "setPlayList -> Populating current clips - clipsize = "+aPlayList.getSize()+" -> "+aPlayList.getTitle();    
      final VectorClip clips = aPlayList.getClips2(0, aPlayList.getSize());
      this.playlistView.setClips(clips,0,aPlayList.getSize());
      MmgPlaylistsListView playlistsList = playlistView.getPlaylistsList();
      if (playlistsList == null) {
        // Without a playlists list or its adapter there is no saved position, so the method
        // returns and also skips the load-more and new-data steps below.
        return;
      }
      MmgPlaylistAdapter plAdapter = (MmgPlaylistAdapter)playlistsList.getAdapter();
      if (plAdapter == null) {
        return;
      }
      int index = playlistView.getIndex(); 
      AxelGridListPos.ListData listPos = plAdapter.gridListPos.getItem(index);
      // Restores only an index strictly between 0 and the clip count. For example, a saved 25 with
      // 20 clips is skipped, and 0 needs nothing because the list already starts at the top.
      if (listPos.index > 0 && listPos.index < aPlayList.getSize()) {
        this.setSelectionFromTop(listPos.index,listPos.offset);
      }
    }
    
    if (aPlayList.hasMore()) {
      // get more
      if (aPlayList.getSize() == 0) {
        String loadMoreMessage = "playlist size == 0 && hasMore == true -> setPlayList -> LoadMore call at "+aPlayList.getTitle();
        aPlayList.loadMore();
        LinearLayout clipsLayout = playlistView.getClipsLayout();   

        if (clipsLayout.getVisibility() == View.VISIBLE) {
          // Hiding and then showing the clips layout makes it visible again on both paths.
          clipsLayout.setVisibility(View.INVISIBLE);
        }
        clipsLayout.setVisibility(View.VISIBLE);
        if (currentAdapter != null) {
          currentAdapter.relayoutParent();
        }
      }
    }
    else {
      // has all playlists - check that there is no new data                      
      String checkNewMessage = "hasMore == false -> setPlayList -> checkNew call at "+aPlayList.getTitle();
      // checkNew's result gates the new-data check below; only a false result leads to hasNew
      // being asked.
      boolean wasChecked = aPlayList.checkNew();

      if (playlistView != null && !wasChecked) { // time constraint
        if (aPlayList.hasNew()) {
          // new data available - reset all
          PlaylistUpdateRunnable3 playListUpdate = new PlaylistUpdateRunnable3(this,aPlayList);
          // Posted through the handler, so the update runs after setPlayList returns rather than
          // inside it.
          handler.post(playListUpdate);            
        }
        else {
          String timeLimitMessage = "TimeLimit for checkNew -> not checking at"+aPlayList.getName();          
          LinearLayout clipsLayout = playlistView.getClipsLayout();
          playlistView.getLoadingBar().setVisibility(View.INVISIBLE);
          clipsLayout.setVisibility(View.INVISIBLE);
          // With no new data, the loading bar is hidden and the clips layout is removed from
          // layout as GONE.
          clipsLayout.setVisibility(View.GONE);           
        }        
      }
    }    
  }
  
  
  @Override
  public void 
  setSelectionFromTop(int position, int y) {
    super.setSelectionFromTop(position, y);
    // Lays out the children right away, so the new position takes effect without waiting for the
    // next layout pass.
    this.layoutChildren();    
  }
  
  
}
