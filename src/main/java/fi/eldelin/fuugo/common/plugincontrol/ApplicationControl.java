/*
 * Wraps every loaded plugin in a PluginControl chosen by its type and keeps them in one list, to
 * which a combined playlist control is appended once all plugins have loaded. The class starts and
 * stops these controls together and drives the shared ViewConf: which control is current, which
 * controls are listed, and which build variant applies given the capabilities found. The expected
 * order is addPlugin for each plugin, then onAllPluginsLoaded, then start. setCurrentProvider
 * relies on the combined control that onAllPluginsLoaded creates; before that call it would hand
 * ViewConf a null control for special playlists.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import android.util.Log;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin$PluginType;
import fi.eldelin.fuugo.common.ce.PreferenceManager;

import java.util.Vector;

/**
 * ApplicationControl controls the application from the Content Engine's side.
 * It holds the PluginControls and the ViewConf, which follows the currently
 * selected PluginControl.
 * 
 *
 */
public final class ApplicationControl {

	/**
	 * Set only by start and cleared by stop; isStarted reports it.
	 */
	private boolean started = false;
	
	/**
	 * Holds one control per accepted plugin in the order they were added, followed by the combined
	 * playlist control once onAllPluginsLoaded has run.
	 */
	private Vector<PluginControl> controls = new Vector<PluginControl>();
	
	private ViewConf viewConf = ViewConf.create();
	
	/**
	 * Only addViewConfListener and removeViewConfListener touch this list, and both are
	 * synchronized on this object.
	 */
	private Vector viewConfListeners = new Vector();
	
	/**
	 * If more than one social media plugin is added, this keeps the latest one.
	 */
	private SocialMediaPluginControl socialPlugin = null;
	
	/**
	 * Stays null until onAllPluginsLoaded builds it.
	 */
	private PluginControl allPluginsControl = null;
	
	/**
	 * Wrap new Plugin in a PluginControl according to its type.
	 * @param plugin
	 */
	public final void addPlugin(Plugin plugin) {
		
		// Each known type gets its own backend class, is wrapped through PluginControl.create so
		// the backend can call back, is appended, and is then initialized. Any other type is
		// logged and dropped, so it never reaches start or stop.
		Plugin$PluginType type = plugin.getType();
		
		if (type == Plugin$PluginType.BROADCAST) {
			
			BroadcastPluginControl ctl = new BroadcastPluginControl(plugin);
			
			PluginControl control = PluginControl.create(ctl);
			
			controls.add(control);
			
			String msg1 = "created new control: " + control.getName();
			
			control.initialize();
			
		} else if (type == Plugin$PluginType.STREAMING) {
			
			StreamingPluginControl ctl = new StreamingPluginControl(plugin);
			
			PluginControl control = PluginControl.create(ctl);
			
			controls.add(control);
			
			String msg1 = "created new control: " + control.getName();
			
			control.initialize();
			
		} else if (type == Plugin$PluginType.SOCIAL_MEDIA) {
			
			socialPlugin = new SocialMediaPluginControl(plugin);
			
			PluginControl control = PluginControl.create(socialPlugin);

			controls.add(control);
			
			String msg1 = "created new control: " + control.getName();
			
			control.initialize();
			
		} else {
			
			Log.e("ApplicationControl", "Unknown plugin, id: " + plugin.getId());
		}
		
	}
	
	public final boolean isStarted() {
		return started;
	}
	
	/**
	 * Start all plugins in controls vector.
	 */
	public final void start() {
		
		// An empty list is only logged; the method still marks the application as started.
		if (controls.size() == 0) {
			Log.e("ApplicationControl", "... ERROR - NO PLUGINS PRESENT!");
		}
				
		for (PluginControl control : controls) {
						
			control.start();
			
		}
		
		// Set after every control has started, so isStarted becomes true only once the whole loop
		// has finished.
		started = true;
	}
	
	/**
	 * Stop all plugins in controls vector.
	 */
	public final void stop() {
		
		// Cleared before the controls are stopped, so isStarted is already false while they shut
		// down.
		started = false;
		
		for (PluginControl control : controls) {
			
			control.stop();
			
		}
		
		// Publishes a "no plugin" selection so that the engine no longer reports the last chosen
		// plugin.
		ContentEngine.getInstance().setProperty("fuugo.selection.plugin", "fuugo.selection.no_plugin");
	}
	
	public final void iterateControls() {
				
		for (Object obj : controls) {
		}

	}
	
	public final boolean hasRunningPlugin() {
		
		// Stops at the first control whose isBusy is true; with no controls the result is false.
		boolean busy = false;
		
		for (PluginControl control : controls) {
			
			if (control.isBusy()) {
				busy = true;
				break;
			}
		}
		
		return busy;
	}
	
	/**
	 * Get ViewConf instance.
	 */
	public final ViewConf getViewConf() {
		
		return viewConf;
	}
	
