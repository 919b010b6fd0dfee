/*
 * Receives content engine plugin callbacks and posts each state change to the app's main handler
 * as a PluginStateChangeTask; program updates are ignored.
 */
package fi.eldelin.fuugo.common;

import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin$PluginState;
import fi.eldelin.ce.PluginListener;
import fi.eldelin.ce.Service;
import fi.eldelin.ce.VectorProgram;

import java.lang.ref.WeakReference;

final class PluginStateListener extends PluginListener {
	/* package */WeakReference appRef;

	public PluginStateListener(App app) {
		// A weak reference does not keep the App alive; once it is collected, state events are
		// dropped.
		this.appRef = new WeakReference(app);
	}

	@Override
	public final void pluginStateChanged(Plugin plugin, Plugin$PluginState oldState, final Plugin$PluginState newState) {
		App app = null;
		try {
			app = (App) appRef.get();
		} catch (Exception ex) {

		}
		if (app != null) {
			App.mainHandler.post(new PluginStateChangeTask(this, plugin, newState));
		}
	}

	@Override
	public final void notifyProgramUpdate(Plugin plugin, Service service, VectorProgram program) {
		return;
	}
}
