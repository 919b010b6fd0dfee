/*
 * Runs a related-content search for one target item. load builds search terms from the target's
 * title, asks the SearchControl backend for a related playlist, attaches a RelatedSearchListener
 * and starts loading. The playlist's events come back through onPlaylistLoaded and
 * onPlaylistUpdated, which act only when the object id matches the current result playlist, so
 * events from a replaced playlist are ignored. target, resultPlaylist, playlistListener and
 * loading describe the single current search, and reset clears all of them.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import android.os.Handler;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Program;
import fi.eldelin.ce.VectorStr;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class RelatedSearchMediator extends PluginCapabilityMediator {
	
	private final SearchControl backend;
	
	/**
	 * Must be non-null, because the constructor calls equals on it.
	 */
	private final String logo;
	
	private AvContent target;
	
	private Playlist resultPlaylist;
	
	private RelatedSearchListener playlistListener = null;
	
	private Set updateListeners;
	
	/**
	 * An Android Handler created this way binds to the constructing thread's Looper, so the
	 * mediator must be constructed on a thread that has one.
	 */
	Handler handler = new Handler();
	
	/**
	 * True from the moment loadMore is triggered until results arrive, the playlist is updated, or
	 * the search is reset.
	 */
	private boolean loading;
	
	RelatedSearchMediator(SearchControl backend, String logo) {
		
		this.backend = backend;
		
		updateListeners = new HashSet();
		
		if (!logo.equals("")) {
		
			this.logo = logo;
			
		} else {
			
			this.logo = "";
		}
		
		resultPlaylist = null;
		target = null;
		loading = false;
	}
	
	@Override
	public final String toString() {
		String toreturn = "RelatedSearchMediator = plugin: " + backend.getPluginName();
		
		return toreturn;
	}
	

	/**
	 * Results for the current playlist clear the loading flag and go to every listener with the
	 * playlist itself. The playlist stays attached, so later calls to load see it as already
	 * filled.
	 */
	final void onPlaylistLoaded(Playlist playlist) {
		
		if (resultPlaylist != null && resultPlaylist.getObjectId() == playlist.getObjectId()) {
			
			loading = false;
					
			if (updateListeners.size() > 0) {
				
				for (Object obj : updateListeners) {
					
					RelatedSearchMediator$RelatedSearchUpdateListener listener = (RelatedSearchMediator$RelatedSearchUpdateListener) obj;
					listener.onSearchResultsLoaded(playlist);	
				}
			}			
			
		}
	}
	
	private void notifyLoadFinished() {
		
		loading = false;
		
		if (updateListeners.size() > 0) {
			
			for (Object obj : updateListeners) {
				
				RelatedSearchMediator$RelatedSearchUpdateListener listener = (RelatedSearchMediator$RelatedSearchUpdateListener) obj;
				listener.onSearchUpdated();
			}
		}
	}
	
	/**
	 * An update to the current playlist drops the search entirely before listeners hear
	 * onSearchUpdated, so the next load builds a new playlist.
	 */
	final void onPlaylistUpdated(Playlist playlist) {
				
		if (resultPlaylist != null && resultPlaylist.getObjectId() == playlist.getObjectId()) {

			reset();
			notifyLoadFinished();
			
		}
	}
	
	/**
	 * Returns true when no new load was started: results already exist, the target is null, or the
	 * backend produced no playlist. Returns false when a load is now running and results will
	 * arrive through onPlaylistLoaded.
	 */
	public final boolean load(AvContent media, String broadcastTitle) {
		
		boolean loadMore = true;
		
		if (resultPlaylist != null) {

			// An existing playlist is reused when it has clips or has nothing more to load; only
			// an empty playlist that can still load more is rebuilt.
			if (resultPlaylist.getSize() > 0 || !resultPlaylist.hasMore()) {
									
				String msg4 = "load() - clips already loaded: " + resultPlaylist.getTitle() + ", " + resultPlaylist.getSize();
				
				loadMore = false;
			}
		}
		
		// The target is replaced even when the existing results are kept.
		target = media;
		
		if (!loadMore || target == null) return true;
		
		// search terms are the words of the target's title; plugins whose name
		// starts with BREAK only use the first word
		VectorStr searchTerms = new VectorStr();
		
		// For example, the title "Evening News Special" gives the terms Evening, News and Special,
		// or just Evening for a BREAK plugin. Splitting on a single space turns double spaces into
		// empty terms.
		String[] broadcastWords = target.getTitle().split(" ");
		for(int i=0;i<broadcastWords.length;i++){
			
			searchTerms.add(broadcastWords[i]);
			
			if(backend.getPluginName().toUpperCase().startsWith("BREAK"))
				break;
		}
		
		// Detaching the old listener first means the previous playlist can no longer call back
		// into this mediator.
		if (resultPlaylist != null && playlistListener != null) {
							
			resultPlaylist.removeListener(playlistListener);
		}
		
		resultPlaylist=null;
		playlistListener = null;
		
		//creation of playlist
		if(target instanceof  Clip)
			resultPlaylist = backend.createRelatedPlaylistForClip(broadcastTitle, (Clip)target, searchTerms);
		else if(target instanceof Program)
			resultPlaylist = backend.createRelatedPlaylist2(broadcastTitle, searchTerms);
		
		// A target that is neither a Clip nor a Program leaves the playlist null and takes the
		// else branch.
		if (resultPlaylist != null) {

			playlistListener = new RelatedSearchListener(this);

			resultPlaylist
					.addListener(
							playlistListener,
							"relatedSearchListener " + playlistListener.toString() + " at RelatedSearchMediator " + 
								this + " playlist: " + resultPlaylist.getName()
							);
			
			String msg5 = "start() - load related videos for: " + target.getTitle()
					+ ", this: " + this + ", " + resultPlaylist.getObjectId();
			// The flag is set before loadMore, so a result delivered during that call still ends
			// with loading cleared by onPlaylistLoaded.
			loading = true;
			resultPlaylist.loadMore();
			
		} else {
				
			// When no playlist is available, the search is cleared and listeners are still told it
			// finished, so they do not wait for results.
			reset();
			notifyLoadFinished();
			
			return true;
		}
		
		return false;
	}
	
	public final void reset() {
		
		if (resultPlaylist != null && playlistListener != null) {
			resultPlaylist.removeListener(playlistListener);
		}
		
		playlistListener = null;
		target = null;
		resultPlaylist = null;
		loading = false;
	}
	
	/**
	 * Unlike reset, this also drops all update listeners but keeps the target and the playlist
	 * fields.
	 */
	final void release() {
		
		updateListeners.clear();
		
		if (resultPlaylist != null && playlistListener != null) {
			
			resultPlaylist.removeListener(playlistListener);
		}
	}
	
	public final void addUpdateListener(RelatedSearchMediator$RelatedSearchUpdateListener listener) {
		
		updateListeners.add(listener);
	}
	
	public final void removeUpdateListener(RelatedSearchMediator$RelatedSearchUpdateListener listener) {
		
		updateListeners.remove(listener);
	}
	
	public final void printDebug3() {
		
		String msg1 = "printDebug() - " + this.toString();
		
		String msg2 = "... logo: " + logo;
		
		String msg3 = "... RelatedSearchUpdateListeners: " + updateListeners.size();
		
		Iterator i = updateListeners.iterator();
		
		while (i.hasNext()) {
			
			String msg4 = "... ... " + i.next();
		}
		
		String msg5 = "... result playlist: " + resultPlaylist;
		
		if (target != null) {
		
			String msg6 = "... target: " + target.getTitle();
		}
		
		String msg7 = "... is loading: " + loading;
	}
	
	public final String getLogo() {
		
		return logo;
	}
	
}
