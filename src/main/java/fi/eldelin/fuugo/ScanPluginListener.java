/*
 * Registers with BroadcastHandler when constructed, and relays discovery progress and plugin state
 * changes to its ScanActivity. Each call is posted to the activity's uiHandler, and only while
 * that activity is the current one. The activity is held weakly, so the registration does not keep
 * it reachable.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin$PluginState;
import fi.eldelin.ce.PluginListener;
import fi.eldelin.ce.VectorStr;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

import java.lang.ref.WeakReference;
import java.util.Vector;

final class ScanPluginListener extends PluginListener {
	WeakReference activityRef;

	public ScanPluginListener(ScanActivity scanActivity) {
		activityRef = new WeakReference(scanActivity);
		BroadcastHandler.getInstance().addListener2(this);
	}

	@Override
	public final void notifyDiscover(Plugin plugin, boolean bl, boolean bl2, long l, long l2, long l3, VectorStr vectorStr) {
		ScanActivity scanActivity = null;
		try {
			scanActivity = (ScanActivity)activityRef.get();
		}
		catch (Exception exception) {
		}
		if (scanActivity == null) return;
		Activity activity = App.getCurrentActivity();
		if (activity == null) return;
		if (scanActivity == null) return;
		if (activity != scanActivity) return;
		// Copies the entries into a new Vector, so the posted ScanProgressNotifier has its own
		// list when it runs later.
		Vector vector = new Vector();
		for (int i = 0; i < vectorStr.size(); ++i) {
			vector.add(vectorStr.get(i));
		}
		// The two flags, the plugin and the first two counts are passed through in this order to
		// the notifier.
		scanActivity.uiHandler.post(new ScanProgressNotifier(this, bl, plugin, bl2, vector, l, l2));
	}

	@Override
	public final void pluginStateChanged(Plugin plugin, Plugin$PluginState plugin$PluginState, Plugin$PluginState plugin$PluginState2) {
		ScanActivity scanActivity = null;
		try {
			scanActivity = (ScanActivity)activityRef.get();
		}
		catch (Exception exception) {
		}
		if (scanActivity == null) return;
		Activity activity = App.getCurrentActivity();
		if (activity == null) return;
		if (scanActivity == null) return;
		if (activity != scanActivity) return;
		// Every state change posts a ScanFinishedNotifier, whatever the old and new states are.
		scanActivity.uiHandler.post(new ScanFinishedNotifier(this));
	}
}
