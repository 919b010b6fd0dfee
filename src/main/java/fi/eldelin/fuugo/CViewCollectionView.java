package fi.eldelin.fuugo;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AxelGridListPos;
import fi.eldelin.fuugo.common.ce.Collection;

import java.util.Vector;

/**
 * CViewCollectionView is one collection item in the CViewCollectionListView,
 * showing a header and a list of AvContents.
 * 
 * @see CViewCollectionListView
 * @see CViewAvContentList
 */
public class CViewCollectionView extends LinearLayout {
	private LinearLayout footerLayout;
	private LinearLayout headerButton;
	private LinearLayout contentLayout;
	private ProgressBar progressBar;
	CViewAvContentList avContentList = null;
	CViewCollectionListView collectionListView = null;
	/**
	 * Stays -1 until selectCollection is called. Other methods use it as an index into the
	 * collection adapter.
	 */
	int selectedAvContentListIndex = -1;
	TextView titleView;
	Collection collection = null;
	/**
	 * A single runnable is reused, so repeated schedule calls collapse into one queued run.
	 */
	private CollectionRefreshRunnable pendingUpdate = null;
	protected Handler handler = new Handler();

	/**
	 * Basic contructor for objects
	 * 
	 * @param context Context environment of this class
	 * @param attrs Attributes give to this class
	 */
	public CViewCollectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Bind different views to given duties, like progress bar
	 */
	public final void bindViews() {
		titleView = (TextView) findViewById(R.id.cviewcontentcollectionbuttontext);
		headerButton = (LinearLayout) findViewById(R.id.cviewpagecollectionbutton);
		footerLayout = (LinearLayout) findViewById(R.id.cviewcollectionvideofooter);
		contentLayout = (LinearLayout) findViewById(R.id.cviewcollectioncontentlist);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		avContentList = ((CViewAvContentList) findViewById(R.id.avcontentlist));
	}

	/**
	 * Schedule update for this collection
	 * 
	 * @param updateCollections if true then schedule update also for collections
	 */
	public final void scheduleUpdate(final boolean updateCollections) {
		if (pendingUpdate == null) {
			pendingUpdate = new CollectionRefreshRunnable(this);
		}
		// Removing the runnable before posting keeps at most one copy queued. The flag is OR'ed so
		// an earlier request to update collections is not lost when a later call passes false.
		handler.removeCallbacks(pendingUpdate);
		pendingUpdate.pending = (pendingUpdate.pending | updateCollections);
		handler.post(pendingUpdate);
	}

	/**
	 * Select collection on given index
	 *  
	 * @param position index of the collection to select
	 * 
	 * @return true if collection data has changed or is just a new collection
	 */
	public final boolean selectCollection(final int position) {
		// This requires setCViewCollectionListView to have been called, an adapter to be set, and
		// position to be a valid index into getCollections().
		CViewCollectionAdapter adapter = (CViewCollectionAdapter) collectionListView.getAdapter();

		selectedAvContentListIndex = position;
		Collection addedCollection = adapter.getCollectionAt(selectedAvContentListIndex);
		collection = (Collection) adapter.getCollections().get(selectedAvContentListIndex);

		String collectionTagId = null;

		if (collection != null) {
			collectionTagId = collection.getTagId();
		}

		String addedCollectionTagId = null;

		if (addedCollection != null) {
			addedCollectionTagId = addedCollection.getTagId();
		}

		boolean newCollection = true;

		// The collection is treated as unchanged only when both tag ids are non-null and equal. A
		// null on either side counts as new.
		if (collectionTagId != null && addedCollectionTagId != null && collectionTagId.equals(addedCollectionTagId)) {
			newCollection = false;
		} else {
			// For a new collection the saved scroll position is reset and the adapter's stored
			// collection is replaced.
			adapter.setListData(selectedAvContentListIndex, new AxelGridListPos.ListData());
			adapter.setCollectionAt(selectedAvContentListIndex, collection);
		}

		return newCollection;
	}

	/**
	 * Get index of the selected views collection
	 * 
	 * @return index of the selected collection
	 */
	public final int getSelectedIndex() {
		return selectedAvContentListIndex;
	}

	/**
	 * Get current collection object
	 * 
	 * @return collection object
	 */
	public final Collection getCollection() {
		return collection;
	}

	/**
	 * Cancel currently scheduled collection update. Refer to {@link #scheduleUpdate(boolean)}
	 */
	public final void cancelScheduledUpdate() {
		if (pendingUpdate != null) {
			handler.removeCallbacks(pendingUpdate);
		}
	}

