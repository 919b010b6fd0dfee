/*
 * Singleton that manages the streaming plugins and the app's current focus: which playlist is
 * focused, which clip in it, and that clip's position. The focus lives in static fields, shared
 * with StreamingPlaylistUpdateTask. The playlist and tag lists come from ContentEngine; each call
 * rebuilds and caches them in fields. When a playlist gains focus and holds no more clips than the
 * load-more threshold, more clips are requested at once.
 */
package fi.eldelin.fuugo.common.ce;

import android.os.Environment;
import android.os.Handler;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.StreamingPlugin;
import fi.eldelin.ce.Tag;
import fi.eldelin.ce.VectorClip;
import fi.eldelin.ce.VectorPlaylist;
import fi.eldelin.ce.VectorPlugin;
import fi.eldelin.ce.VectorStr;
import fi.eldelin.ce.VectorTag;
import fi.eldelin.fuugo.common.App;

import java.util.Iterator;
import java.util.Vector;

public class StreamingHandler extends ConnectivityHandler {
	private static StreamingHandler instance = null;
	/**
	 * Position of the focused clip in the focused playlist; 0 also stands for "not found".
	 */
	private static int focusedClipIndex;
	private static Clip focusedClip;
	/**
	 * Package-visible so that StreamingPlaylistUpdateTask can read the current playlist when it
	 * runs.
	 */
	static Playlist focusedPlaylist;
	private Vector plugins = null;
	private StreamingPlugin youtubePlugin;
	private Vector catalogsAndProviders = null;
	private Vector playlists = null;
	/**
	 * Load-more threshold: 0 until some plugin initializes, then 10.
	 */
	private static int clipsToFetchByLoadMore = 0;
	private static boolean isFetching = false;
	private static int pendingCount = 0;
	/**
	 * Created when the class initializes, bound to that thread's looper; playlist update tasks are
	 * posted here.
	 */
	private static Handler handler = new Handler();

	private StreamingHandler() {
    	plugins = new Vector();
		// The constructor publishes itself, which is why getInstance discards the result of new.
		instance = StreamingHandler.this;
	    
	}

	public static StreamingHandler getInstance() {
		if (instance == null) {
			new StreamingHandler();
		}
		return instance;
	}

	
	/**
	 * Changes the focus only for a non-null clip with a different object id, and reports whether
	 * it changed; focusing the same clip twice returns false the second time.
	 */
	public static boolean setFocusedClip(Clip c) {
		boolean isChanged = false;
	    if (c != null &&
	    		(focusedClip == null || 
	    			(focusedClip.getObjectId() != c.getObjectId()))) {
	    	focusedClip = c;
	    	String log = "focused Clip is now = " + c.getTitle();
	    	isChanged = true;
	    }
	    return isChanged;
	}
	
	/**
	 * Resets the index to 0, then scans every clip of the focused playlist for a matching object
	 * id. With no focused playlist, or no match, the index stays 0.
	 */
	public static void updateFocusedClipIndex(Clip c) {
		focusedClipIndex = 0;
	    if (focusedPlaylist != null) {
	    	VectorClip vc = focusedPlaylist.getClips2(0, focusedPlaylist.getSize());
	    	for (int i=0; i<vc.size(); i++) {
	    		Clip cb = vc.get(i);
	    		if (cb.getObjectId() == c.getObjectId()) {
	    			focusedClipIndex = i;
	    			return;
	    		}
	    	}
	    }
	}

	
	public static VectorTag getProviders() {
	    return ContentEngine.getInstance().getProviders();
	}
	
	public static Playlist getPreviewPlaylist() {
	    Playlist playlist =  ContentEngine.getInstance().getPlaylist("ce_playlist_preview");
	    return playlist;
	}
	
	/**
	 * If no clip is focused, it lazily picks the first clip of the focused playlist. It returns
	 * null when there is no playlist or the playlist is empty.
	 */
	public static Clip getFocusedClip() {
		if (focusedClip == null &&
				focusedPlaylist != null) {
			if (focusedPlaylist.getSize() == 0) {
				return null;
			}
			focusedClip = focusedPlaylist.getClips2(0, focusedPlaylist.getSize()).get(0);
		}
		return focusedClip;
	}