	/**
	 * Set ViewConf's current PluginControl according to the content's plugin.
	 * @param content
	 */
	public final boolean setCurrentProvider(AvContent content) {

		// There are three paths. Content from a provider selects the control whose name equals the
		// content's plugin name. A special playlist title selects the combined control. Anything
		// else re-initializes every control. The result is true only when ViewConf got a control.
		boolean result = false;

		if (content == null) {
			result = false;

		} else if (content.getProvider() != null) {

			for (PluginControl control : controls) {
				
				// Content whose plugin is null matches no control, so the method returns false
				// without changing ViewConf.
				Plugin plugin = content.getPlugin();
				
				if (plugin != null) {
					
					if (plugin.getName().equals(control.getName())) {
						
						String msg1 = "setCurrentProvider() - current PluginControl: " + control;
						
						viewConf.setControl(control);
						
						// Only this path publishes the selection to the engine; the
						// special-playlist path leaves the property as it was.
						ContentEngine.getInstance().setProperty("fuugo.selection.plugin", control.getName());
						
						result = true;
						break;
					}
				}
			}
			
		} else if (PreferenceManager.isSpecialPlaylistTitle(content.getTitle())) {
			

			String msg1 = "setCurrentProvider() - current PluginControl: " + allPluginsControl;
			
			viewConf.setControl(allPluginsControl);
			
			result = true;
			
		} else {
			
			String msg1 = "setCurrentProvider() - WARNING - failed to set current provider by name: " + content.getTitle();
			
			// When no provider can be determined, each control is reset through initialize, which
			// calls release on its backend, and false is returned.
			for (PluginControl control : controls) {
				
				control.initialize();
			}
		}

		return result;
	}
	
	/**
	 * Set ViewConf according to plugin's name.
	 * @param name
	 */
	public final boolean recoverPluginSelection(String name) {
		
		// Works like the provider path of setCurrentProvider but matches on a stored name and does
		// not publish the engine property. A name that matches no control returns false and leaves
		// ViewConf unchanged.
		boolean result = false;
		
		for (PluginControl control : controls) {
			
			if (control.getName().equals(name)) {
				
				String msg1 = "recoverPluginSelection() - current PluginControl: " + control;

				viewConf.setControl(control);
				
				result = true;
				break;
			}
		}
		
		if (!result) {
			
			String msg1 = "recoverPluginSelection() - WARNING - cannot recover Plugin: " + name;
		}
		
		return result;
	}
		
	/**
	 * Add ViewConfListener instance to internal local vector.
	 * @param viewConfListener
	 */
	public final synchronized void addViewConfListener(ViewConf.ViewConfListener viewConfListener) {

		// These checks ensure that each listener is registered at most once: null is rejected and
		// a second add of the same instance throws.
		if (viewConfListener == null) {
			throw new IllegalArgumentException("listener cannot be null!");
		}

		if (viewConfListeners.contains(viewConfListener)) {

			throw new IllegalStateException("did you forget to unregister listener with removeViewConfListener(null) ?");
		}

		viewConfListeners.add(viewConfListener);
	}

	/**
	 * Remove ViewConfListener instance from local vector.
	 * @param viewConfListener
	 */
	public final synchronized void removeViewConfListener(ViewConf.ViewConfListener viewConfListener) {

		// Removing a listener that is not registered throws, so every remove must pair with
		// exactly one earlier add.
		if (!viewConfListeners.contains(viewConfListener)) {

			throw new IllegalStateException("listener already removed. Check your calls to addViewConfListener() and removeViewConfListener()");
		}

		viewConfListeners.remove(viewConfListener);
	}
	
	public final void onAllPluginsLoaded() {

		// Builds the combined control from whichever of the three engine playlists exist; a
		// missing playlist is skipped, so the list may hold zero to three entries.
		ContentEngine engine = ContentEngine.getInstance();
		
		Playlist playlist1 = engine.getPlaylist("ce_playlist_favorite");
		Playlist playlist2 = engine.getPlaylist("ce_playlist_recommended");
		Playlist playlist3 = engine.getPlaylist("ce_playlist_downloads");
		
		Vector playlists = new Vector();
		
		if (playlist1 != null) playlists.add(playlist1);
		if (playlist2 != null) playlists.add(playlist2);
		if (playlist3 != null) playlists.add(playlist3);
				
		allPluginsControl = PluginControl.create(new CePlaylistControl(playlists));
		
		// Appending it means start, stop and hasRunningPlugin also cover the combined control.
		// Every call adds another one.
		controls.add(allPluginsControl);
		
		viewConf.setPlugins(controls);
		
		boolean streaming = false;
		boolean broadcast = false;
		boolean social = false;
		
		// A flag is set when any control has the capability. DISCOVERY counts as broadcast and
		// STREAMING_PLAYLISTS as streaming.
		for (PluginControl plugin : controls) {
			
			if (plugin.supportsCapability(PluginControl$PluginCapability.DISCOVERY)) {
				broadcast = true;
			} 
			if (plugin.supportsCapability(PluginControl$PluginCapability.STREAMING_PLAYLISTS)) {
				streaming = true;
			}
			if (plugin.supportsCapability(PluginControl$PluginCapability.SOCIAL_MEDIA)) {
				social = true;
			}
		}

		// The flags map to a build; for example, streaming and social without broadcast gives
		// STREAMING_PLUS_SOCIAL_MEDIA. When neither streaming nor broadcast is set, no branch
		// matches and ViewConf keeps its previous build.
		if (streaming == true && broadcast == false && social == false) {		
			viewConf.setBuild(ViewConf.Build.STREAMING_ONLY);
						
		} else if (streaming == true && broadcast == false && social == true) {		
			viewConf.setBuild(ViewConf.Build.STREAMING_PLUS_SOCIAL_MEDIA);
			
		} else if (streaming == false && broadcast == true && social == false) {		
			viewConf.setBuild(ViewConf.Build.BROADCAST_ONLY);
			
		} else if (streaming == false && broadcast == true && social == true) {		
			viewConf.setBuild(ViewConf.Build.BROADCAST_PLUS_SOCIAL_MEDIA);
			
		} else if (streaming == true && broadcast == true && social == false) {		
			viewConf.setBuild(ViewConf.Build.STREAMING_WITH_BROADCAST);
			
		} else if (streaming == true && broadcast == true && social == true) {		
			viewConf.setBuild(ViewConf.Build.COMPLETE_SET);
		}
		
		String msg1 = "allPluginsLoaded() - build: " + viewConf.getBuild();
	}
}
