package fi.eldelin.fuugo;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Provider;
import fi.eldelin.ce.VectorProvider;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AxelGridListPos;
import fi.eldelin.fuugo.common.AxelGridListPos.ListData;
import fi.eldelin.fuugo.common.SearchResultPlaylists;
import fi.eldelin.fuugo.common.graphic.AxelHorizontalListAdapter;
import fi.eldelin.fuugo.common.graphic.AxelHorizontalListView.LayoutParams;

import java.util.Iterator;
import java.util.Vector;

/**
 * One column per searchable provider. providerList, providerSnapshot, enabledList, views and the
 * listPos positions are indexed alike, and reloadProviders keeps their sizes in step.
 */
public class SViewProviderAdapter extends AxelHorizontalListAdapter {

	private Vector providerList; // Current position master list
	private Vector enabledList; // Enabled state of each provider
	// Also used as a snapshot of current Provider master list. Must use
	// setProvider() to change a content of this list.
	private Vector providerSnapshot;
	private Vector<SViewProviderView> views;
	private SViewProviderListView listView;
	private Handler handler = new Handler();
	private Context context;

	private AxelGridListPos listPos;
	private LayoutInflater inflater;

	public SViewProviderAdapter(final Context context,
			final SViewProviderListView lView) {
		this.views = new Vector<SViewProviderView>();
		this.providerList = new Vector();
		this.providerSnapshot = new Vector();
		this.enabledList = new Vector();
		this.context = context;

		String s = "SViewProviderAdapter Constructor " + toString();
		this.listView = lView;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.listPos = App.getDvbGridListPos();

		s = "SViewProviderAdapter constructor " + toString();
		reloadProviders();

		// Scroll to the provider whose name matches the stored title
		String title = listPos.getTitle();

		if (title != "NO_TITTLE") {
			// Only the first provider whose name matches gets the offset.
			for (int i = 0; i < providerList.size(); i++) {
				if (((Provider) providerList.get(i)).getName().equals(title)) {
					String msg = "setFirstTimePopulationOffset to " + i;
					lView.setFirstTimePopulationOffset(i);
					break;
				}
			}
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The count follows views, which reloadProviders sizes to the number of searchable
		// providers.
		return views.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	// Returns the snapshot provider at index i, or null if out of range
	public final Provider getProvider(final int i) {
		if (i >= 0 && i < providerSnapshot.size()) {
			return (Provider) providerSnapshot.get(i);
		}
		return null;
	}

	/**
	 * The snapshot and views are kept, so getProvider still answers after this.
	 */
	public final void clearProviders() {
		if (providerList != null) {
			providerList.clear();
			enabledList.clear();
			System.gc();
		}
	}

	public final void setProvider(final int i, Provider provider) {
		// An index out of range is ignored; the snapshot never grows here.
		if (i >= 0 && i < providerSnapshot.size()) {
			providerSnapshot.set(i, provider);
		}
	}

	public final void setListData(int i, ListData listData) {
		listPos.setItem(i, listData);
	}

	public final void releaseViews() {
		Iterator it = views.iterator();

		for (; it.hasNext();) {
			SViewProviderView spv = (SViewProviderView) it.next();

			if (spv != null) {
				spv.releaseResultList();
			}
		}

		// The listView reference is dropped as well as the views.
		views.clear();
		listView = null;
	}

	// Whether the provider at index i is enabled
	public final boolean isProviderEnabled(int i) {

		// An index out of range counts as disabled.
		if (i >= 0 && i < enabledList.size()) {
			return (((Boolean) enabledList.get(i)).booleanValue());
		}

		return (false);
	}

	public final ListData getListData(int i) {
		return listPos.getItem(i);
	}

	public final void recycleViews() {
		Iterator it = views.iterator();

		for (; it.hasNext();) {
			SViewProviderView spv = (SViewProviderView) it.next();

			if (spv != null) {
				spv.unregisterThumbListeners();
			}
		}
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return IGNORE_ITEM_VIEW_TYPE;
	}

	// return 'i':th view or null if non-existent
	@Override
	public final View viewAt(int i) {
		View v = null;

		if (i >= 0 && i < views.size()) {
			v = views.get(i);
		}

		return (v);
	}

	public final Vector getProviders() {
		return (providerList);
	}

	public final Vector getEnabledStates() {
		return (enabledList);
	}

	@Override
	public final void removeViewAt(int i) {

		if (i >= 0 && i < views.size()) {
			// The slot is set to null, not removed, so the later indices keep matching their
			// providers.
			views.set(i, null);
		} else {
			String msg = "setView(" + i + ") -> out of bounds, size = "
					+ views.size();
		}
	}

	public final void reloadProviders() {
		ContentEngine ce = ContentEngine.getInstance();
		VectorProvider providers;

		providers = ce.getProviderObjects();

		final Vector oldSnapshot = new Vector(providerSnapshot);
		providerList.clear();
		providerSnapshot.clear();
		enabledList.clear();

		SearchResultPlaylists newSrPlaylists = new SearchResultPlaylists();
		SearchResultPlaylists oldSrPlaylists = App.getSearchResultPlaylists();

		Provider prov;
		boolean playlistAdded;
		for (int i = 0; i < providers.size(); i++) {
			prov = providers.get(i);

			// show only searchable providers
			if (prov.isSearchable()) {
				playlistAdded = false;
				// A provider reuses the old playlist with the same provider name. Removing it from
				// the old set stops a second provider from taking it again.
				for (int p = 0; p < oldSrPlaylists.size(); p++) {
					Playlist playlist = oldSrPlaylists.getPlaylist(p);
					if (playlist != null) {
						// reuse the existing playlist of this provider
						if (playlist.getProvider().getName()
								.equals(prov.getName())) {
							newSrPlaylists.addPlaylist(playlist);
							oldSrPlaylists.removePlaylist(p);
							playlistAdded = true;
							break;
						}
					}
				}
				// A null placeholder keeps the playlist indices matching providerList.
				if (!playlistAdded) {
					newSrPlaylists.addPlaylist(null);
				}
				providerList.add(prov);
				providerSnapshot.add(prov);
				enabledList.add(Boolean.valueOf(true));
			}
		}
		App.setSearchResultPlaylists(newSrPlaylists);

		// lastIndex must be up to date before the item heights below are set from it.
		listView.setAvContentHeight();

		// Remove list views if provider count has been reduced
		while (views.size() > providerList.size()) {
			SViewProviderView view = (SViewProviderView) views.lastElement();
			if (view != null) {
				view.unregisterThumbListeners();
			}
			views.removeElementAt(views.size() - 1);
		}

		final Vector positions = listPos.getPositions();

		// Ensure we remove same amount of position items
		while (positions.size() > providerList.size()) {
			listPos.removeLastItem();
		}

		// Will use these to make sure we are freeing only the elements that are
		// outside of screen
		int f = listView.getFirstVisiblePosition();
		int l = listView.getLastVisiblePosition();

		for (int i = 0; i < providerList.size(); i++) {
			if (i < views.size()) {
				SViewProviderView spView = (SViewProviderView) views.get(i);

				if (spView != null) {
					spView.cancelPendingRunnable();
					spView.unregisterThumbListeners();

					// f..l is the visible range, inclusive. Only views outside it are freed;
					// visible ones are rebound in place.
					if (!(i <= l && i >= f)) {
						// This view is outside the visible pane, should be
						// freed
						Provider newProv = (Provider) providerList.get(i);

						// Get Provider for view 'i'
						Provider oldProv = i < oldSnapshot.size() ? (Provider) oldSnapshot
								.get(i) : null;

						// If the old provider is already cleared, or if the
						// provider has changed since we cleared old, clear the
						// old listpos & scroll pos
						if (newProv == null || oldProv == null
								|| !newProv.getName().equals(oldProv.getName())) {
							listPos.setItem(i, new ListData());
							// -1 resets the stored scroll position for the new provider.
							positions.set(i, Integer.valueOf(-1));

							// New provider --> sync snapshot
							setProvider(i, newProv);
						}
						// A null slot makes getView build a fresh view for this index.
						views.set(i, null); // Set view 'i' for gc

					} else {
						spView.updateProvider(i);
						spView.setHeader();

						SViewSearchResultList list = spView.getResultList();

						if (list != null) {
							list.setItemHeight(listView.getLastIndex());

							spView.restoreScrollPosition();
						}
					}
				}

			} else {
				// create an empty spot for the view and listPosition
				views.add(null);

				// A position is added only while positions is shorter than views, so the two stay
				// the same length.
				if (positions.size() < views.size()) {
					listPos.addItem(new ListData());
					positions.add(Integer.valueOf(-1));
				}
			}
		}

		notifyDataSetChanged();
	}

	@Override
	protected void finalize() {
		String msg = "finalize " + toString();
	}

	/**
	 * Refreshes the columns already built for the current mode: item height and header. Unlike
	 * refreshItemHeights it drops no view, so it may run while getView is building one.
	 */
	public final void refresh() {
		listView.setAvContentHeight();
		for (int i = 0; i < views.size(); i++) {
			SViewProviderView spView = (SViewProviderView) views.get(i);
			if (spView != null && spView.getResultList() != null) {
				spView.getResultList().setItemHeight(listView.getLastIndex());
				spView.setHeader();
			}
		}
	}

	public final void refreshItemHeights() {
		listView.setAvContentHeight();

		// Will use these to make sure we are freeing only the elements that are
		// outside of screen
		int f = listView.getFirstVisiblePosition();
		int l = listView.getLastVisiblePosition();

		for (int i = 0; i < views.size(); i++) {
			SViewProviderView spView = (SViewProviderView) views.get(i);

			if (spView != null) {
				spView.cancelPendingRunnable();

				// Needs views.size() to be no more than providerList.size(), which reloadProviders
				// keeps.
				Provider newProv = (Provider) providerList.get(i);

				// Get Provider for view 'i'
				Provider oldProv = spView.getProvider();

				if (newProv == null || oldProv == null
						|| !newProv.getName().equals(oldProv.getName())) {
					listPos.setItem(i, new ListData());
					// New provider --> sync snapshot
					setProvider(i, newProv);
				}

				if (!(i <= l && i >= f)) {
					views.set(i, null); // Set view 'i' for gc
				} else {
					SViewSearchResultList list = spView.getResultList();
					if (list != null) {
						list.setItemHeight(listView.getLastIndex());
						spView.restoreScrollPosition();
					}
				}
			}
		}

	}

	/**
	 * returns the view for the requested element in the ScrollView.
	 * 
	 * @param index
	 *            the position in the scrollview
	 * @param recycledView
	 *            the recycled view, detached if there is no view for index
	 * @param parent
	 *            not used
	 */
	@Override
	public View getView(final int index, final View recycledView,
			final ViewGroup parent) {

		// index must be below getCount(), or this get throws.
		SViewProviderView spView = views.get(index);

		// The recycled view is detached when a new view is built instead of reusing it.
		if (recycledView != null && spView == null) {
			// The recycled view is not reused, so detach it
			listView.removeDetachedView(recycledView, false);
		}

		int columnW = listView.getScrollPosition();

		// last item has no boundary line and it's width must include the last
		// spacing column
		if (index == (views.size() - 1)) {
			// Example: with a column width of 400 and a spacing of 10, the last column is 390
			// wide.
			columnW = columnW - (SViewProviderListView.spacing);
		}

		if (spView == null) {
			spView = (SViewProviderView) inflater.inflate(
					R.layout.sviewproviderview, null);
			spView.findViews();

			// Before the first layout the height is 0, so the column matches its parent instead.
			if (listView.getHeight() > 0)
				spView.setLayoutParams(new LayoutParams(columnW, listView
						.getHeight()));
			else
				spView.setLayoutParams(new LayoutParams(columnW,
						ViewGroup.LayoutParams.MATCH_PARENT));

			if (getCount() > index) {
				SViewProviderView prev = views.get(index);

				// If something is attached, remove it
				if (prev != null) {
					prev.unregisterListener();
					prev.unregisterThumbListeners();
					prev.cancelPendingRunnable();
				}

				spView.setSViewProviderListView(listView);
				spView.updateProvider(index);
				spView.setHeader();
				spView.setClickListener();
				views.set(index, spView);

				// Assign the list data only while not scrolling
				if (Math.abs(listView.getScrollVelocity()) <= 0) {
					spView.setAvContentListData();
					spView.getResultList().setItemHeight(listView
							.getLastIndex());
				}

				// Do not draw the boundary for last item
				LinearLayout boundary = (LinearLayout) spView
						.findViewById(R.id.svprovider_seperator);
				// The last column has no separator and a transparent background.
				if ((getCount() - 1) == index) {
					boundary.setVisibility(View.INVISIBLE);
				} else {
					boundary.setVisibility(View.VISIBLE);
				}

				// Make the background of the last item transparent
				if ((getCount() - 1) == index) {
					View bg = spView.findViewById(R.id.vpview_container);
					bg.setBackgroundColor(Color.TRANSPARENT);
				}
			}
		} else {
			// View for this row already exists: ensure headers are correctly
			// displayed
			spView.setHeader();

			// Assign the list data if it is missing and not scrolling
			if (Math.abs(listView.getScrollVelocity()) <= 0) {
				if (spView.getResultList().getProviderView() == null) {
					spView.setAvContentListData();
					spView.getResultList().setItemHeight(listView
							.getLastIndex());
				}
			}
		}

		// Free (garbage collector call) views that are outside of the view pane
		if (index == listView.getLastVisiblePosition() + 1) {
			int childCount = listView.getChildCount();

			for (int k = 0; k < Math.min(getCount(), (index - childCount
					- 3 + 1)); k++) {
				if (k != index) {
					SViewProviderView sView = (SViewProviderView) views.get(k);
					if (sView != null) {
						sView.unregisterListener();
						sView.unregisterThumbListeners();
						// The view is detached and its work cancelled before its slot is cleared,
						// so nothing still refers to it.
						listView.removeDetachedView(sView, false);
						sView.cancelPendingRunnable();
						views.set(k, null);
					}
				}
			}
		}

		// Free views on the other side of the view pane
		if (index == listView.getFirstVisiblePosition() - 1) {
			int childCount = listView.getChildCount();

			// Example: index 3 with 4 children starts freeing at 9 and clears to the end.
			int startIndex = Math.max(0, index + childCount
					+ 3 - 1);
			for (int k = startIndex; k < getCount(); k++) {
				if (k != index) {
					SViewProviderView sView = (SViewProviderView) views.get(k);
					if (sView != null) {
						sView.unregisterListener();
						sView.unregisterThumbListeners();
						listView.removeDetachedView(sView, false);
						sView.cancelPendingRunnable();
						views.set(k, null);
					}
				}
			}
		}
		return spView;
	}
}