	public static Playlist getFocusedPlaylist() {
		return focusedPlaylist;
	}

	public static void clearFocusedClip() {
		focusedClip = null;
	}

	public final Plugin findPluginById(String id) {
		Iterator iterator = plugins.iterator();
		while (iterator.hasNext()) {
			Plugin p = (StreamingPlugin)iterator.next();
			if (p.getId().equals(id)) {
				return p;
			}
		}
		return null;
	}

	/**
	 * Replaces the cached playlist list with the engine's playlists for the single tag. It keeps a
	 * playlist if it is persistent or lacks the My Searches tag, so only non-persistent My
	 * Searches playlists are dropped.
	 */
	public final Vector getPlaylistsWithTag(Tag tag) {
		playlists = new Vector();
	    ContentEngine ce = ContentEngine.getInstance();
	    VectorTag vt = new VectorTag();
	    vt.add(tag);
	    VectorPlaylist vpl = ce.getPlaylists(vt);
	    String log = "getPlaylistsWithTag " + tag.getId() + " resultsize =" + vpl.size();
	    Tag mySearchesTag = new Tag("catalog.mysearches", "My Searches");
	    for (int i=0; i<vpl.size(); i++) {
	    	Playlist pl = vpl.get(i);
	    	// Skip non-persistent My Searches playlists
	    	if (pl.getPersistence() || !pl.hasTag(mySearchesTag)) {
			  playlists.add(pl);
	    	}
	    }
		return playlists;
	}
	
	/**
	 * The RSS plugin is initialized with two paths, a fuugo folder on external storage and the
	 * app's lib folder; every other plugin uses plain init().
	 */
	public final void initPlugin(Plugin plugin) {
		boolean success = false;
		StreamingPlugin streamingPlugin = (StreamingPlugin)plugin;
		if (streamingPlugin.getId().equals("RssPlugin")) {
			success = streamingPlugin.init(Environment.getExternalStorageDirectory().getAbsolutePath() + "/fuugo", App.getAppDataPath() + "/lib");
		} else {
			success = streamingPlugin.init();
		}
		// The YouTube plugin is remembered before success is checked, so it is kept even when its
		// init fails.
		if (streamingPlugin.getId().equals("StreamingPluginYT")) { 
			youtubePlugin = streamingPlugin;
		}
		if (success) {
			String log = "Init Success for plugin: " + streamingPlugin.getId();
			
			
			// Any successful init sets the shared threshold to 10, whichever plugin it is.
			clipsToFetchByLoadMore = 10;
			
			plugins.add(streamingPlugin);
		}
	}

	/**
	 * For a non-null playlist, it always updates the app's focused content, even if the focus does
	 * not change. Only a different object id resets the clip and index and may trigger loading
	 * more. Returns true only when the focus changed.
	 */
	public final boolean setFocusedPlaylist(Playlist p) {
		boolean isChanged = false;
		if ((p != null)) {
			App.setFocusedContent(p);
			if (focusedPlaylist == null ||
					(focusedPlaylist.getObjectId() != p.getObjectId())) {
				focusedPlaylist = p;
				focusedClipIndex = 0;
		    	VectorClip vc = focusedPlaylist.getClips2(0, focusedPlaylist.getSize());
		    	focusedClip = null;
	    		
		    	int numClipsToFetchByLoadMore = clipsToFetchByLoadMore;
		    	// More clips are requested when the threshold is at least the current clip count
		    	// and the playlist has more. For example, 6 clips with a threshold of 10 and
		    	// hasMore true calls loadMore; 12 clips do not. Before any plugin has initialized,
		    	// the threshold is 0, so only an empty playlist triggers it.
		    	if ((numClipsToFetchByLoadMore >= vc.size() &&
		    			focusedPlaylist.hasMore())) {
		    		
		    		String moreLog = "Try to get more clips from setFocused clips.size() = " + vc.size() + " < numClipsToFetchByLoadMore (" + numClipsToFetchByLoadMore;
			    	
		    		if (focusedPlaylist.hasMore()) {
		    			focusedPlaylist.loadMore();
			    	} else {
			    		boolean checkNew = focusedPlaylist.checkNew();
			    		String checkLog = "Try to get more clips from setFocused -> checking New = " + (checkNew? "TRUE" : "FALSE");
			    		if (!checkNew && focusedPlaylist.hasNew()) {			    			
			        		handler.post(new StreamingPlaylistUpdateTask(StreamingHandler.this));
			    		}
			    	}
		    	}
				String log = "focusedPlaylist now = " + p.getTitle();
				isChanged = true;
			}
		}
		return isChanged;
	}
	
