/*
 * Listens to plugin state changes and posts an auto-login task to the shared UI handler when a
 * plugin goes from offline to active.
 */
package fi.eldelin.fuugo.common.ce;

import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin$PluginState;
import fi.eldelin.ce.PluginListener;

import java.lang.ref.WeakReference;

final class PluginStateListener extends PluginListener {

	/**
	 * Held weakly, so registering this listener on plugins does not keep the handler from being
	 * garbage collected; every reader must cope with a null result.
	 */
	WeakReference handlerRef;  

	protected PluginStateListener(SocialMediaHandler handler) {
		handlerRef = new WeakReference(handler);
	}

	@Override
	public final void pluginStateChanged(Plugin plugin, 
			Plugin$PluginState oldState, 
			Plugin$PluginState newState) {
		SocialMediaHandler handler = null;
		try {
			handler = (SocialMediaHandler)handlerRef.get();
		} catch (Exception e) {
			// unexpected state
		}
		if (handler != null) {
			String log = "** " + plugin.getName() + " pluginStateChanged(): oldState = " 
					+ oldState + ", newState = " + newState;
			// Only the OFFLINE to ACTIVE transition starts a login; every other transition is
			// ignored.
			if (oldState.equals(Plugin$PluginState.OFFLINE) && 
					newState.equals(Plugin$PluginState.ACTIVE)) {
				SocialMediaHandler.uiHandler.post(new PluginAutoLoginTask(this, plugin));
			}
		}
	}
}
