/*
 * Runnable that logs one plugin in from its saved session, but only if the handler behind the
 * listener's weak reference still exists when the task actually runs.
 */
package fi.eldelin.fuugo.common.ce;

import fi.eldelin.ce.Plugin;

final class PluginAutoLoginTask implements Runnable {
	
	private Plugin plugin;
	private PluginStateListener listener;
	
	PluginAutoLoginTask(PluginStateListener listener, Plugin plugin) {
		this.listener = listener;
		this.plugin = plugin;
	}
	
	@Override
	public final void run() {
		SocialMediaHandler handler = null;
		try {
			handler = (SocialMediaHandler)listener.handlerRef.get();
		} catch (Exception e) {
			// unexpected state
		}
		if (handler != null) {
			SocialMediaHandler.autoLogin(plugin);
		}
	}
}
