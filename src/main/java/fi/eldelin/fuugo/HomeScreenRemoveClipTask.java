/*
 * A Runnable that updates the home screen currently in front. It drops every pending resource
 * whose object id matches, then passes the thumbnail resource to whichever of the playlist, search
 * and favorites adapters exist. It returns early if the screen was collected, no activity is
 * current, or another activity is in front.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.common.App;

final class HomeScreenRemoveClipTask implements Runnable {
	private HomeScreenResourceListener holder;
	private int id;
	private Resource resource;
	private boolean flag;

	HomeScreenRemoveClipTask(HomeScreenResourceListener holder, int id, Resource resource, boolean flag) {
		this.holder = holder;
		this.id = id;
		this.resource = resource;
		this.flag = flag;
	}
	
	@Override
	public final void run() {
		HomeScreen query = null;
		try {
			query = (HomeScreen) holder.screenRef.get();
		} catch (Exception e) {
			
		}
		if(query == null) {
			return;
		}
		Activity activity = App.getCurrentActivity();
		if(activity == null) {
			return;
		}
		if(query == null) {
			return;
		}
		// This compares identity, so only the exact screen instance held by the listener is
		// updated.
		if(activity != query) {
			return;
		}
		
		for(int i = 0; i < query.pendingResources.size(); i++) {
			final AvContent item = (AvContent) query.pendingResources.get(i);
			if(item.getObjectId() == id) {
				query.pendingResources.removeElementAt(i);
				// Stepping back after a removal rechecks the element that shifted into index i, so
				// matches at 2 and 3 are both removed.
				i--;
				continue;
			}
		}
		
		if(query.playlistsAdapter != null) {
			query.playlistsAdapter.updateThumb(id, resource, flag);
		}
		if(query.searchesAdapter != null) {
			query.searchesAdapter.updateThumb(id, resource, flag);
		}
		if(query.favoritesAdapter != null) {
			query.favoritesAdapter.updateThumb(id, resource, flag);
		}
	}
}
