/*
 * Completes a scan on the scan activity, which is held weakly, once no broadcast plugin is still
 * discovering. It does nothing if the activity is gone or is not current; a null plugin list
 * counts as empty.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.ce.BroadcastPlugin;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

import java.util.Vector;

final class ScanFinishedNotifier implements Runnable {
	private ScanPluginListener holder;
	
	ScanFinishedNotifier(ScanPluginListener holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		ScanActivity activity = null;
		try { activity = (ScanActivity) holder.activityRef.get(); } catch (Exception e) {}
		if (activity == null) {
			return;
		}
		final Activity currentActivity = App.getCurrentActivity();
		if (currentActivity == null) {
			return;
		}
		if (currentActivity != activity) {
			return;
		}
		Vector discoveringPlugins = BroadcastHandler.getInstance().getDiscoveringPlugins();
		if (discoveringPlugins != null) {
			// Any plugin still discovering defers completion; scanUiRunnable runs on the UI thread
			// only when the list is empty.
			if (discoveringPlugins.size() > 0) {
				String message = "vector: " + ((BroadcastPlugin) discoveringPlugins.get(0)).getId() + " is still discovering";
				return;
			}
		}
		activity.runOnUiThread(activity.scanUiRunnable);
	}
}// class
