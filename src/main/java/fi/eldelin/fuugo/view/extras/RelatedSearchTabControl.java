/*
 * Connects a related-search mediator to an ExtrasPlaylistTab. select asks the mediator to load
 * results for a newly chosen clip, and onSearchResultsLoaded makes those results the tab's
 * playlist. The tab is held weakly, and every callback checks it for null and skips its view work
 * when it is gone. isFirstLoad and isLoading decide whether a selection starts a load or only
 * refreshes. resume and pause register and unregister this object as the mediator's update
 * listener.
 */
package fi.eldelin.fuugo.view.extras;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.common.plugincontrol.PluginCapabilityMediator;
import fi.eldelin.fuugo.common.plugincontrol.RelatedSearchMediator;
import fi.eldelin.fuugo.common.plugincontrol.RelatedSearchMediator$RelatedSearchUpdateListener;
import fi.eldelin.fuugo.common.plugincontrol.StateMediator;
import fi.eldelin.fuugo.view.extras.ExtrasViewTab.ContentControl;

import java.lang.ref.WeakReference;
import java.util.Vector;

final class RelatedSearchTabControl implements RelatedSearchMediator$RelatedSearchUpdateListener, ContentControl {
	
	private WeakReference tabRef = null; // search model controller -> view
	private RelatedSearchMediator relatedMediator = null;
	private final String label;
	private boolean isFirstLoad;
	private boolean isLoading;
	
	RelatedSearchTabControl(String label) {
		this.label = label;
		isFirstLoad = true;
		isLoading = false;
	}
	
	@Override
	public void onSearchUpdated() {
		ExtrasPlaylistTab tab = tabRef != null ? (ExtrasPlaylistTab)tabRef.get() : null;
		if(tab != null)
			tab.showInfoToast();
		// A load is now in progress, so later selects call load again instead of refreshing until
		// onSearchResultsLoaded clears the flag.
		isLoading = true;
	}

	@Override
	public void select(AvContent oldClip, AvContent newClip) {
		// Nothing happens until setTab has been called and addPluginCapability has supplied a
		// RelatedSearchMediator.
		if(tabRef == null || relatedMediator == null)
			return;
		ExtrasPlaylistTab tab = (ExtrasPlaylistTab)tabRef.get();
		// A null new clip means the selection was cleared, and the tab is stopped.
		if(newClip != null) {
			// For example, a first select whose load is deferred clears isFirstLoad, so later
			// selects only refresh the current playlist unless onSearchUpdated has set isLoading.
			if(!isFirstLoad && !isLoading) {
				if(tab != null)
					tab.refreshCurrentPlaylist();
			} else {
				// load reports whether results came at once. Only a deferred load shows the
				// loading state and ends the first-load phase.
				boolean isImmediateLoad = relatedMediator.load(newClip, label);
				if(!isImmediateLoad) {
					if(tab != null)
						tab.clearInfoPane();
					isFirstLoad = false;
				}
			}
		} else if(tab != null)
			tab.stop();
	}

	@Override
	public void onSearchResultsLoaded(Playlist relatedClips) {
		ExtrasPlaylistTab tab = tabRef != null ? (ExtrasPlaylistTab)tabRef.get() : null;
		if(tab != null) {
			// The results replace the tab's playlist before onPlaylistUpdated runs. isLoading is
			// cleared even when the tab is gone.
			tab.playlist = relatedClips;
			tab.onPlaylistUpdated(relatedClips, null);
			tab.postHandlerMessage3();
		}
		isLoading = false;
	}

	// check if mediator is a one we're looking for & register
	@Override
	public void addPluginCapability(PluginCapabilityMediator m) {
		// setTab must have been called first, since tabRef is read here without a null check.
		// Capabilities other than the two mediator types are ignored.
		ExtrasPlaylistTab tab = (ExtrasPlaylistTab)tabRef.get();
		if(tab == null)
			return;
		if(m instanceof StateMediator) {
			tab.addStateMediator((StateMediator)m);
		} else if(m instanceof RelatedSearchMediator)
			relatedMediator = ((RelatedSearchMediator)m);
	}

	@Override
	public void setTab(ExtrasViewTab tab) {
		if(!(tab instanceof ExtrasPlaylistTab))
			throw new IllegalArgumentException("ExtrasPlaylistTab expected!");
		tabRef = new WeakReference<ExtrasPlaylistTab>((ExtrasPlaylistTab)tab);
	}

	@Override
	public void onStateChanged(Vector mediators, boolean hasSpecialListener) {
		ExtrasPlaylistTab tab = tabRef != null ? (ExtrasPlaylistTab)tabRef.get() : null;
		// The popup appears only when the changed mediators include this control's related
		// mediator and no special listener is present.
		if(tab != null && !hasSpecialListener && mediators.contains(relatedMediator))
			tab.showPopup();
	}

	@Override
	public void resume() {
		if(relatedMediator != null) {
			relatedMediator.addUpdateListener(this);
		}
	}
	
	@Override
	public void pause() {
		if(relatedMediator != null) {
			relatedMediator.removeUpdateListener(this);
		}
		ExtrasPlaylistTab tab = tabRef != null ? (ExtrasPlaylistTab)tabRef.get() : null;
		if(tab != null)
			tab.dismissPopup(false);
	}
	
	@Override
	public void afterPause() {
		ExtrasPlaylistTab tab = tabRef != null ? (ExtrasPlaylistTab)tabRef.get() : null;
		if(tab != null) {
			tab.dismissPopup(false);
			tab.cancelPendingMessages();
		}
	}
	
	@Override
	public void reset() {
		if(relatedMediator != null)
			relatedMediator.reset();
		isFirstLoad = true;
	}
	
	@Override
	public void deselect() {
		// Acts like reset but leaves isFirstLoad false, so the next select refreshes instead of
		// loading unless a load is in progress.
		reset();
		isFirstLoad = false;
	}
	
	@Override
	public void onSelectionCleared() {
	}
	
	@Override
	public void destroy() {
		if(relatedMediator != null) {
			relatedMediator.printDebug3();
		}
	}
	
	@Override
	public String toString() {
		return "RelatedTabControl = mediator: " + relatedMediator;
	}
	
}