	public final void clearPlaylists() {
		playlists = null;
	}

	/**
	 * Returns a vector of catalog and provider Tag objects
	 * @return a vector of Tag objects
	 */
	public final Vector getCatalogsAndProviders() {
		// Catalog tags come first, then provider tags, in one freshly built vector that is also
		// cached in the field.
		catalogsAndProviders = new Vector();
	    ContentEngine ce = ContentEngine.getInstance();
	    VectorTag vtCatalogs = ce.getCatalogs();
	    VectorTag vtProviders = ce.getProviders(); 
	    String catalogsLog = "vtCatalogs = " + vtCatalogs.size();
	    String providersLog = "vtProviders = " + vtProviders.size();
	    for (int i=0; i<vtCatalogs.size(); i++) {
	    	Tag catalog = vtCatalogs.get(i);
	    	catalogsAndProviders.add(catalog);
	    }
	    for (int i=0; i<vtProviders.size(); i++) {
	    	Tag catalog = vtProviders.get(i);
	    	catalogsAndProviders.add(catalog);
	    	String name = catalog.getName();
	    }
	    return catalogsAndProviders;
	}

	

	/**
	 * Returns a vector of Playlist objects
	 * @return a vector of Playlist objects
	 */
	public final Vector getHomePlaylists() {
		// Builds the home list in a fixed order: favorites, recommended and downloads, each only
		// if the engine has it, followed by the playlists of all plugins.
		playlists = new Vector();
	    ContentEngine ce = ContentEngine.getInstance();
		Playlist plist = ce.getPlaylist("ce_playlist_favorite");
	    
	    if (plist != null) {
	    	String nameLog = "Got favorite playlist name:" + plist.getName();
	    	String clipsLog = "number of clips: " + plist.getClips2(0, plist.getSize()).size();
	    	playlists.add(plist);
	    }
	    
	    Playlist pl = ce.getPlaylist("ce_playlist_recommended");
	    
	    if (pl != null) {
	    	String nameLog = "Got playlist name:" + pl.getName();
	    	String clipsLog = "number of clips: " + pl.getClips2(0, pl.getSize()).size();
	    	playlists.add(pl);
	    }
	    
	    Playlist dplist = ce.getPlaylist("ce_playlist_downloads");
	    if (dplist != null) {
	    	String nameLog = "Got downloads playlist name:" + dplist.getName();
	    	String clipsLog = "number of clips: " + dplist.getClips2(0, dplist.getSize()).size();
	    	playlists.add(dplist);
	    }
	    	
	    ContentEngine ce2 = ContentEngine.getInstance();
	    VectorPlugin vPlugins = ce2.getPlugins();
	    String pluginsLog = "ce " + ce2 + " plugins: " + vPlugins + " plugins size: " + vPlugins.size();
	    // An empty string vector is passed along with every plugin to fetch their playlists.
	    VectorPlaylist vpl = ce2.getPlaylists(vPlugins, new VectorStr());
	    if (vpl.size() != 0) {
	    	String foundLog = "playlists found:" + vpl.size();
	    }
	    String sizeLog = "ce playlist vector size " + vpl.size();
	    Tag mySearchesTag = new Tag("catalog.mysearches", "My Searches");
	    // Same My Searches filter as in getPlaylistsWithTag: only non-persistent My Searches
	    // playlists are skipped.
	    for (int i=0; i<vpl.size(); i++) {
	    	Playlist p = vpl.get(i);
	    	// Skip non-persistent My Searches playlists
	    	if (p.getPersistence() || !p.hasTag(mySearchesTag)) {
			  playlists.add(p);
	    	}
		}
	    
		String resultLog = "Playlists size = " + playlists.size();
	    return playlists;
	}
}
