/*
 * Opens a managed dialog only if the current activity is the tab's own context and has window
 * focus; otherwise a run does nothing.
 */
package fi.eldelin.fuugo.view.extras;

import android.app.Activity;

import fi.eldelin.fuugo.common.App;

final class DialogShowTask implements Runnable {
	private ExtrasPlaylistTab tab;
	
	DialogShowTask(ExtrasPlaylistTab tab) {
		this.tab = tab;
	}
	
	@Override
	public void run() {
		Activity activity = App.getCurrentActivity();
		if(activity != null && activity == tab.getContext() && activity.hasWindowFocus())
			activity.showDialog(144);
	}
}