	/**
	 * Unregister all thumbnail listeners
	 */
	public final void unregisterThumbListeners() {
		CViewAvContentAdapter adapter;

		if (avContentList == null) {
			final String str = "can't unRegisterThumbImagesListeners or unRegisterPlaylistsListeners cViewAvContentList == null for SViewProviderView:"
					+ CViewCollectionView.this.toString();

			return;
		}

		// The condition null == null always holds, so adapter is always the list's own adapter.
		// The method returns when that adapter is null.
		if ((adapter = (CViewCollectionAdapter) null == null ? (CViewAvContentAdapter) avContentList.getAdapter() : null) == null) {
			final String str = "can't unRegisterThumbImagesListeners or unRegisterPlaylistsListeners cViewAvContentAdapter == null for SViewProviderView:"
					+ CViewCollectionView.this.toString();

			return;
		}
		adapter.unregisterThumbImagesListeners();
		adapter.unregisterPlaylistListeners();
	}

	/**
	 * Release list of different AvContent containers
	 */
	public final void releaseAvContentList() {
		if (avContentList == null) {
			return;
		}

		CViewAvContentAdapter adapter = (CViewAvContentAdapter) avContentList.getAdapter();
		if (adapter == null) {
			avContentList = null;
			return;
		}

		// The adapter is emptied and unset first, and only then are the children detached and
		// removed.
		adapter.clearItems();
		avContentList.setAdapter(null);

		// The child count is read before detaching, because detaching empties the child list.
		final int childCount = avContentList.getChildCount();
		avContentList.detachAllViewsFromParent();

		for (int i = 0; i < childCount; i++) {
			View child = avContentList.getChildAt(i);
			avContentList.removeDetachedView(child, false);
		}

		avContentList.removeAllViewsInLayout();
		avContentList.relayoutChildren();

		// After release the field is null, so later calls return early and the other null-guarded
		// methods skip their work.
		avContentList = null;
	}

	@Override
	protected void finalize() {
	}

	/**
	 * Get main collectionlist view containing this collection
	 * 
	 * @return main collection list view object
	 */
	public final CViewCollectionListView getCollectionListView() {
		return collectionListView;
	}

	/**
	 * Get different AvContent containers for this collection
	 * 
	 * @return object to different AvContent containers
	 */
	public final CViewAvContentList getAvContentList() {
		return avContentList;
	}

	/**
	 * Update all different AvContents inside this collections AvContentList
	 */
	public final void updateAvContents() {
		Vector avContents;
		int avContentSize;

		if (collection == null) {
			return;
		}

		// avContentList must be non-null here; unlike the other methods, this path does not check
		// it.
		avContents = collection.getItems();
		avContentSize = avContents.size();
		// The adapter's item count is only reset when the collection size differs from the list
		// count.
		if (avContentSize != avContentList.getCount()) {
			CViewAvContentAdapter adapter = (CViewAvContentAdapter) avContentList.getAdapter();
			if (adapter == null) {
				adapter = new CViewAvContentAdapter(getContext(), avContentList);
				avContentList.setAdapter(adapter);
			}

			adapter.setItemCount(avContentSize);
		}

		setAvContents(avContents, 0, avContents.size());
	}

