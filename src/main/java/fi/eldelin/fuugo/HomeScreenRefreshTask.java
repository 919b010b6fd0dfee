/*
 * A Runnable that carries a resource update for the home screen: an id, the resource, a position,
 * a count and a mode. When run, it resolves the screen through the listener's weak reference and
 * stops if the screen is gone.
 */
package fi.eldelin.fuugo;

import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.common.App;

final class HomeScreenRefreshTask implements Runnable {
	private HomeScreenResourceListener holder;
	private int id;
	private Resource resource;
	private int position;
	private int count;
	private int mode;

	HomeScreenRefreshTask(HomeScreenResourceListener holder, int id, Resource resource, int position, int count, int mode) {
		this.holder = holder;
		this.id = id;
		this.resource = resource;
		this.position = position;
		this.count = count;
		this.mode = mode;
	}
	
	@Override
	public final void run() {
		HomeScreen query = null;
		try {
			// If the screen was collected or the cast fails, query stays null.
			query = (HomeScreen) holder.screenRef.get();
		} catch (Exception e) {
			
		}
		if(query == null) {
			return;
		}
		App.getCurrentActivity();
	}
}
