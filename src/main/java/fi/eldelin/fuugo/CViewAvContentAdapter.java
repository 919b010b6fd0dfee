package fi.eldelin.fuugo;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;
import fi.eldelin.ce.ResourceListener;
import fi.eldelin.fuugo.common.ce.Collection;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Adapter over the AvContents of one collection. Each row is a CViewAvContentView that reads its
 * item from the collection by index; items mirrors the collection for the thumbnail updates.
 */
public class CViewAvContentAdapter extends BaseAdapter implements ImageLoaderListener
{
	Vector items = new Vector();
	CViewAvContentList list;
	private Context context;
	/**
	 * Thumbnails whose download this adapter started and that have not reported back yet.
	 */
	Vector previewsInDownload = new Vector();
	private HashMap<Integer, PlaylistBinding> playlistListeners = new HashMap<Integer, PlaylistBinding>();
	CViewResourceThumbListener thumbListener = new CViewResourceThumbListener(this);
	Handler handler = new Handler();

	/**
	 * Held weakly so a pending download does not keep the adapter alive. Results are applied
	 * through the adapter's handler.
	 */
	static final class CViewResourceThumbListener extends ResourceListener
	{
		WeakReference adapterRef;

		CViewResourceThumbListener(CViewAvContentAdapter adapter)
		{
			adapterRef = new WeakReference(adapter);
		}

		@Override
		public final void notifyResourceLoaded(int id, Resource resource, boolean succeeded)
		{
			CViewAvContentAdapter adapter = (CViewAvContentAdapter) adapterRef.get();
			if (adapter != null)
			{
				adapter.handler.post(new ThumbLoadedNotifier(this, succeeded, id, resource));
			}
		}
	}

	public CViewAvContentAdapter(Context context, CViewAvContentList list)
	{
		this.context = context;
		this.list = list;
	}

	/**
	 * Items from offset on are replaced by avContents; total is the size of the whole source.
	 */
	public void setAvContents(Vector avContents, int offset, int total)
	{
		items.setSize(offset);
		items.addAll(avContents);
		notifyDataSetChanged();
		// The column is laid out again in the collection list, as ClipAdapter does for its rows
		CViewCollectionView column = list.getCollectionView();
		column.getCollectionListView().setUpChild(column, column.getLeft(), true, false);
	}

	public void reloadFromCollection()
	{
		Collection collection = list.getCollectionView().getCollection();
		setAvContents(collection.getItems(), 0, collection.getItems().size());
	}

	public void setItemCount(int count)
	{
		items.setSize(count);
	}

	public void clearItems()
	{
		unregisterPlaylistListeners();
		items.clear();
		notifyDataSetChanged();
	}

	/**
	 * Listens to the playlist shown at index; a different playlist bound earlier to the same index
	 * loses its listener.
	 */
	public void registerPlaylistListener(int index, Playlist playlist)
	{
		PlaylistBinding binding = playlistListeners.get(Integer.valueOf(index));
		if (binding != null && binding.playlist != null)
		{
			if (binding.playlist.getObjectId() == playlist.getObjectId())
			{
				return;
			}
			binding.playlist.removeListener(binding.listener);
		}
		CViewPlaylistListener listener = new CViewPlaylistListener(index, this);
		playlist.addListener(listener, "CViewAvContentAdapter " + toString() + " index " + index + " for playlist - " + playlist.getTitle());
		playlistListeners.put(Integer.valueOf(index), new PlaylistBinding(this, playlist, listener));
	}

	public HashMap<Integer, PlaylistBinding> getPlaylistListeners()
	{
		return playlistListeners;
	}

	public void unregisterPlaylistListeners()
	{
		Iterator<PlaylistBinding> iterator = playlistListeners.values().iterator();
		while (iterator.hasNext())
		{
			PlaylistBinding binding = iterator.next();
			if (binding.playlist != null && binding.listener != null)
			{
				binding.playlist.removeListener(binding.listener);
			}
		}
		playlistListeners.clear();
	}

	/**
	 * Cancels the thumbnail downloads still pending for thumbListener.
	 */
	public void unregisterThumbImagesListeners()
	{
		while (previewsInDownload.size() > 0)
		{
			Resource thumb = ((AvContent) previewsInDownload.get(0)).getResource(Resource.thumbnailType);
			if (thumb != null && thumb.getDownloadState() != Resource.stateDownloaded)
			{
				thumb.cancel(thumbListener);
			}
			previewsInDownload.removeElementAt(0);
		}
	}

	public Vector getPreviewsInDownload()
	{
		return previewsInDownload;
	}

	public int getCount()
	{
		return items.size();
	}

	public Object getItem(int position)
	{
		return items.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * A given convertView is refilled in place.
	 */
	public View getView(int position, View convertView, ViewGroup parent)
	{
		CViewAvContentView view = (CViewAvContentView) convertView;
		if (view == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = (CViewAvContentView) inflater.inflate(R.layout.ce_cviewpagecontentview, null);
			view.bindViews();
			view.setCViewAvContentList(list);
			view.setCViewAvContentAdapter(this);
		}
		view.setIndex(position);
		view.setData();
		return view;
	}

	public void onImageFailed(UriImageView imageView)
	{
	}

	public void onImageLoaded(UriImageView imageView)
	{
		imageView.setImageResource(R.drawable.default_thumb);
	}
}