	/**
	 * Restore selection for this view
	 */
	public final void restoreSelection() {
		if (avContentList == null) {
			return;
		}

		CViewAvContentAdapter avContentAdapter = (CViewAvContentAdapter) avContentList.getAdapter();
		if (avContentAdapter == null) {
			return;
		}

		// The adapter is reloaded first so that getCount below reflects the current collection.
		avContentAdapter.reloadFromCollection();
		CViewCollectionAdapter collectionAdapter = (CViewCollectionAdapter) collectionListView.getAdapter();

		if (collectionAdapter == null) {
			return;
		}

		AxelGridListPos.ListData listData = collectionAdapter.getListData(selectedAvContentListIndex);
		// Index 0 is the default top position, so it is not reapplied. Saved indexes past the end
		// are ignored.
		if ((listData.index > 0) && (listData.index < avContentList.getCount())) {
			avContentList.setSelectionFromTop(listData.index, listData.offset);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onWindowVisibilityChanged(final int visibility) {
		/*
		 * Re-apply visible progress bars so that they get shown again
		 * when this view becomes visible.
		 */

		if (visibility == View.VISIBLE) {

			if (avContentList != null) {
				if (avContentList.getCount() == 0) {
					// Setting the same visibility value is a no-op, so toggling through INVISIBLE
					// makes the bar apply VISIBLE again.
					if (progressBar.getVisibility() == View.VISIBLE) {
						//force visible
						progressBar.setVisibility(ProgressBar.INVISIBLE);
						progressBar.setVisibility(ProgressBar.VISIBLE);
						progressBar.postInvalidate();
					}
				} else {
					for (int i = 0; i < avContentList.getChildCount(); i++) {
						CViewAvContentView avContentView = (CViewAvContentView) avContentList.getChildAt(i);
						if (avContentView != null) {
							ProgressBar progBar = avContentView.getProgressBar();
							if (progBar != null) {
								if (progBar.getVisibility() == View.VISIBLE) {
									//force visible
									progBar.setVisibility(ProgressBar.INVISIBLE);
									progBar.setVisibility(ProgressBar.VISIBLE);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Set different AvContent containers for this collection.
	 * Configure containers with given item click and long click
	 * listeners
	 */
	public void setAvContentListData() {
		// bindViews and setCViewCollectionListView must run first, because avContentList,
		// progressBar and collectionListView are used without checks.
		avContentList.setCViewCollectionView(this);
		avContentList.setVerticalScrollBarEnabled(false);
		avContentList.setOnItemClickListener(new CollectionItemClickListener(this));
		avContentList.setOnItemLongClickListener(new CViewLongClickListener(this));
		// The progress bar stays visible until setAvContents hides it.
		progressBar.setVisibility(ProgressBar.VISIBLE);
		avContentList.setCollection(collection);
		final CViewCollectionAdapter adapter = (CViewCollectionAdapter) collectionListView.getAdapter();
		if (adapter != null) {
			final AxelGridListPos.ListData listData = adapter.getListData(selectedAvContentListIndex);
			if ((listData.index > 0) && (listData.index < avContentList.getCount())) {
				avContentList.setSelectionFromTop(listData.index, listData.offset);
			}
		}
	}

	/**
	 * Set different AvContents for this collection
	 * 
	 * @param avContents Vector containing AvContents
	 * @param visibleItemCount count of the visible items in AvContent
	 * @param firstVisibleItem first visible item in AvContent list
	 */
	public void setAvContents(final Vector avContents, final int visibleItemCount, final int firstVisibleItem) {
		// The progress bar is hidden even on the early return below.
		progressBar.setVisibility(ProgressBar.INVISIBLE);

		if (avContentList == null) {
			final String errorStr = "cant setAvContents before setAvContentListData !!";
			Log.e("CViewCollectionView", errorStr);

			return;
		}

		CViewAvContentAdapter adapter = (CViewAvContentAdapter) avContentList.getAdapter();
		if (adapter == null) {
			adapter = new CViewAvContentAdapter(getContext(), avContentList);
			avContentList.setAdapter(adapter);
		}

		adapter.setAvContents(avContents, visibleItemCount, firstVisibleItem);
	}

	/**
	 * Set main collection list view containing this collection
	 * 
	 * @param listView main collection list view object
	 */
	public void setCViewCollectionListView(final CViewCollectionListView listView) {
		collectionListView = listView;
	}

	/**
	 * Set header title to this collection view
	 */
	public void setHeader() {
		// collection and its tag id must be non-null.
		String collectionId = collection.getTagId().trim();
		Context context = App.getContext();
		int resourceId = 0;

		try {
			// A canonical number such as "42" keeps resourceId at 0 and falls back to the tag
			// name. "042" parses to 42, which differs from the text, so it is looked up as a
			// string resource name, as are all non-numeric ids.
			if (!(String.valueOf(Integer.parseInt(collectionId))).trim().equals(collectionId)) {
				resourceId = getResources().getIdentifier(collectionId, "string", context.getPackageName());
				String resourceIdErrMsg = "collectionId:" + collectionId + " resId: " + resourceId;
			}
		} catch (NumberFormatException e) {
			try {
				resourceId = getResources().getIdentifier(collectionId, "string", context.getPackageName());
			} catch (Exception exception) {
			}
		}
		String title;
		// getIdentifier gives 0 when no resource matches. In that case the tag name is shown, or
		// "" if it is null.
		if (resourceId <= 0) {
			title = collection.getTagName();
			if (title == null) {
				title = "";
			}
		} else {
			title = context.getString(resourceId);
		}

		titleView.setText(title);
		MmgOpenClickListener mmgOpenClickListener = new MmgOpenClickListener(this);
		headerButton.setOnClickListener(mmgOpenClickListener);
	}
}
