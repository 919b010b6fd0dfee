/*
 * Supplies the pages of a horizontal list, one CViewCollectionView per collection of catalogs and
 * providers. loadCollections builds collections from StreamingHandler tags, puts favorites and,
 * when a broadcast handler exists, TV at the front, and sizes shownCollections to match.
 * setCollections then brings the views vector and the saved list positions to the same count, so
 * index i means the same collection in each of them. getView inflates pages lazily into their
 * slots and evicts pages far from the visible range; cancelScheduledUpdate and
 * unregisterThumbListeners run on each page before it is dropped. The constructor runs
 * loadCollections before setCollections and restores the starting page from the saved
 * first-visible title.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import fi.eldelin.ce.Tag;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AxelGridListPos;
import fi.eldelin.fuugo.common.ce.Collection;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.common.graphic.AxelHorizontalListAdapter;
import fi.eldelin.fuugo.common.graphic.AxelHorizontalListView;

import java.util.Iterator;
import java.util.Vector;

public class CViewCollectionAdapter extends AxelHorizontalListAdapter {

	/**
	 * One slot per collection, null while that page is not inflated; its size is the item count
	 * the list sees.
	 */
	private Vector views = new Vector();

	private Context context;
	private CViewCollectionListView listView;
	private LayoutInflater inflater;

	private AxelGridListPos listPos;

	private Vector collections = new Vector(); 
	/**
	 * The collection each page shows, by index; it starts as a copy of collections and an entry is
	 * replaced when its slot's tag id changes.
	 */
	private Vector shownCollections = new Vector();
	/**
	 * Favorites collection, read by item cells to mark which entries are selected.
	 */
	private Collection favoriteCollection = null;

	CollectionUpdateRunnable selection = null;
	protected Handler handler = new Handler();

	public CViewCollectionAdapter(Context context, CViewCollectionListView lv) {
		this.context = context;
		this.listView = lv;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.listPos = App.getMuGridListPos();
		this.loadCollections();
		String str = "CViewCollectionAdapter constructor - number of collections = " + this.collections.size();
		this.setCollections();
		String title = this.listPos.getTitle();
		// saveFirstVisibleCollection stores a tag id or the NO_TITTLE marker; for a stored tag id,
		// the index of the matching collection becomes the offset used when the list is first
		// drawn, e.g. a match at index 2 opens on the third page.
		if( title != "NO_TITTLE" ) {
			for( int i=0; i<this.collections.size(); i++ ) {
				String colTitle = ((Collection)this.collections.get(i)).getTagId();
				if( colTitle != null && colTitle.equals(title) ) {
					//	set the position number ( offset ) from beginning that will be used at the first time when drawing the list/gallery
					String s = "setFirstTimePopulationOffset to " + i;
					this.listView.setFirstTimePopulationOffset( i );
					break;
				}
			}
		}

		this.notifyDataSetChanged();
	}

	/**
	 * Reads shownCollections and returns null for indices outside it.
	 */
	public final Collection getCollectionAt( int i ) {
		if ( i >= 0 && i < this.shownCollections.size() ) {
			return (Collection)this.shownCollections.get(i);
		} else {
			return null;
		}

	}

	public final void saveFirstVisibleCollection(){

		// Only child 0 is inspected; if it is scrolled more than half off the left edge and a
		// second child exists, that one counts instead. For example, width 400 and left -250 is
		// below -200, so the second page's tag id is saved. With no children, or no tag id,
		// NO_TITTLE is stored.
		int firstIndex = this.listView.getChildCount() > 0 ? 0 : -1;
		String collectionTitle = null;
		if ( firstIndex >= 0 ){
			CViewCollectionView ccView = (CViewCollectionView)this.listView.getChildAt(firstIndex);
			if( ccView != null ) {
				if(ccView.getLeft() < ccView.getWidth()*(-1)/2 && this.listView.getChildCount() > 1 ) {
					ccView = (CViewCollectionView)this.listView.getChildAt(firstIndex + 1);
				}
				Collection collection = ccView.getCollection();
				collectionTitle = collection.getTagId();
			}
		}
		if ( collectionTitle == null )
			collectionTitle = "NO_TITTLE";
		this.listPos.setTitle(collectionTitle);
	}

	public final void setListData( int i, AxelGridListPos.ListData listData ) {
		this.listPos.setItem( i, listData );
	}

	/**
	 * Out-of-range indices are ignored.
	 */
	public final void setCollectionAt(int i, Collection collection) {
		if ( i >= 0 && i < this.shownCollections.size() ) {
			this.shownCollections.set(i, collection);
		}

	}

	public final AxelGridListPos.ListData getListData(int i) {
		return this.listPos.getItem(i);
	}

	/**
	 * Releases every collection and leaves collections null; loadCollections recreates the vector,
	 * and pauseCollections, findMySearchesPosition and setCollections need that to happen first.
	 */
	public final void destroy() {
		if ( this.collections != null ) {
			for ( int i = 0; i < this.collections.size(); ++i ){
				((Collection)this.collections.get(i)).release();
			}
			this.collections.clear();
			this.collections = null;
			System.gc();
		}
	}

	public final void pauseCollections() {
		for ( int i = 0; i < this.collections.size(); ++i ) {
			((Collection)this.collections.get(i)).commitChanges();
		}
	}

	@Override
	public final View viewAt(int i) {
		if (i >= 0 && i < this.views.size() ) {
			return (View)this.views.get(i);
		} else {
			return null;
		}
	}

	public final void refreshFavorites() {
		if ( this.favoriteCollection != null ) {
			this.favoriteCollection.clearChanges();
		}
	}

	public final Collection getFavoriteCollection() {
		return this.favoriteCollection;
	}

	@Override
	public final void removeViewAt(int i) {
		// The slot is nulled rather than removed, so indices stay aligned with collections;
		// out-of-range indices change nothing.
		if ( i >= 0 && i < this.views.size() ) {
			CViewCollectionView cViewCollectionView = (CViewCollectionView)this.views.get(i);
			if( cViewCollectionView != null ) {
				Object ccvAdap = null;
				if( cViewCollectionView != null && cViewCollectionView.getAvContentList() != null) {
					ccvAdap = cViewCollectionView.getAvContentList().getAdapter();
				}
				String ccvAdapString = "Null CViewAvContentList or CViewAvContentAdapter";
				if( ccvAdap != null ) {
					ccvAdapString = ccvAdap.toString();
				}
				String str = "setView set cViewCollectionView  CViewAvContentAdapter " + ccvAdapString + " at " + i + " to " + "null" ;
				// Pending updates and thumbnail listeners are dropped before the page loses its
				// slot.
				cViewCollectionView.cancelScheduledUpdate();
				cViewCollectionView.unregisterThumbListeners();
			}
			this.views.set(i, null);
		} else {
			String s = "setView(" + i + ") -> out of bounds, size = " + this.views.size();
		}
	}

	/**
	 * Searches collections, not shownCollections, for the catalog.mysearches tag id; -1 when
	 * absent.
	 */
	public final int findMySearchesPosition() {
		for( int i=0; i<this.collections.size(); ++i ) {
			String tagId = ((Collection)this.collections.get(i)).getTagId();
			if( tagId != null && tagId.equals("catalog.mysearches") ) return i;
		}
		return -1;
	}

	@Override
	protected void finalize() {

	}

	/**
	 * Releases each page's content list and empties views, so getCount becomes 0, and clears
	 * listView, which getView and setCollections dereference.
	 */
	public final void detachAllViews() {
		String s = "detachAllViews for " + this.toString();
		Iterator viewIterator = this.views.iterator();
		while ( viewIterator.hasNext() ){
			CViewCollectionView cViewCollectionView = (CViewCollectionView)viewIterator.next();
			if( cViewCollectionView != null ) {
				cViewCollectionView.releaseAvContentList();
			}
		}
		this.views.clear();
		this.listView = null;
	}

	@Override
	public int getCount() {
		return this.views.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView( final int i, View convertView, ViewGroup viewGroup ) {
		// A slot without a page does not reuse convertView: the recycled view is removed from the
		// list as a detached view and a new page is inflated for this index.
		CViewCollectionView ccView = (CViewCollectionView)this.views.get(i);
		if( convertView != null && ccView == null ) {
			this.listView.removeDetachedView( convertView, false );
		}
		// Page width comes from the list's getScrollPosition(); the last page is narrower by
		// spacing.
		int width = this.listView.getScrollPosition();
		if ( i == this.views.size() - 1 ) width -= CViewCollectionListView.spacing;
		if ( ccView == null ) {
			ccView = (CViewCollectionView)this.inflater.inflate( R.layout.homescreen, null );
			ccView.bindViews();

			// Until the list is measured its height is 0, so FILL_PARENT is used instead.
			if( this.listView.getHeight() > 0 )
				ccView.setLayoutParams(new AxelHorizontalListView.LayoutParams(width, this.listView.getHeight()));
			else ccView.setLayoutParams(new AxelHorizontalListView.LayoutParams(width, AxelHorizontalListView.LayoutParams.FILL_PARENT));

			if ( this.getCount() > i ) {
				ccView.setCViewCollectionListView( this.listView );
				// The page selects collection i and builds its header before it is stored in the
				// slot.
				ccView.selectCollection(i);
				ccView.setHeader();
				CViewCollectionView tmpView = (CViewCollectionView)this.views.get(i);
				if( tmpView != null ) {
					Object ccvAdap = null;
					if( tmpView != null && tmpView.getAvContentList() != null) {
						ccvAdap = tmpView.getAvContentList().getAdapter();
					}
					String ccvAdapString = "Null CViewAvContentList or CViewAvContentAdapter";
					if( ccvAdap != null ) {
						ccvAdapString = ccvAdap.toString();
					}
					String str = "getView replaced cViewCollectionView " + tmpView.toString() + " CViewAvContentAdapter " + ccvAdapString + " CViewCollectionAdapter " + this + " at " + i;
					tmpView.cancelScheduledUpdate();
					tmpView.unregisterThumbListeners();
				}
				this.views.set( i, ccView );
				//set avcontent data to listview if not scrolling
				if(Math.abs(this.listView.getScrollSpeed()) <= 0 ) {
					// Content is bound only while the list is still; a page made during a scroll
					// stays empty until a later getView call for its slot fills it in the branch
					// below.
					ccView.setAvContentListData();
					ccView.getAvContentList().setItemHeight( this.listView.getLastIndex() );
				}
				LinearLayout vlineContainer = (LinearLayout)ccView.findViewById(R.id.vline_container);
				// The last page hides its vertical divider and gets a transparent background.
				if( this.getCount() - 1 == i ) {
					vlineContainer.setVisibility(View.INVISIBLE);
				} else {
					vlineContainer.setVisibility(View.VISIBLE);
				}
				if( this.getCount() -1 == i ) {
					ccView.findViewById(R.id.pf_list_page).setBackgroundColor(android.graphics.Color.TRANSPARENT);
				}
			}
		} else {
			//set avcontent data to listview if not scrolling
			if(Math.abs(this.listView.getScrollSpeed()) <= 0 ) {
				// A content list with no collection view was left empty during a scroll, so it is
				// filled now.
				if( ccView.getAvContentList().getCollectionView() == null ) {
					ccView.setAvContentListData();
					ccView.getAvContentList().setItemHeight( this.listView.getLastIndex() );
				}
			}
		}

		//remove views which are views behind left detached views  ----- >
		if( i == this.listView.getLastVisiblePosition() + 1 ){
			// When the page just right of the last visible one is requested, pages far to the left
			// are evicted: slots 0 up to i - childCount - 3, e.g. i=10 with 2 children evicts 0..5
			// and keeps 6..10.
			for( int j = 0; j < Math.min( this.getCount(), i - this.listView.getChildCount() - 3 + 1 ); j++ ) {
				if( j != i ) {
					CViewCollectionView removeView = (CViewCollectionView)this.views.get( j );
					if( removeView != null ) {
						Object ccvAdap = null;
						if( removeView != null && removeView.getAvContentList() != null) {
							ccvAdap = removeView.getAvContentList().getAdapter();
						}
						String ccvAdapString = "Null CViewAvContentList or CViewAvContentAdapter";
						if( ccvAdap != null ) {
							ccvAdapString = ccvAdap.toString();
						}
						String str = "Left getView set cViewCollectionView " + removeView.toString() + " CViewAvContentAdapter " + ccvAdapString + " CViewCollectionAdapter " + this + " at " + j + "to null";
						removeView.cancelScheduledUpdate();
						removeView.unregisterThumbListeners();
						this.listView.removeDetachedView( removeView, false );
						this.views.set(j, null);
					}
				}
			}
		}

		//---- remove views behind right detached views >>>>>
		if( i == this.listView.getFirstVisiblePosition() - 1 ){
			// Mirror case: the page just left of the first visible one evicts slots from
			// childCount + i + 2 onward, e.g. i=4 with 2 children evicts 8 and beyond and keeps
			// 4..7.
			for( int j = Math.max( 0, this.listView.getChildCount() + i + 3 - 1 ); j < this.getCount(); j++ ) {
				if( j != i ) {
					CViewCollectionView removeView = (CViewCollectionView)this.views.get( j );
					if( removeView != null ) {
						Object ccvAdap = null;
						if( removeView != null && removeView.getAvContentList() != null) {
							ccvAdap = removeView.getAvContentList().getAdapter();
						}
						String ccvAdapString = "Null CViewAvContentList or CViewAvContentAdapter";
						if( ccvAdap != null ) {
							ccvAdapString = ccvAdap.toString();
						}
						String str = "Right getView set cViewCollectionView " + removeView.toString() + " CViewAvContentAdapter " + ccvAdapString + " CViewCollectionAdapter " + this + " at " + j + "to null";
						removeView.cancelScheduledUpdate();
						removeView.unregisterThumbListeners();
						this.listView.removeDetachedView( removeView, false );
						this.views.set(j, null);
					}
				}
			}
		}

		return ccView;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int i) {
		// -1 equals the value of Android's AdapterView.ITEM_VIEW_TYPE_IGNORE.
		return -1;
	}

	/**
	 * Only unregisters thumbnail listeners of inflated pages; nothing is rebound or redrawn here.
	 */
	public final void refreshAllViews() {
		Iterator viewIterator = this.views.iterator();
		while ( viewIterator.hasNext() ) {
			CViewCollectionView view = (CViewCollectionView)viewIterator.next();
			if( view != null ) {
				view.unregisterThumbListeners();
			}
		}
	}

	public final void loadCollections() {
		if (this.collections == null) {
			this.collections = new Vector();
		}

		this.collections.clear();

		Vector catalogAndProviderNames = StreamingHandler.getInstance().getCatalogsAndProviders();
		for( int i=0; i < catalogAndProviderNames.size(); ++i ) {
			Tag tag = (Tag)catalogAndProviderNames.get(i);
			Collection coll = new Collection(tag, 1);
			// Favorites move to the front, e.g. providers A, favorite, B become favorite, A, B; a
			// missing favorites entry is created at index 0, and TV (type 0) goes before it,
			// giving TV, favorite, A, B.
			if( tag.getId().equals("catalog.favorite") ) {
				this.collections.add( 0, coll );
				this.favoriteCollection = coll;
			} else {
				this.collections.add( coll );
			}
		}

		if ( this.favoriteCollection == null || !this.collections.contains(this.favoriteCollection) ) {
			Tag parasTag = new Tag("catalog.favorite", "Favorite Playlists");
			Collection collection = new Collection(parasTag, 1);
			this.collections.add(0, collection);
			this.favoriteCollection = collection;
		}

		if ( App.getInstance().hasBroadcastHandler() ) {
			Tag tvTag = new Tag("catalog.tv", "TV");
			Collection collection = new Collection( tvTag, 0);
			this.collections.add(0, collection);
		}

		// shownCollections keeps its entries at existing indices and only trims or appends from
		// collections, so an entry whose collection changed is replaced later, when setCollections
		// or refreshContentLists finds a different tag id.
		while ( this.shownCollections.size() > this.collections.size() ) {
			this.shownCollections.removeElementAt( this.shownCollections.size() - 1 );
		}

		while ( this.shownCollections.size() < this.collections.size() ) {
			this.shownCollections.add( this.collections.get( this.shownCollections.size() ) );
		}
	}

	public final Vector getCollections() {
		return this.collections;
	}

	public final Vector getViews() {
		return this.views;
	}

	public final void setCollections(){
		// Needs listView and collections set; brings views and the saved list data and positions
		// to the collection count and rebinds existing pages.
		this.listView.setAvContentHeight();

		// Extra trailing slots are removed, last first, after their page's updates and thumbnail
		// listeners are dropped.
		for(; this.views.size() > this.collections.size(); this.views.removeElementAt( this.views.size() - 1 ) ) {
			Object view = this.views.lastElement();
			if( view != null ) {
				CViewCollectionView cViewCollectionView = (CViewCollectionView)view;
				Object ccvAdap = null;
				if( cViewCollectionView != null && cViewCollectionView.getAvContentList() != null) {
					ccvAdap = cViewCollectionView.getAvContentList().getAdapter();
				}
				String ccvAdapString = "Null CViewAvContentList or CViewAvContentAdapter";
				String cViewCollectionViewString = "null";
				if( ccvAdap != null )
					ccvAdapString = ccvAdap.toString();
				if( cViewCollectionView != null )
					cViewCollectionViewString = cViewCollectionView.toString() + " CViewCollectionAdapter " + this.toString();
				String str = "setCollections set cViewCollectionView " + cViewCollectionViewString + " CViewAvContentAdapter " + ccvAdapString + " to " + "null" ;
				((CViewCollectionView)view).cancelScheduledUpdate();
				((CViewCollectionView)view).unregisterThumbListeners();
			}
		}

		Vector lpItemList = this.listPos.getPositions();

		while( lpItemList.size() > this.collections.size() ) {
			this.listPos.removeLastItem();
		}

		int firstVisible = this.listView.getFirstVisiblePosition();
		int lastVisible = this.listView.getLastVisiblePosition();

		// Visible pages rebind in place and reload contents only when selectCollection reports a
		// new collection. Off-screen pages are dropped; if the slot's tag id changed or either is
		// null, its list data and position (-1) are reset and shownCollections takes the new
		// collection. New indices get a null slot, a fresh ListData and position -1.
		for ( int i = 0; i < this.collections.size(); ++i ) {
			if ( i < this.views.size() ) {
				CViewCollectionView ccView = (CViewCollectionView)this.views.get(i);
				if( ccView != null ){
					ccView.cancelScheduledUpdate();
					ccView.unregisterThumbListeners();

					if ( i <= lastVisible && i >= firstVisible ) {
						boolean isNew = ccView.selectCollection(i);
						ccView.setHeader();
						CViewAvContentList ccList = ccView.getAvContentList();
						if( ccList != null ) {
							ccList.setItemHeight( this.listView.getLastIndex() );
							if( isNew )
								ccView.updateAvContents();
							ccView.restoreSelection();
						}
					} else {
						Collection newCol = (Collection)this.collections.get(i);
						Collection shownCollection = this.getCollectionAt(i);
						String newColTagId = null;
						String shownTagId = null;
						if( newCol != null ) newColTagId = newCol.getTagId();
						if( shownCollection != null ) shownTagId = shownCollection.getTagId();
						if( newColTagId == null || shownTagId == null || !newColTagId.equals( shownTagId ) )
						{
							this.setListData( i, new AxelGridListPos.ListData() );
							lpItemList.set(i, -1);
							this.setCollectionAt( i, newCol );
						}
						ccView = (CViewCollectionView)this.views.get(i);
						if( ccView != null ) {
							Object ccvAdap = null;
							if( ccView != null && ccView.getAvContentList() != null) {
								ccvAdap = ccView.getAvContentList().getAdapter();
							}
							String ccvAdapString = "Null CViewAvContentList or CViewAvContentAdapter";
							String cViewCollectionViewString = "null";
							if( ccvAdap != null )
								ccvAdapString = ccvAdap.toString();
							if( ccView != null )
								cViewCollectionViewString = ccView.toString() + " CViewCollectionAdapter " + this.toString();
							String str = "setCollections set cViewCollectionView " + cViewCollectionViewString + " CViewAvContentAdapter " + ccvAdapString + " to " + "null" ;
							ccView.cancelScheduledUpdate();
							ccView.unregisterThumbListeners();
							this.listView.removeDetachedView( ccView, false );
						}
						this.views.set(i, null);
					}
				}
			} else {
				this.views.add( null );
				this.listPos.addItem( new AxelGridListPos.ListData() );
				lpItemList.add( Integer.valueOf(-1) );
			}
		}

		this.notifyDataSetChanged();
	}

	/**
	 * Works like setCollections without resizing, so views must be no longer than collections.
	 * Each page's own collection is compared by tag id with the loaded one, and a mismatch
	 * replaces the shown entry and resets its list data.
	 */
	public final void refreshContentLists() {
		this.listView.setAvContentHeight();

		int firstVisible = this.listView.getFirstVisiblePosition();
		int lastVisible = this.listView.getLastVisiblePosition();

		for ( int i = 0; i < this.views.size(); ++i ) {
			CViewCollectionView ccView = (CViewCollectionView)this.views.get(i);
			if( ccView != null ){
				ccView.cancelScheduledUpdate();

				Collection newCol = (Collection)this.collections.get(i);
				Collection shownCollection = ccView.getCollection();
				String newColTagId = null;
				String shownTagId = null;
				if( newCol != null ) newColTagId = newCol.getTagId();
				if( shownCollection != null ) shownTagId = shownCollection.getTagId();
				if( newColTagId == null || shownTagId == null || !newColTagId.equals( shownTagId ) )
				{
					this.setListData( i, new AxelGridListPos.ListData() );
					this.setCollectionAt( i, newCol );
				}

				// Visible pages keep their view and get item height and selection restored; the
				// others are removed and their slots nulled, so getView rebuilds them with the
				// current collection.
				if ( i <= lastVisible && i >= firstVisible ) {
					CViewAvContentList ccList = ccView.getAvContentList();

					if( ccList != null ) {
						ccList.setItemHeight( this.listView.getLastIndex() );
						ccView.restoreSelection();
					}

				} else {
					ccView = (CViewCollectionView)this.views.get(i);
					if( ccView != null ) {
						Object ccvAdap = null;
						if( ccView != null && ccView.getAvContentList() != null) {
							ccvAdap = ccView.getAvContentList().getAdapter();
						}
						String ccvAdapString = "Null CViewAvContentList or CViewAvContentAdapter";
						if( ccvAdap != null )
							ccvAdapString = ccvAdap.toString();
						String str = "refreshCViewAvContentLists set cViewCollectionView  CViewAvContentAdapter " + ccvAdapString + " at " + i + " to " + "null" ;
						ccView.cancelScheduledUpdate();
						ccView.unregisterThumbListeners();
						this.listView.removeDetachedView( ccView, false );
					}
					this.views.set(i, null);
				}
			}
		}
	}

}
