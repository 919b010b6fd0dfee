/*
 * Adapter that fills a list view from one vector of clips and playlists, with an optional header
 * view taking position 0. Data comes in pages through setClipContents and setPlaylistData, which
 * place items at an offset and trim the tail, or through refreshData, which reloads everything
 * from a Playlist data source. Download and thumbnail events walk only the visible children, map
 * each one to its item, and use a playlist's first clip for the match. Playlists get one shared
 * listener when inserted, and lose it when replaced, trimmed or cleared. After visual changes
 * relayoutParent asks an enclosing playlist or provider view to lay the list out again.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;
import fi.eldelin.ce.ResourceListener;
import fi.eldelin.ce.Tag;
import fi.eldelin.ce.VectorClip;
import fi.eldelin.ce.VectorTag;
import fi.eldelin.fuugo.common.ce.Collection;

import java.util.Hashtable;
import java.util.Vector;

public class ClipAdapter extends BaseAdapter
{
	/**
	 * Items indexed by list position minus the header slot; may hold null gaps when a page lands
	 * beyond the current size.
	 */
	Vector clips = new Vector();
	private Clip currentClip;
	private Object dataSource;
	private Context context;
	private ClipAdapterPlaylistListener cePlaylistListener = null;
	ClipAdapterRefreshRunnable listHelper = null;
	AbsListView listView = null;
	/**
	 * Content items with a pending thumbnail download; updateThumb drops entries by object id and
	 * unregisterThumbListeners cancels and empties the rest.
	 */
	private Vector thumbRequests = new Vector();
	public ResourceListener thumbListener = null;
	Handler handler = new Handler();

	private Hashtable resourceMap = new Hashtable();
	private Drawable placeholder;
	/**
	 * When non-null it occupies adapter position 0, so every item index is shifted down by one.
	 */
	View headerView = null;
	/**
	 * Set only by showHeader; until then getItemViewType reports every row as ignored for
	 * recycling.
	 */
	private boolean headerShown = false;

	public ClipAdapter(Context c, AbsListView clipList)
	{
		String s = "ClipAdapter(Context c, AbsListView clipList) -> " + toString();
		// One listener instance is shared by every playlist in the list, so it can be removed from
		// each one by identity.
		cePlaylistListener = new ClipAdapterPlaylistListener(this);
		context = c;
		listView = clipList;
		currentClip = null;
		placeholder = context.getResources().getDrawable(R.drawable.default_thumbnail);
	}

	/**
	 * Detaches loader listeners and frees the bitmaps of the thumb, logo and parent thumb views of
	 * each attached ClipView; other children such as a header are skipped.
	 */
	private void recycleChildImages()
	{
		for (int i = 0; i < listView.getChildCount(); i++) {
			View v = listView.getChildAt(i);
			if (v != null && v instanceof ClipView) {
				ClipView clipView = ((ClipView)listView.getChildAt(i));

				UriImageView logoIcon = clipView.getThumbImage();
				if (logoIcon != null) {
					logoIcon.setImageLoaderListener(null);
					logoIcon.freeBitmap();
				}

				logoIcon = clipView.getLogoImage();
				if (logoIcon != null) {
					logoIcon.setImageLoaderListener(null);
					logoIcon.freeBitmap();
				}
				
				logoIcon = clipView.getParentThumbImage();
				if (logoIcon != null) {
					logoIcon.setImageLoaderListener(null);
					logoIcon.freeBitmap();
				}
			}
		}

		// Only a hint to the VM to collect the freed bitmaps.
		System.gc();
	}

	public AbsListView getListView() {
		return listView;
	}

	/**
	 * Position is a raw index into clips with no header shift; an index at or past the end gives
	 * null instead of throwing.
	 */
	public AvContent getAvContent2(int pos)
	{
		AvContent AvContent = null;
		
		if (pos >= clips.size()) {
			String s = "getAvContent(" + pos + ") -> out of bounds; ceAvContents.size = " + clips.size();
			AvContent = null;
		} else {
			AvContent = (AvContent)clips.get(pos);
		}
		return AvContent;
	}
	
	public void updateProgress(int objId, int progress)
	{
		// Iterate through the clip views:
		int start = listView.getFirstVisiblePosition();
		// Child index is pos minus start, and item index also subtracts one when a header exists;
		// e.g. first visible 3 with a header, pos 5 is child 2 and item 4.
		int end = listView.getLastVisiblePosition();
		boolean needLayout = false;
		for (int pos = start; pos <= end; pos++)
		{
			if (listView.getChildAt(pos-start) instanceof ClipView)
			{
				AvContent AvContent = null;
				try {
					// An out-of-range index throws inside the try, which leaves the item null and
					// skips the row.
					AvContent = (AvContent)clips.get(pos - (headerView != null ? 1 : 0));
				} catch (Exception e) { }
								
				if (AvContent != null) {

					// check if this is a playlist
					if (AvContent instanceof Playlist)
					{
						if (((Playlist)AvContent).getSize() > 0)
						{
							try {
								// A playlist row follows its first clip, so progress for that clip
								// is shown on the playlist row.
								AvContent = ((Playlist)AvContent).getClips2(0, 1).get(0); // get the first clip
							} catch (Exception e) {continue;}
						} else {
							continue;
						}
					}
					
					// check if this is the correct clip
					if (AvContent != null && AvContent.getObjectId() == objId)
					{									
						ClipView clip = (ClipView)listView.getChildAt(pos - start);
						TextView view = clip.getDurationView();
						FrameLayout frameLayout = clip.getOverlayFrame();
						ProgressBar progressBar = clip.getProgressBar();
						TextView downloadInfo = clip.getStatusView();
						String progressText = "";
						// Zero progress shows empty text rather than 0%; 42 shows "42%".
						if (progress > 0)
						{
							progressText = String.valueOf(progress) + "%";
						}
						if (view != null)
						{
							view.setText(progressText);
							if (view.getVisibility() != TextView.VISIBLE)
								view.setVisibility(TextView.VISIBLE);
							frameLayout.invalidate();
							needLayout = true;
						}
						if (progressBar != null)
						{
							progressBar.setProgress(progress);
							progressBar.setVisibility(View.VISIBLE);
							progressBar.invalidate();
							needLayout = true;
						}
						
						// make sure downloadinfo isn't visible any more
						if (downloadInfo != null && downloadInfo.getVisibility() != TextView.INVISIBLE)
							downloadInfo.setVisibility(TextView.INVISIBLE);
					}
				}
			}
		}
		// Relayout runs once after the loop, not for each updated row.
		if (needLayout) relayoutParent();
	}

	public void updateThumb(int objId, Resource res, boolean success)
	{
		// Removes every pending request with this object id; i-- re-checks the slot that the
		// removal shifted into place.
		for (int i = 0; i < thumbRequests.size(); i++) {
			if (((AvContent)thumbRequests.get(i)).getObjectId() == objId) {
				thumbRequests.removeElementAt(i);
				i--;
			}
		}
		int start = listView.getFirstVisiblePosition();
		int end = listView.getLastVisiblePosition();
		
		for (int pos = start; pos <= end; pos++)
		{
			if (listView.getChildAt(pos-start) instanceof ClipView)
			{
				AvContent AvContent = null;
				try {
					AvContent = (AvContent)clips.get(pos - (headerView != null ? 1 : 0));
				} catch (Exception e) { }
								
				if (AvContent != null) {

					// check if this is a playlist
					if (AvContent instanceof Playlist)
					{
						VectorTag tags = AvContent.getTags();
						boolean foundFlag = false;
						for (int i = 0; i < tags.size(); i++) {
							String tagId = ((Tag)tags.get(i)).getId();
							// Search and favourite playlists prefer the logo of their first tag
							// whose id starts with "provider".
							if (tagId.equals("catalog.youtubesearches") || tagId.equals("catalog.favorite")) {
								foundFlag = true;
							}
						}

						String path = null;
						if (foundFlag) {
							for (int i = 0; i < tags.size(); i++) {
								Tag tag = (Tag)tags.get(i);
								if (tag.getId().startsWith("provider")) {
									path = tag.getLogoUri();
									// foundFlag stays true only when that provider tag has no
									// logo, which sends control to the thumbnail fallback below.
									foundFlag = path == null;
									break;
								}
							}
						}
						
						// Falls back to the playlist's own thumbnail path when no provider logo
						// was chosen.
						if (foundFlag || path == null) {
							Resource sPlayRes = AvContent.getResource(Resource.thumbnailType);
							if (sPlayRes != null)
								path = sPlayRes.getPath();						
						}
						
						// A match updates the logo view and then skips the first-clip checks for
						// this row.
						if (path != null && path.length() > 0 && path.equals(res.getPath()))
						{
							ClipView clip = (ClipView)listView.getChildAt(pos - start);
							UriImageView view = clip.getLogoImage();

							if (view != null) {
								if (success) {
									view.freeBitmap();
									view.setImageBitmap(path);
								} else {
									view.setImageResource(R.drawable.default_provider);
								}
								view.setVisibility(UriImageView.VISIBLE);
							}
							continue;
						}
						
						if (((Playlist)AvContent).getSize() > 0)
						{
							try {
								AvContent = ((Playlist)AvContent).getClips2(0, 1).get(0); // get the first clip
							} catch (Exception e) {continue;}
						} else {
							continue;
						}
					}
					
					// check if this is the correct clip
					Resource sPlayRes = AvContent.getResource(Resource.thumbnailType);
					// A clip's own thumbnail goes to its thumb view; on failure
					// setPlayListClipData receives true.
					if (sPlayRes != null && sPlayRes.getPath().length() > 0 && sPlayRes.getPath().equals(res.getPath()))
					{
						ClipView clip = (ClipView)listView.getChildAt(pos - start);
						UriImageView view = clip.getThumbImage();
						if (view != null) {
							if (success) {
								view.freeBitmap();
								view.setImageLoaderListener(clip);
								view.setImageBitmap(res.getPath());
							} else {
								clip.setPlayListClipData(!success);
							}
						}
					} else {
						// Otherwise the resource may be the thumbnail of the playlist the clip
						// came from; that goes to the parent thumb view, with the default playlist
						// image on failure.
						if (AvContent instanceof Clip) {
							Playlist p = ((Clip)AvContent).getOriginalPlaylist();
							if (p != null) {
								sPlayRes = p.getResource(Resource.thumbnailType);
								if (sPlayRes != null && sPlayRes.getPath().length() > 0 && sPlayRes.getPath().equals(res.getPath())) {
									ClipView clip = (ClipView)listView.getChildAt(pos - start);
									UriImageView view = clip.getParentThumbImage();
									if (view != null) {
										if (success) {
											view.freeBitmap();
											view.setImageLoaderListener(clip);
											view.setImageBitmap(res.getPath());
										} else {
											view.setImageResource(R.drawable.default_playlist);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}	

	public void updateStatus(int objId, boolean complete)
	{
		// Iterate through the clip views:
		int start = listView.getFirstVisiblePosition();
		int end = listView.getLastVisiblePosition();
		boolean needLayout = false;
		for (int pos = start; pos <= end; pos++)
		{
			if (listView.getChildAt(pos-start) instanceof ClipView)
			{
				AvContent AvContent = null;
				try {
					AvContent = (AvContent)clips.get(pos - (headerView != null ? 1 : 0));
				} catch (Exception e) { }
								
				if (AvContent != null) {

					// check if this is a playlist
					if (AvContent instanceof Playlist)
					{
						if (((Playlist)AvContent).getSize() > 0)
						{
							try {
								AvContent = ((Playlist)AvContent).getClips2(0, 1).get(0); // get the first clip
							} catch (Exception e) {continue;}
						} else {
							continue;
						}
					}
					
					// check if this is the correct clip
					if (AvContent != null && AvContent.getObjectId() == objId)
					{									
						ClipView clip = (ClipView)listView.getChildAt(pos - start);
						TextView view = clip.getDurationView();
						FrameLayout frameLayout = clip.getOverlayFrame();
						ProgressBar progressBar = clip.getProgressBar();
						TextView downloadInfo = clip.getStatusView();
						// if we are not complete yet
						if (!complete)
						{
							// update text view
							if (view != null)
							{
								view.setText(R.string.download);
								if (view.getVisibility() != TextView.VISIBLE)
									view.setVisibility(TextView.VISIBLE);
								frameLayout.invalidate();
								needLayout = true;
							}
							// update progress
							if (progressBar != null)
							{
								progressBar.setProgress(0);
								progressBar.setVisibility(View.INVISIBLE);
								needLayout = true;
							}
						} else {
							// update text view
							if (view != null)
							{
								view.setText("100%");
								if (view.getVisibility() != TextView.VISIBLE)
									view.setVisibility(TextView.VISIBLE);
								frameLayout.invalidate();
								needLayout = true;
							}
							// update progress
							if (progressBar != null)
							{
								progressBar.setProgress(100);
								progressBar.setVisibility(View.VISIBLE);
								needLayout = true;
							}
						}
						
						// make sure downloadinfo isn't visible any more
						if (downloadInfo != null && downloadInfo.getVisibility() != TextView.INVISIBLE)
							downloadInfo.setVisibility(TextView.INVISIBLE);
					}
				}
			}
		}
		if (needLayout) relayoutParent();
	}

	public void setCurrentClip(Clip cClip)
	{
		currentClip = cClip;
	}
	
	public void setDataSource(Object ds)
	{
		dataSource = ds;
	}
	
	public void setClipContents(Vector clips, int offset, int total)
	{
		boolean needRefresh = false;
		// we have some clips so let's display them
		if (clips.size() > 0)
		{
			// Pads with nulls so the page starts exactly at offset; e.g. size 2 and offset 5 add
			// three nulls at indexes 2 to 4.
			while (this.clips.size() < offset)
				this.clips.add(null);
			for (int i = 0; i < clips.size(); i++)
			{
				AvContent AvContent = (AvContent)clips.get(i);
				// replace or add ceclip
				if (this.clips.size() > offset + i) {
					this.clips.set(offset + i, AvContent);
				} else {
					this.clips.add(AvContent);
				}
			}
			needRefresh = true;
		}
		
		// dataSource must be a Playlist or null here, or the cast throws.
		Playlist ceDataSource = (Playlist)dataSource;
		// Inside this method clips is the incoming page, so the trim runs when total exceeds the
		// page size or the data source holds fewer items than the adapter.
		if (total > clips.size() || (ceDataSource != null && ceDataSource.getSize() < this.clips.size()))
		{
			// Keeps everything up to the end of this page; e.g. offset 10 with 5 items keeps 15
			// entries.
			int trimSize = offset + clips.size();
			while (this.clips.size() > trimSize)
				this.clips.removeElementAt(this.clips.size()-1);
			needRefresh = true;		
		}

		if (needRefresh) refreshData();
	}

	public void unregisterThumbListeners()
	{
		String text = "unRegisterThumbImagesListeners: Adapter " + getClass() + " - " + toString() + " - parent is " + 
		((listView == null) ? "null" : listView.getClass() + " - " + listView.toString());
		// Drains the queue from the front; each entry is removed even when reading its resource
		// threw.
		while (thumbRequests.size() > 0) {
			Resource thumbResource = null;
			Resource preferredResource = null;
			AvContent tempContent = (AvContent)thumbRequests.get(0);
			try {
				preferredResource = tempContent.getResource(Resource.thumbnailType);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if (preferredResource != null) {
				thumbResource = preferredResource;
			}
			if (thumbResource != null && thumbListener != null) {
				// Only downloads still in progress are cancelled, and only when a listener was
				// registered.
				if (thumbResource != null && thumbResource.getDownloadState() != Resource.stateDownloaded) {
					thumbResource.cancel(thumbListener);
				} 
			}
			thumbRequests.removeElementAt(0);
		}
		System.gc();
	}

	public void refreshItem(int objId)
	{
		// Iterate through the clip views:
		int start = listView.getFirstVisiblePosition();
		int end = listView.getLastVisiblePosition();
		for (int pos = start; pos <= end; pos++)
		{
			if (listView.getChildAt(pos-start) instanceof ClipView)
			{
				AvContent AvContent = null;
				try {
					AvContent = (AvContent)clips.get(pos - (headerView != null ? 1 : 0));
				} catch (Exception e) { }
								
				if (AvContent != null) {

					// check if this is a playlist
					if (AvContent instanceof Playlist)
					{
						if (((Playlist)AvContent).getSize() > 0)
						{
							try {
								AvContent = ((Playlist)AvContent).getClips2(0, 1).get(0); // get the first clip
							} catch (Exception e) {continue;}
						} else {
							continue;
						}
					}
					
					// check if this is the correct clip
					if (AvContent != null && AvContent.getObjectId() == objId)
					{
						// refresh the whole list
						refreshData();
						return;
					}
				}
			}
		}
	}
	
	public void setPlaylistData(Vector playlistContents, int offset, int total)
	{
		boolean needRefresh = false;
		// we have some playlistContents so let's display them
		if (playlistContents.size() > 0)
		{
			while (clips.size() < offset)
				clips.add(null);
			for (int i = 0; i < playlistContents.size(); i++)
			{
				Playlist playlist = null;
				try {
					// A non-playlist entry leaves the slot null, and that null is stored in place.
					playlist = 	(Playlist)playlistContents.get(i);
				} catch (Exception e) { }
				
				// replace or add playlist
				Playlist playlistToRemove;
				if (clips.size() > offset + i) {
					playlistToRemove = (Playlist) clips.elementAt(offset + i);
					// The replaced playlist loses the shared listener, so its events no longer
					// reach this adapter.
					if (playlistToRemove != null)
						playlistToRemove.removeListener(cePlaylistListener);
					clips.set(offset + i, playlist);
				} else {
					clips.add(playlist);
				}

				if (playlist != null)
					playlist.addListener(cePlaylistListener, "ClipAdater " + toString() + " at " + listView.getContext().getClass() + " instance: " + listView.getContext().toString() + " for playlist - " + playlist.getTitle());
			}
			needRefresh = true;
		}
		
		// dataSource must be a Collection or null here; the trim compares against its item count.
		Collection collection = (Collection)dataSource;
		if (total > playlistContents.size() || (collection != null
				&& collection.getItems().size() < clips.size()))
		{
			int trimSize = offset + playlistContents.size();
			while (clips.size() > trimSize)
			{
				// Trimmed playlists also lose the listener before leaving the vector.
				Playlist playlistToRemove = (Playlist) clips.elementAt(clips.size()-1);
				if (playlistToRemove != null)
					playlistToRemove.removeListener(cePlaylistListener);
				clips.removeElementAt(clips.size()-1);	
			}
			needRefresh = true;
		}
		if (needRefresh) refreshData();
	}

	public Object getDataSource() {
		return dataSource;
	}

	public View getHeaderView() {
		return headerView;
	}

	public void showHeader() {
		headerShown = true;
	}
	
	public Clip getCurrentClip()
	{
		return currentClip;
	}


	@Override
	protected void finalize()
	{
		String text = "finalize ClipAdapter -> " + toString() + " cePlaylistListener:" + cePlaylistListener.toString();
	}
	
	public Drawable getPlaceholder()
	{
		return placeholder;
	}

	public int getCount() {
		int result = clips.size();
		// The header adds one row to the item count.
		return result + (headerView != null ? 1 : 0);
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position)
	{
		// With a header shown, position 0 is type 1 and items are type 0, matching the two types
		// from getViewTypeCount.
		return !headerShown ? AdapterView.ITEM_VIEW_TYPE_IGNORE : (headerView != null && position == 0 ? 1 : 0);
	}

	public View getView(int pos, View convertView, ViewGroup parent) {
		ClipView clipView;
		if (pos == 0 && headerView != null) {
			return headerView;
		} else {
			if (convertView == null)
			{
				LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View tempView;
				LinearLayout layout;

				// A new view's layout follows the item type; a playlist layout gets a clip layout
				// inserted into its middle-level container.
				AvContent AvContent = (AvContent)clips.get(pos - (headerView != null ? 1 : 0));
				if (AvContent instanceof Clip)
				{
					clipView = (ClipView)li.inflate(R.layout.clip, null);
				} else if (AvContent instanceof Playlist)
				{
					clipView = (ClipView)li.inflate(R.layout.playlist, null);
					tempView = li.inflate(R.layout.clip, null);
					layout = (LinearLayout)clipView.findViewById(R.id.middleLevelPlaylistLayout);
					layout.addView(tempView);
				} else {
					clipView = null;
				}
				// The index stored on the view excludes the header, so it points straight into
				// clips.
				clipView.setIndex(pos - (headerView == null ? 0 : 1));
				clipView.setClipAdapter(this);
				clipView.initViews();
			} else {
				clipView = (ClipView)convertView;
				clipView.setIndex(pos - (headerView == null ? 0 : 1));
			}

			// Runs for both new and reused views, so a recycled view is bound to its new position.
			clipView.setData();
		}

		return clipView;
	}

	@Override
	public int getViewTypeCount() {
		return (headerShown && headerView != null) ? 2 : 1;
	}

	public void clearAdapter()
	{
		currentClip = null;
		recycleChildImages();
		// remove ce event callbacks
		int ceSize = clips.size();
		for (int i = 0; i < ceSize; i++) {
			Playlist p = null;
			try {
				// The cast throws for plain clips, which are skipped through the catch; only
				// playlists lose the listener.
				p = (Playlist) clips.elementAt(i);
			} catch (Exception e) { }
			if (p != null)
				p.removeListener(cePlaylistListener);
		}

		// clear clips and update view
		clips.clear();
		// Views are told after the vector is emptied, so getCount is already 0 or 1 when they
		// rebuild.
		notifyDataSetChanged();
	}

	public void refreshData()
	{
		// if this clipadapter is bound to a playlist as a data source
		if (dataSource != null && dataSource instanceof Playlist)
		{
			// get clips from the playlist and update the vector
			clips.clear();
			VectorClip dataSourceClips;
			// Reloads every clip from index 0 to the playlist's size, replacing any paged content.
			dataSourceClips = ((Playlist)dataSource).getClips2(0, ((Playlist)dataSource).getSize());
			for (int i = 0; i < dataSourceClips.size(); i++) {
				clips.add(dataSourceClips.get(i));
			}
		}
		
		if (clips.size() == 0)
		{
			recycleChildImages();
			notifyDataSetChanged();
			relayoutParent();
		} else {

			// With items present, attached children are rebound in place through getView instead
			// of a full dataset notification.
			listView.requestLayout();
			
			// iterate all items and force them to refresh its data
			for (int i = 0; i < listView.getChildCount(); i++)
			{
				View v = listView.getChildAt(i);
				// Each child is already attached, so it is reused as convertView and no parent is
				// needed.
				getView(listView.getFirstVisiblePosition() + i, v, null);
			}

			relayoutParent();
		}
	}

	public Vector getThumbRequests() {
		return thumbRequests;
	}

	public Hashtable getResourceMap() {
		return resourceMap;
	}

	public void relayoutParent() {
		// Only these two enclosing list types are relaid out; other list views are left as they
		// are.
		if (this.listView instanceof MmgClipList)
		{
			MmgPlaylistView playlistView = ((MmgClipList)this.listView).getPlaylistView();
			playlistView.getPlaylistsList().setUpChild(playlistView, playlistView.getLeft(), true, false);
		} else if (this.listView instanceof SViewSearchResultList) {
			SViewProviderView providerView = ((SViewSearchResultList)this.listView).getProviderView();
			providerView.getProviderListView().setUpChild(providerView, providerView.getLeft(), true, false);
		}
	}

}
