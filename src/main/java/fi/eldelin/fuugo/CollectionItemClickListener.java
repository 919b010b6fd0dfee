/*
 * Handles a tap on an item in a collection row, and what it does depends on the mode reported by
 * the hosting CollectionView. Mode 2 toggles the item's favorite flag, depending on whether the
 * adapter's favorite collection already holds it. It then reloads the collections and reschedules
 * updates on the row views that show the favorite collection or one of the item's tags. Mode 1
 * only stages an add or a cancelled add in the favorite collection. Mode 3 toggles selection of
 * playlists tagged "catalog.mysearches". Any other mode opens the item: a Service plays through
 * MainActivity, and anything else is focused as a Playlist and shown in ExtrasView.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Service;
import fi.eldelin.ce.Tag;
import fi.eldelin.ce.VectorTag;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.Collection;
import fi.eldelin.fuugo.common.ce.StreamingHandler;

import java.util.Vector;

final class CollectionItemClickListener
implements AdapterView.OnItemClickListener {
	/**
	 * Row whose collection supplies the tapped item, and whose collectionListView gives the scroll
	 * speed and the adapter.
	 */
	private CViewCollectionView collectionView;

	CollectionItemClickListener(CViewCollectionView cViewCollectionView) {
		collectionView = cViewCollectionView;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
		int n;
		Context context = collectionView.getContext();
		Activity activity = App.getCurrentActivity();
		// Nothing happens unless the row has a collection and both the current activity and the
		// row's context are CollectionView instances.
		if (collectionView.collection != null && activity != null && activity instanceof CollectionView && context instanceof CollectionView) {
			// Any nonzero scroll speed, in either direction, means the list is still moving, so
			// the tap is ignored.
			if (Math.abs(collectionView.collectionListView.getScrollSpeed()) > 0.0) {
				return;
			}
			String string = "collection = " + collectionView.collection.getTagId() + "collectionIndex = " + collectionView.selectedAvContentListIndex + " position = " + i + " collection size = " + collectionView.collection.getItems().size();
			// The list position indexes the collection's items directly, and a null entry ends the
			// handler.
			AvContent avContent = (AvContent)collectionView.collection.getItems().get(i);
			if (avContent == null) return;
			ImageView imageView = ((CViewAvContentView)view).getIconView();
			if (((CollectionView)collectionView.getContext()).getMode() == 2) {
				// In mode 2, collections of type 0 and the favorite collection itself cannot be
				// toggled from here.
				if (collectionView.collection.getType() == 0) return;
				String string2 = collectionView.collection.getTagId();
				if (string2 != null && string2.equals("catalog.favorite")) return;
				CViewCollectionAdapter cViewCollectionAdapter = (CViewCollectionAdapter)collectionView.collectionListView.getAdapter();
				if (cViewCollectionAdapter == null) return;
				Vector vector = cViewCollectionAdapter.getCollections();
				if (vector.size() == 0) return;
				Collection collection = cViewCollectionAdapter.getFavoriteCollection();
				// A nonnegative index means the item is already in the favorites, so this tap
				// clears the flag; a negative result sets it.
				int n2 = collection.indexOfItem(avContent);
				if (n2 >= 0) {
					imageView.setImageResource(2130837575);
					((AvContent)collection.getItems().get(n2)).getTags();
					avContent.setFavorite(false);
					String string3 = "remove AvContent" + avContent.getTitle();
				} else {
					imageView.setImageResource(2130837576);
					avContent.setFavorite(true);
				}
				imageView.setVisibility(0);
				cViewCollectionAdapter.loadCollections();
				int n3 = collectionView.collectionListView.getFirstVisiblePosition();
				int n4 = collectionView.collectionListView.getLastVisiblePosition();
				Vector vector2 = cViewCollectionAdapter.getViews();
				VectorTag vectorTag = avContent.getTags();
				// n marks that the favorite collection has already been refreshed
				n = 0;
				// For each tag, the inner loop stops at the first collection that matches. The
				// favorite collection can match only once across all tags, and any other
				// collection matches when its tag id equals the tag's id.
				for (int j = 0; j < vectorTag.size(); ++j) {
					Tag tag = vectorTag.get(j);
					int k = 0;
					while (k < vector.size()) {
						String string4 = ((Collection)vector.get(k)).getTagId();
						if (string4 != null) {
							int n6 = string4.equals("catalog.favorite") ? 1 : 0;
							if (n6 != 0 && n == 0 || n6 == 0 && string4.equals(tag.getId())) {
								CViewCollectionView cViewCollectionView;
								boolean bl = true;
								if (n6 != 0) {
									n = 1;
								}
								if ((cViewCollectionView = (CViewCollectionView)vector2.get(k)) != null) {
									boolean bl2;
									// bl stays true when no view is cached for that row; otherwise
									// it takes selectCollection's result. Thumbnail listeners and
									// any pending update are dropped before a new update is
									// scheduled.
									bl = bl2 = cViewCollectionView.selectCollection(k);
									cViewCollectionView.unregisterThumbListeners();
									cViewCollectionView.cancelScheduledUpdate();
								}
								// Views outside the visible range are dropped so they get rebuilt later
								if (k < n3 || k > n4) {
									vector2.set(k, null);
								}
								// Reads the slot again because it may have just been cleared, so
								// only rows in the visible range get a new update.
								if ((cViewCollectionView = (CViewCollectionView)vector2.get(k)) != null) {
									cViewCollectionView.scheduleUpdate(bl);
								}
								break;
							}
						}
						++k;
					}
				}
				return;
			}
			if (((CollectionView)collectionView.getContext()).getMode() == 1) {
				String string5 = collectionView.collection.getTagId();
				if (string5 != null && string5.equals("catalog.favorite")) return;
				CViewCollectionAdapter cViewCollectionAdapter = (CViewCollectionAdapter)collectionView.collectionListView.getAdapter();
				if (cViewCollectionAdapter == null) return;
				if (cViewCollectionAdapter.getCollections().size() == 0) return;
				Collection collection = cViewCollectionAdapter.getFavoriteCollection();
				// n = 1 means add. That is the case when the item is neither in the items nor
				// already added, or when it is marked removed. For example, an item in the items
				// that is also marked removed gives n = 1 and goes to markAdded.
				if (collection.isInItems(avContent) || collection.isAdded(avContent)) {
					n = 0;
					if (collection.isRemoved(avContent)) {
						n = 1;
					}
				} else {
					n = 1;
				}
				if (n != 0) {
					imageView.setImageResource(2130837576);
					collection.markAdded(avContent);
					String string6 = "add avContent" + avContent.getTitle();
				} else {
					imageView.setImageResource(2130837575);
					collection.cancelAdd(avContent);
					String string6 = "remove avContent" + avContent.getTitle();
				}
				imageView.setVisibility(0);
				return;
			}
			if (((CollectionView)collectionView.getContext()).getMode() == 3) {
				// Mode 3 acts only on playlists; other content is ignored.
				if (!(avContent instanceof Playlist)) return;
				Tag tag = new Tag("catalog.mysearches", "My Searches");
				boolean bl = ((Playlist)avContent).hasTag(tag);
				// A tagged playlist that is not yet selected gets added to the CollectionView's
				// selection.
				if (bl && !((CollectionView)collectionView.getContext()).containsSelected(avContent)) {
					imageView.setImageResource(2130837576);
					((CollectionView)collectionView.getContext()).addSelected(avContent);
					imageView.setVisibility(0);
					String string7 = "remove Playlist" + avContent.getTitle();
					return;
				} else {
					// After the branch above, this only catches playlists without the My Searches
					// tag, which cannot be selected.
					if (!bl || !((CollectionView)collectionView.getContext()).containsSelected(avContent)) {
						imageView.setVisibility(4);
						return;
					}
					imageView.setImageResource(2130837575);
					((CollectionView)collectionView.getContext()).removeSelected(avContent);
					imageView.setVisibility(0);
					String string7 = "add Playlist" + avContent.getTitle();
				}
				return;
			}
			// This is the default path for any mode other than 1, 2 or 3.
			if (avContent instanceof Service) {
				App.setDisplayMode(1);
				App.notifyFocusedContentChanged(avContent);
				App.notifyFocusedServiceChanged((Service)avContent);
				ContentEngine contentEngine = ContentEngine.getInstance();
				contentEngine.setLastShownService((Service)avContent);
				Intent intent = new Intent(context, MainActivity.class);
				intent.setFlags(67108864);
				((Activity)context).startActivityIfNeeded(intent,-1);
				App.playService((Service)avContent);
				return;
			} else {
				// Every non-Service item reaching this line must be a Playlist, because the cast
				// assumes it.
				StreamingHandler.getInstance().setFocusedPlaylist((Playlist)avContent);
				StreamingHandler.getInstance();
				// Clears any previously focused clip after the playlist is focused, before
				// ExtrasView starts.
				StreamingHandler.clearFocusedClip();
				Intent intent = new Intent(activity, ExtrasView.class);
				intent.setFlags(67108864);
				activity.startActivityIfNeeded(intent,-1);
			}
		}
	}
}
