/*
 * Tracks a plugin's running resource downloads and passes their lifecycle on to registered
 * ResourceDownloadListeners. addDownload starts a load with the shared ResourceForwarder as
 * callback and records the resource against its parent's object id. The static notify helpers take
 * the mediator as a parameter and forward events to its listeners; on completion they first drop
 * the resource from the table. cancelDownload and deleteDownload wrap the resource operation with
 * one callback before and one after, and getProgress maps an object id back to its resource
 * through the same table.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public final class ResourceMediator extends PluginCapabilityMediator {
	
	private final PluginHost plugin;	
	/**
	 * Maps each Resource being loaded to an Integer holding the object id of the content it was
	 * added under; entries leave on completion, cancelDownload or cancelAll.
	 */
	Hashtable downloads;
	/**
	 * A HashSet, so duplicate registrations are ignored and listeners are called in no fixed
	 * order; its iterator is fail-fast, so adding or removing listeners from inside a callback
	 * throws ConcurrentModificationException.
	 */
	Set listeners;
	/**
	 * One callback object, passed to every Resource.load call this mediator makes.
	 */
	private ResourceForwarder callback;

	
	public static interface ResourceDownloadListener{
		public void onResourceEvent(int code, Resource res, int a, int b, int c, ResourceMediator source);
		public void onResourceLoaded(int code, boolean ok, ResourceMediator source);
		public void onDownloadAdded(AvContent clip, ResourceMediator source);
		public void onDownloadCancelled(AvContent clip, boolean removeFromDownloads);
		public void onCancelCompleted(AvContent clip, boolean fromDownloadPlaylist, ResourceMediator source);
		public void onDeleteStarted(boolean fromDownloadsPlaylist);
		public void onDeleteCompleted(AvContent clip, boolean fromDownloadsPlaylist);
	}

	ResourceMediator(PluginHost plugin) {
		super();
		this.listeners = new HashSet();
		this.callback = new ResourceForwarder(this);
		
		this.downloads = new Hashtable();
		this.plugin = plugin;
	}

	static void notifyResourceEvent(ResourceMediator mediator, int code, Resource res, int a, int b, int c) {
		if (mediator.listeners.size() > 0) {
			Iterator iter = mediator.listeners.iterator();
			while (iter.hasNext()) {
				((ResourceDownloadListener)iter.next()).onResourceEvent(code, res, a, b, c, mediator);
			}
		}
	}

	static void notifyResourceLoaded(ResourceMediator mediator, int code, Resource res, boolean ok) {
		String msg = "notifyResourceLoaded() - " + res.getUrl();
		// Removed before listeners run, so isDownloading and getDownloadCount already reflect the
		// completion inside onResourceLoaded.
		mediator.downloads.remove(res);
		if (mediator.listeners.size() > 0) {
			Iterator iter = mediator.listeners.iterator();
			while (iter.hasNext()) {
				((ResourceDownloadListener)iter.next()).onResourceLoaded(code, ok, mediator);
			}
		}
	}

	/**
	 * Cancels and forgets every tracked resource without calling any listener and without touching
	 * any playlist.
	 */
	public final void cancelAll() {
		Vector v = new Vector();
		Iterator iter = downloads.keySet().iterator();
		while (iter.hasNext()) {
			Resource res = (Resource)iter.next();
			res.cancel();
			v.add(res);
		}
		downloads.clear();
	}
	
	public final void cancelDownload(AvContent parent, AvContent clip, Resource resource) {
		String msg = "cancelDownload() - " + resource.getUrl() + ", " + listeners.size() + ", " + this;

		boolean fromDownloads = false;
		// When the parent is the downloads playlist itself, the clip is removed from it directly,
		// which requires parent to be a Playlist and clip to be a Clip; otherwise the clip is
		// removed from the engine's downloads playlist, looked up by name.
		if (parent.getTitle().equals("contentengine.playlist.downloads")) {
			Playlist ll = (Playlist)parent;
			ll.removeClip((Clip)clip);
			fromDownloads = true;
		}
		if (fromDownloads == false) {
			ContentEngine ce = ContentEngine.getInstance();
			ce.getPlaylist("ce_playlist_downloads").removeClip((Clip)clip);
		}
		// Listeners hear onDownloadCancelled before the resource is cancelled, and
		// onCancelCompleted after it has left the table.
		if (listeners.size() > 0) {
			Iterator iter = listeners.iterator();
			while (iter.hasNext()) {
				((ResourceDownloadListener)iter.next()).onDownloadCancelled(clip, fromDownloads);
			}
		}
		resource.cancel();
		downloads.remove(resource);
		if (listeners.size() > 0) {
			Iterator iter = listeners.iterator();
			while (iter.hasNext()) {
				((ResourceDownloadListener)iter.next()).onCancelCompleted(clip, fromDownloads, this);
			}
		}
	}

	public final void addDownload(AvContent parent, Resource resource, int ttl, int qual) {
		String msg = "addDownload() - " + resource.getUrl() + ", " + listeners.size() + ", " + this;
		
		// The resource is tracked and announced only when load reports that it started; when load
		// returns false, nothing changes.
		if (resource.load(ttl, this.callback, qual, "Video download ResourceMediator: " + resource.getUrl())) {
			downloads.put(resource, new Integer(parent.getObjectId()));
			if (listeners.size() > 0) {
				Iterator iter = listeners.iterator();
				while (iter.hasNext()) {
					((ResourceDownloadListener)iter.next()).onDownloadAdded(parent, this);
				}
			}
		}
	}
	
	public final void addListener(ResourceDownloadListener listener) {
		listeners.add(listener);
	}
	public final boolean isDownloadable(AvContent clip) {
		if (plugin.canHandle(clip)) {
			return true;
		}
		return false;
	}
	
	public final boolean isDownloading(Resource resource) {
		return downloads.containsKey(resource);
	}
	
	public final int getDownloadCount() {
		return downloads.size();
	}
	
	// Returns -1 when the content is not being downloaded
	public final int getProgress(AvContent child) {
		// Example: a child with object id 42 whose resource reports -1 gets 0 back, so a result of
		// -1 from here only ever means no tracked resource belongs to this id.
		Integer find = new Integer(child.getObjectId());

		// containsValue quickly rejects untracked ids before the linear scan over keys; if several
		// resources share the id, the first one found wins.
		if (downloads.containsValue(find)) {			
			Iterator items = downloads.keySet().iterator();
			while(items.hasNext()) {
				Resource res = (Resource)items.next();				
				if (((Integer)downloads.get(res)).intValue() == child.getObjectId()) {
					int p = res.getProgress();
					if (p == -1) {
						p = 0;
					}
					return p;
				}
			}
		}
		return -1;
	}
	
	public final void deleteDownload(AvContent parent, AvContent clip, Resource resource) {
		String msg = "deleteResource() - " + resource.getUrl() + ", " + listeners.size() + ", " + this;

		boolean fromDownloads = false;
		// Deletion changes neither the downloads table nor any playlist; fromDownloads only tells
		// listeners which playlist the request came from.
		if (parent.getTitle().equals("contentengine.playlist.downloads")) {
			fromDownloads = true;
		}
		if (listeners.size() > 0) {
			Iterator iter = listeners.iterator();
			while (iter.hasNext()) {
				((ResourceDownloadListener)iter.next()).onDeleteStarted(fromDownloads);
			}
		}
		resource.deleteResource();
		if (listeners.size() > 0) {
			Iterator iter = listeners.iterator();
			while (iter.hasNext()) {
				((ResourceDownloadListener)iter.next()).onDeleteCompleted(clip, fromDownloads);
			}
		}
	}
	
			
	public final void removeListener(ResourceDownloadListener listener) {
		listeners.remove(listener);
	}
	
	@Override
	public final String toString() {
		return "" + "ResourceMediator = plugin: " + plugin.getPluginName();
	}
	
}
