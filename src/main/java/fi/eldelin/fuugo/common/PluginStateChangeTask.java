/*
 * Handles one plugin state change on the app's main handler. If the App is still reachable through
 * the listener's weak reference, broadcast plugin changes go to App.onPluginStateChanged and other
 * types are only logged.
 */
package fi.eldelin.fuugo.common;

import android.util.Log;

import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin$PluginState;
import fi.eldelin.ce.Plugin$PluginType;

final class PluginStateChangeTask implements Runnable {

	private PluginStateListener listener;
	private Plugin plugin;
	private Plugin$PluginState newState;

	PluginStateChangeTask(PluginStateListener listener, Plugin plugin, Plugin$PluginState newState) {
		this.listener = listener;
		this.plugin = plugin;
		this.newState = newState;
	}

	@Override
	public final void run() {
		App app = null;
		try {
			// Any exception while reading the reference leaves app null, so the task then does
			// nothing.
			app = (App) listener.appRef.get();
		} catch (Exception ex) {

		}
		if (app != null) {
			String log = "Pluginstate changed in plugin: " + plugin.getId() + " newState " + newState;
			if (plugin.getType() == Plugin$PluginType.BROADCAST) {
				App.onPluginStateChanged(app, newState);
			} else {
				Log.e("App", "Plugin state handling for plugin type " + plugin.getId() + " is not implemented");
			}

		}
	}
}
