/*
 * Walks the content engine's plugin list once and looks each plugin up again by id. It routes
 * broadcast, streaming and social media plugins to one handler per type, creating each handler the
 * first time it is needed. Each routed plugin is also passed to App.setActivePlugin in list order,
 * while unknown types and failed lookups are only logged. After the loop the three handlers, any
 * of which may be null, are registered with App before App.refreshPlugins runs.
 */
package fi.eldelin.fuugo.common;

import android.util.Log;

import fi.eldelin.ce.BroadcastPlugin;
import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin$PluginState;
import fi.eldelin.ce.Plugin$PluginType;
import fi.eldelin.ce.SocialMediaPlugin;
import fi.eldelin.ce.StreamingPlugin;
import fi.eldelin.ce.VectorPlugin;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.ce.SocialMediaHandler;
import fi.eldelin.fuugo.common.ce.StreamingHandler;

/**
 * This class hands the plugins of the Content engine to their handlers.
 * 
 * 
 */
final class PluginHandler {

	/**
	 * Static, so later initPlugins calls on any instance reuse and extend the same handler.
	 */
	private static BroadcastHandler broadcastHandler;
	/**
	 * Per instance, unlike the other two, so each new PluginHandler fetches
	 * StreamingHandler.getInstance again on its first streaming plugin.
	 */
	private StreamingHandler streamingHandler;
	private static SocialMediaHandler socialMediaHandler;

	/**
	 * Initializes the plugins of the content engine and registers their handlers to the App.
	 */
	public final void initPlugins() {
		// Initialize plugins
		ContentEngine ce = ContentEngine.getInstance();
		Plugin plugin;
		Plugin$PluginType pluginType;
		VectorPlugin pluginList = ce.getPlugins();
		for (int i = 0; i < pluginList.size(); i++) {
			plugin = pluginList.get(i);
			String log = "Plugin id:" + plugin.getId();
			pluginType = plugin.getType();
			if (pluginType == Plugin$PluginType.BROADCAST) {
				String id = plugin.getId();
				// The lookup result is cast to the branch's type; a null result is logged and that
				// plugin is skipped.
				BroadcastPlugin broadcastPlugin = (BroadcastPlugin) ContentEngine.getInstance().findPlugin(
						id);
				String log2 = "initing broadcastPlugin " + broadcastPlugin;
				if (broadcastPlugin == null) {
					Log.e("PluginHandler", "no plugin found with id: " + id);
				} else {
					if (broadcastHandler == null) {
						broadcastHandler = new BroadcastHandler();
					}
					broadcastHandler.addPlugin(broadcastPlugin);
					App.getInstance();
					App.setActivePlugin(broadcastPlugin);
				}
			} else if (pluginType == Plugin$PluginType.STREAMING) {
				String id = plugin.getId();
				StreamingPlugin vodPlugin = (StreamingPlugin) ContentEngine.getInstance().findPlugin(id);
				if (vodPlugin == null) {
					Log.e("PluginHandler", "no plugin found with id: " + id);
				} else {
					if (streamingHandler == null)
						streamingHandler = StreamingHandler.getInstance();
					streamingHandler.initPlugin(vodPlugin);
					App.getInstance();
					App.setActivePlugin(vodPlugin);
				}
			} else if (pluginType == Plugin$PluginType.SOCIAL_MEDIA) {
				String id = plugin.getId();
				SocialMediaPlugin socialMediaPlugin = (SocialMediaPlugin) ContentEngine.getInstance()
						.findPlugin(id);
				String log2 = "initing socialMediaPlugin" + socialMediaPlugin;
				if (socialMediaPlugin == null) {
					Log.e("PluginHandler", "no plugin found with id: " + id);
				} else {
					if (socialMediaHandler == null)
						socialMediaHandler = SocialMediaHandler.getInstance();
					socialMediaHandler.addPlugin(socialMediaPlugin);
					App.getInstance();
					App.setActivePlugin(socialMediaPlugin);
				}
			} else {
				Log.e("PluginHandler", "Unknown plugin, id: " + plugin.getId());
			}

		}
		// A type with no plugin leaves its handler null, or for the static fields the value from
		// an earlier call, and that is what App receives.
		App.getInstance().setBroadcastHandler(broadcastHandler);
		App.getInstance();
		App.setStreamingHandler(streamingHandler);
		App.getInstance();
		App.setSocialMediaHandler(socialMediaHandler);

		App.getInstance();
		// Refresh runs only after all three handlers are set on App.
		App.refreshPlugins();
	}

	/**
	 * Returns true at the first plugin of the given type in ACTIVE state, and false when none
	 * matches or no content engine instance exists.
	 */
	public static boolean isPluginTypeActive(Plugin$PluginType type) {
		boolean isActive = false;
		if (ContentEngine.getInstance() != null) {
			VectorPlugin pluginList = ContentEngine.getInstance().getPlugins();
			for (int i = 0; i < pluginList.size(); i++) {
				Plugin plugin = pluginList.get(i);
				if (plugin.getType() == type && plugin.getState() == Plugin$PluginState.ACTIVE) {
					isActive = true;
					String log = "Plugin of type" + type + " is active";
					break;
				}
			}
		} else {
			Log.e("PluginHandler", "Error getting content engine instance");
		}

		return isActive;
	}

}
