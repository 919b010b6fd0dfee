/*
 * A clip strip list view that handles taps and long presses on the clips of its ClipBar's playlist
 * and merges pages of clips into that bar's shared clip and icon vectors. registerListener and
 * unregisterListener pair up so that at most one ClipBarPlaylistListener is held at a time.
 * setClips pads, overwrites and trims those vectors, notifies the adapter, posts a
 * ClipBarRefreshRunnable, and may select the focused clip. downBar must already be a ClipBar
 * before the click handlers or setClips run, since each casts it.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;
import fi.eldelin.ce.VectorClip;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.common.graphic.DownBar;
import fi.eldelin.fuugo.common.graphic.DownBarListView;

import java.util.Vector;

public class ClipBarListView extends DownBarListView implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	/**
	 * The handler binds to the looper of the thread that builds this view, so setClips runs its
	 * refresh runnable there.
	 */
	Handler handler2 = new Handler();   // Make sure we run in UI-thread
	private ClipBarPlaylistListener clipListener = null; 
	private boolean filterOutNonDownloadedVideos = false;
	
	public ClipBarListView(Context context, AttributeSet attrs){
		super(context, attrs);

        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.DownBarListView);
        // Styled indices 0, 1 and 2 give zoom scale, translate ratio and duration, with defaults
        // of 1.25, one eighth and 500 when unset.
        zoomScale = styled.getFloat(0, 1.25f);
        zoomTranslateRatio = styled.getFloat(1, 1.0f/8.0f);
        zoomDuration = styled.getInteger(2, 500);
        styled.recycle();            
    }

    public final boolean isFilterOutNonDownloadedVideos() {
		return filterOutNonDownloadedVideos;
	}
	
	public final void registerListener() {
		// A listener is kept even when the bar has no playlist yet, so a later call will not add
		// one.
		if (clipListener == null) {
			clipListener = new ClipBarPlaylistListener(this);
			Playlist p = ((ClipBar)downBar).getPlaylist();
			if (p != null)
				p.addListener(clipListener, " ClipBarListView(" + this.toString() + "): -> ClipBarListListener(" + clipListener.toString() + ")" + "at:" + downBar.getContext().getClass() + " - " + downBar.getContext().toString()); 
		}
	}

	public final void unregisterListener() {
		if (clipListener != null) {
			Playlist p = ((ClipBar)downBar).getPlaylist();
			if (p != null)
				p.removeListener(clipListener);
			// The field is cleared even when there was no playlist, so registerListener can create
			// a fresh listener.
			clipListener = null;
		}
	}
	
	/**
	 * Called when an item in the ClipBarList is clicked. 
	 */	
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		if (App.getCurrentActivity() == null || v == null) 
			return;
		
		Playlist p = ((ClipBar)downBar).getPlaylist();
		Clip c = ((ClipBar)downBar).getClipAt(position);
		// The clip is not cached in the bar, so one clip at this position is fetched from the
		// playlist.
		if (c == null) {
			VectorClip vc = p.getClips2(position, 1);
			if (vc.size() <= 0) {
				return;
			}
			c = vc.get(0);
			if (c == null) {
				return;
			}
		}
		
		// A clip with no video resource counts as playable. One with a video resource counts only
		// once that resource is downloaded.
		boolean playable = true;
		if (c.hasResource(Resource.videoType)) {
			Resource resource = c.getResource(Resource.videoType);
			if (resource == null || resource.getDownloadState() != Resource.stateDownloaded)
				playable = false;
		}
		
		// Playback is skipped only when the filter is on and the video is not downloaded.
		if (playable || !this.filterOutNonDownloadedVideos) {
			App.playClipInPlaylist(p, c);
		}
	}

	/**
	 * Called when an item is long clicked (held pressed)
	 * Sets item as focused.
	 */
	@Override
	public boolean onItemLongClick(AdapterView parent, View v, int position, long id) {
		// Every path returns true, which consumes the long press.
		if (v == null) 
			return true;
		Playlist p = ((ClipBar)downBar).getPlaylist();
		Clip c = ((ClipBar)downBar).getClipAt(position);
		if (c == null) {
			VectorClip vc = p.getClips2(position, 1);
			if (vc.size() <= 0) {
				return true;
			}
			c = vc.get(0);
			if (c == null) {
				return true;
			}
		}
		Activity activity = App.getCurrentActivity();
		// Focus is left unchanged while ExtrasView or SearchPreview is the current activity.
		if (!(activity instanceof ExtrasView) && !(activity instanceof SearchPreview)) { 
			App.setFocusedPlaylist(p);
			App.setFocusedClip(c);
		}

		return true;
	}

	public void setClips(Vector clips, int offset, int n) {
		ClipBar.ImageAdapter ia = (ClipBar.ImageAdapter)getAdapter();
		if (ia == null)
			return;
		
    	ProgressBar pb = (ProgressBar)this.downBar.getContainer().findViewById(R.id.progress);
    	pb.setVisibility(View.INVISIBLE);
		
		Activity activity = (Activity)this.getContext();
		if (activity == null) {
			return;
		}
		
		String str = "setClips " + ia.clipBar.playlist.getName() + " clips " + clips.size() + " offset " + offset + " maxNum " + n;
		boolean doUpdate = false;
		if (clips.size() > 0) {
			doUpdate = true;	
			// Pads with nulls up to offset. For example, with 3 icons and offset 5, two nulls are
			// added, so clip j=0 lands at index 5.
			while (ia.clipBar.icons.size() < (offset))
        		ia.clipBar.icons.add(null);
			
			while (ia.clipBar.clips.size() < offset)
        		ia.clipBar.clips.add(null);

			int j = 0;
			for (j = 0; j < clips.size(); j++) {
				Clip c = (Clip)clips.get(j);					

				// Icons grow in step with clips, but existing icon slots are kept when a clip is
				// replaced.
				if (ia.clipBar.icons.size() <= (offset + j)) {
					ia.clipBar.icons.add(null);
				}
				if (ia.clipBar.clips.size() > (offset + j)) {
					ia.clipBar.clips.set((offset + j), c);
				} else {
					ia.clipBar.clips.add(c);
				}
			}
		}
		
		int size = n;
		// Trims when fewer clips arrived than requested, or when the playlist is now smaller than
		// the cache. For example, offset 10, n 20 and 5 clips give i=15, so both vectors are cut
		// to 15 entries.
		if ((size > clips.size()) || (ia.clipBar.playlist.getSize() < ia.clipBar.clips.size())) {
			doUpdate = true;
			
			// Trim icons and clips beyond the last received clip
			int i = (offset + clips.size());
			while ((ia.clipBar.icons.size() > i) || (ia.clipBar.clips.size() > i)) {
				boolean removed = false;
				if (ia.clipBar.icons.size() > 0) {
					ia.clipBar.icons.removeElementAt(ia.clipBar.icons.size() - 1);
					removed = true;
				}
				if (ia.clipBar.clips.size() > 0) {
					ia.clipBar.clips.removeElementAt(ia.clipBar.clips.size() - 1);
					removed = true;
				}
				// Stops the loop if neither vector had anything left to remove.
				if (!removed)
					break;
			}
			
			if (ia.clipBar.icons.size() > 0) {
				// The last remaining icon is marked dirty so it is redrawn after the trim.
				ClipBarImageIcon cbii = (ClipBarImageIcon)ia.clipBar.icons.lastElement();
				if (cbii != null) {
					cbii.markDirty();
				}
			}
		}

		if (doUpdate)
			ia.notifyDataSetChanged();

		// The refresh is posted even when nothing changed, with the requested count rather than
		// the received one.
		handler2.post(new ClipBarRefreshRunnable(this, activity, offset, size, ia));
		
		if (App.getCurrentActivity() instanceof MainActivity) {
			// Set initial selection
			if ((getSelectedPosition() < 0) && (ia.getCount() > 0)) {
				ClipBar cb = (ClipBar)this.downBar;
				Playlist p = cb.getPlaylist();
				if (p != null) {
		            StreamingHandler.getInstance();		
		            Playlist focusedPlaylist = StreamingHandler.getFocusedPlaylist();
		            // Playlists are matched by object id rather than by reference.
		            if ((focusedPlaylist != null) && (p.getObjectId() == focusedPlaylist.getObjectId())) {
		    			Clip c = StreamingHandler.getFocusedClip();
		    			int cidx = cb.indexOfClip(c);
		    			// A negative index means the focused clip is not in this bar, so no
		    			// selection is made.
		    			if (cidx >= 0)
		    				this.setSelectedView(cidx, true);
		            }
				}
			}
		}
	}
		
	@Override
	public void setDownBar(DownBar db) {
		downBar = db;
        
        prevIcon = (ImageView)downBar.getContainer().findViewById(R.id.previous_icon);
        nextIcon = (ImageView)downBar.getContainer().findViewById(R.id.next_icon);
	}

	public void setFilterOutNonDownloadedVideos(boolean filterOutNonDownloadedVideos) {
		this.filterOutNonDownloadedVideos = filterOutNonDownloadedVideos;
	}

	protected void layout(int position, boolean force) {
		// This view does not support layout, so any call throws.
		throw new AbstractMethodError();
	}
}
