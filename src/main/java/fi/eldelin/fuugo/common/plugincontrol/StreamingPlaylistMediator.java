/*
 * Binds a plugin to one streaming playlist at a time and forwards that playlist's updates and
 * removals to PlaylistUpdateListeners. load moves the shared StreamingPlaylistListener from the
 * previous playlist to the new one. Depending on whether the playlist has clips, can fetch more,
 * or has new content, load either notifies listeners at once, starts a fetch, or posts a
 * PlaylistUpdateRunnable to the handler. unload detaches the listener and clears the playlist, and
 * notifyPlaylistRemoved calls it when the removed playlist is the current one. createWrapper is a
 * standalone helper that picks a clip's display resource.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import android.os.Handler;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.common.ce.PreferenceManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class StreamingPlaylistMediator extends PluginCapabilityMediator {
	
	private final NamedControl source;
	public final static class ResourceWrapper{
		public final Resource resource;		
		/* Where the resource was taken from:
		 *  0 = the clip's original playlist
		 *  1 = the clip itself
		 * */
		public final int type;
		ResourceWrapper(Resource resource, int type){
			this.resource = resource;
			this.type = type;
		}
	}
	
	// Strong reference to the playlist and its listener
	Playlist playlist;	
	private StreamingPlaylistListener listener;	
	/**
	 * Created in the constructor, so it posts to the Looper of the constructing thread; the
	 * no-argument android.os.Handler constructor requires that thread to have a Looper.
	 */
	Handler handler;
	
	private Set listeners;
	/**
	 * While true, load does nothing and returns false; unload resets it.
	 */
	private boolean loading;
	
	public static interface PlaylistUpdateListener{
		public void onPlaylistUpdated(Playlist list);
		public void onPlaylistRemoved(Playlist list);
	}
	
	StreamingPlaylistMediator(NamedControl source) {
		super();
		this.handler = new Handler();
		this.source = source;
		
		this.listeners = new HashSet();
		this.playlist = null;
		this.listener = new StreamingPlaylistListener(this);
		this.loading = false;
	}
	
	// Preview resources take precedence over thumbnails; the clip's own resource over its playlist's
	public final static ResourceWrapper createWrapper(Clip clip){
		ResourceWrapper out = null;
		if (clip != null) {			
			Resource res0 = clip.getResource(Resource.thumbnailType);
			Resource pvr0 = clip.getResource(Resource.previewType);

			Playlist plist = clip.getOriginalPlaylist();
			Resource res1 = null;
			Resource pvr1 = null;
			if (plist != null) {
				res1 = plist.getResource(Resource.thumbnailType);
				pvr1 = plist.getResource(Resource.previewType);
			}
			if (pvr0 != null) {
				res0 = pvr0;
			}
			if (pvr1 != null) {
				res1 = pvr1;
			}
			// Trace: if the clip has only a thumbnail and its playlist has a preview, res0 is the
			// thumbnail and res1 the preview, and since both exist the result is (res0, 1). A clip
			// with no resources whose playlist has only a thumbnail gives (res1, 0). With nothing
			// on either side, or a null clip, the result is null.
			if (res1 != null && res0 == null) {
				out = new ResourceWrapper(res1, 0);
			} else if (res1 != null && res0 != null) {
				out = new ResourceWrapper(res0, 1);
			} else if (res1 == null && res0 != null) {
				out = new ResourceWrapper(res0, 1);
			}
		}
		return out;
	}	
		
	public final void printDebug() {
		String msg = "printDebug() - " + this;
		msg = "... PlaylistUpdateListeners: " + listeners.size();
		Iterator iter = listeners.iterator();
		while (iter.hasNext()) {
			msg = "... ... " + iter.next();
		}
	}
	
	final void notifyPlaylistUpdated(Playlist list) {
		if (listeners.size() > 0) {
			Iterator iter = listeners.iterator();
			while (iter.hasNext()) {
				PlaylistUpdateListener o = (PlaylistUpdateListener)iter.next();
				o.onPlaylistUpdated(list);
			}
		}
	}
	
	final void notifyPlaylistRemoved(Playlist list) {
		if (playlist != null) {
			// Playlists are matched by object id, not identity. The current one is unloaded before
			// listeners hear of the removal, and listeners are told in either case.
			if (list.getObjectId() == playlist.getObjectId()) {
				unload();
			}
		}
		
		if (listeners.size() > 0) {
			Iterator iter = listeners.iterator();
			while (iter.hasNext()) {
				PlaylistUpdateListener o = (PlaylistUpdateListener)iter.next();
				o.onPlaylistRemoved(list);
			}
		}
	}
	
	public final void addListener(PlaylistUpdateListener listener) {
		listeners.add(listener);
	}
	
	/**
	 * Returns true when the new playlist's clips have already been delivered to listeners or there
	 * is nothing to load. Returns false when results will arrive later through the playlist
	 * listener or the posted runnable, or not at all. Content that is not a Playlist returns true
	 * and leaves the current playlist untouched.
	 */
	public final boolean load(AvContent content) {
		boolean complete = false;
		if (!loading) {
			if (content instanceof Playlist) {
				// The listener is detached from the old playlist first, so only the current
				// playlist can report into this mediator.
				if (playlist != null) {
					playlist.removeListener(listener);
				}
				playlist = (Playlist) content;				
				playlist.addListener(listener, "StreamingPlaylistMediator: " + this);
				if (playlist.getSize() > 0) {
					String msg = "load() - setPlayList -> Populating current clips - clipsize = " + playlist.getSize() + " -> " + playlist.getTitle();
					notifyPlaylistUpdated(playlist);
				}
				if (playlist.hasMore()) {
					// An empty playlist with more available starts a fetch; the clips come back
					// later through the attached listener, so the call is not complete.
					if (playlist.getSize() == 0) {
						String msg = "load() - start loading clips: " +playlist.getTitle();
						playlist.loadMore();
					} else {
						String msg = "load() - Playlist info: " +playlist.getTitle() + ", clips size: " + playlist.getSize();
						// continuing init with existing playlist data
						notifyPlaylistUpdated(playlist);
						complete = true;
					}
				} else {					
					String msg = "load() - hasMore == false -> setPlayList -> checkNew call at " +playlist.getTitle();
					complete = true;
					// With no more pages: if checkNew returns false, flagged new content is
					// handled later through the handler, otherwise the present clips are pushed
					// now. If checkNew returns true, only favorites or downloads content is pushed
					// immediately.
					if (playlist.checkNew() == false) {
						if (playlist.hasNew() == true) {
							complete = false;							
							handler.post(new PlaylistUpdateRunnable(this));
						} else {
							notifyPlaylistUpdated(playlist);
						}
					} else {
						if (PreferenceManager.isFavoriteContent((AvContent)playlist) || PreferenceManager.isDownloadsContent(playlist)) {
							notifyPlaylistUpdated(playlist);
						} else {
							complete = false;							
						}
					}
				}
			} else {
				complete = true;
			}
		}
		return complete;
	}
	
	public final void unload() {
		if (this.playlist != null) {
			this.playlist.removeListener(this.listener);
		}
		this.playlist = null;
		this.loading = false;
	}
	
	public final void removeListener(PlaylistUpdateListener listener) {
		this.listeners.remove(listener);
	}
	
	@Override
	public final String toString() {
		return "" + "StreamingPlaylistMediator = plugin: " + source.getPluginName();
	}	
	
}
