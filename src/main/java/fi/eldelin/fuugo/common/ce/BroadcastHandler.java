/*
 * Keeps the broadcast plugins that initialised successfully and tracks the user's place among
 * broadcast services and programs. Plugins are wrapped in BroadcastPluginHolder; the first one
 * serves the device, wifi, ESG and country calls, while the listener and state queries walk all of
 * them. Focus lives in static fields: setFocusedService and setFocusedProgram record the current
 * service and program with their indexes, which nextService, previousService, getNextProgram and
 * getPreviousProgram then move. Service lists are fetched afresh from the ContentEngine by
 * loadServices, so serviceIndex refers to the latest list.
 */
package fi.eldelin.fuugo.common.ce;

import android.os.Environment;
import android.util.Log;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.BroadcastPlugin;
import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Device;
import fi.eldelin.ce.MapStringString;
import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin$PluginState;
import fi.eldelin.ce.PluginListener;
import fi.eldelin.ce.Program;
import fi.eldelin.ce.Service;
import fi.eldelin.ce.VectorDevice;
import fi.eldelin.ce.VectorPlugin;
import fi.eldelin.ce.VectorProgram;
import fi.eldelin.ce.VectorService;
import fi.eldelin.ce.VectorStr;
import fi.eldelin.ce.WifiReceiverControl;
import fi.eldelin.ce.WifiReceiverControlListener;
import fi.eldelin.fuugo.common.App;

import java.util.Vector;

public class BroadcastHandler extends ConnectivityHandler {
	
	/**
	 * Every construction overwrites the shared instance, so getInstance returns the newest
	 * handler.
	 */
	public BroadcastHandler() {
		instance = this;
	}

	private static BroadcastHandler instance = null;
	private ContentEngine ce = ContentEngine.getInstance();
	/**
	 * BroadcastPluginHolder objects in the order they were added; index 0 serves the single-plugin
	 * calls.
	 */
	private Vector plugins = new Vector();
	/**
	 * Last list fetched by loadServices; nextService and previousService index into it.
	 */
	private VectorService services = null;

	private static Service focusedService = null;
	private static Program focusedProgram = null;
	/**
	 * Position of focusedService in the last loaded service list, shared across all instances.
	 */
	private static int serviceIndex = 0;
	/**
	 * Position of focusedProgram in the focused service's programs; it is reset to 0 whenever the
	 * service changes.
	 */
	private static int programIndex = 0;
	
	private Device device = null;
	private WifiReceiverControl wifiReceiverControl = null;

		
	/**
	 * Opens a wifi receiver control on the first device of the first plugin and asks it to list
	 * networks. Returns null when there is no plugin, no device list or no device.
	 */
	public WifiReceiverControl openWifiControl(WifiReceiverControlListener listener) {
		if (plugins == null)
			return null;
		
		if ( plugins.size() == 0 || plugins.get(0) == null )
			return null;
		
		VectorDevice devices = ((BroadcastPluginHolder)plugins.get(0)).p.getDevices();
		if ( devices == null )
			return null;
		
		if ( devices.size() == 0 )
			return null;
		
		device = devices.get(0);
		if ( device == null )
			return null;
		
		// Only one control is kept: the earlier one is closed through the device just fetched
		// before a new one replaces it.
		if ( device != null && wifiReceiverControl != null )
			device.closeWifiReceiverControl(wifiReceiverControl);
		
		wifiReceiverControl = device.openWifiReceiverControl(listener);
		
		wifiReceiverControl.listNetworks();
		
		return wifiReceiverControl;
	}
	
	/**
	 * The constructor itself stores the new object in instance, which is why the result of new is
	 * not assigned here.
	 */
	public static BroadcastHandler getInstance() {
		if (instance == null)
			new BroadcastHandler();
		return instance;
	}
	
	/**
	 * Keeps the plugin only if init reports success; a failed plugin is dropped without notice.
	 * The plugin must be a BroadcastPlugin, or the cast when storing it throws.
	 */
	public final void addPlugin(Plugin plugin) {
		String msg = "adding plugin " + plugin.getId();
		boolean ok = false;
		
		// This one plugin id gets a database path under external storage and the app's lib
		// directory; every other plugin uses the default init.
		if (plugin.getId().equals("axel_Custom_01")) {
			String dbfile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fuugo";
			String libpath = App.getAppDataPath() + "/lib";
			
			ok = plugin.init(dbfile, libpath);

		} else {
			ok = plugin.init();
		}
		
		if (ok) {
			plugins.add(new BroadcastPluginHolder((BroadcastPlugin) plugin));
		}
	}
	
	/**
	 * Registers the listener on the plugin the ContentEngine finds for each stored id, unlike
	 * removeListener, which uses the stored objects directly.
	 */
	public final void addListener2(PluginListener l) {
		for (int i = 0; i < plugins.size(); i++) {
			Plugin p = ((BroadcastPluginHolder)plugins.get(i)).p;
			ContentEngine.getInstance().findPlugin(p.getId()).addListener(l);
		}
	}
		
	/**
	 * Requires at least one stored plugin, since only index 0 is used.
	 */
	public final void setEsgUpdateEnabled(boolean enable) {
		((BroadcastPluginHolder)plugins.get(0)).p.esgUpdateEnable(enable);
	}
	
	/**
	 * Returns an empty map when no plugin is stored; otherwise returns the first plugin's map.
	 */
	public final MapStringString getCountriesAndFlags() {
		if (plugins == null || plugins.size() == 0) return new MapStringString();
		
		MapStringString names = ((BroadcastPluginHolder)plugins.get(0)).p.getCountriesAndFlags();
		return names;
	}

	/**
	 * Returns true when focus was empty or the object id differs, and false for null or the same
	 * id. On a change, serviceIndex is searched in a freshly loaded list (staying 0 if absent) and
	 * programIndex is reset, while focusedProgram itself is kept.
	 */
	public static boolean setFocusedService(Service service) {		
		if (service == null)
			return false;
		
		// App is updated even when the id matches and false is returned.
		App.setFocusedContent((AvContent)service);
		
		// A first focus stores the service without searching for it, leaving serviceIndex at its
		// earlier value.
		if (focusedService == null) {
			focusedService = service;
			return true;
		}
		
		// Identity is by object id, so a different object with the same id counts as unchanged.
		if (focusedService.getObjectId() != service.getObjectId()) {
			
			// service is changed, so re-set the program
			focusedService = service;
			serviceIndex = 0;

			if (focusedService != null) {
				VectorService vs = BroadcastHandler.getInstance().loadServices();
				for (int i = 0; i < vs.size(); i++) {
					if (vs.get(i).getObjectId() == focusedService.getObjectId()) {
						serviceIndex = i;
						break;
					}
				}
			}
			
			programIndex = 0;
				
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns true only when the program's object id differs from the focused one. programIndex
	 * then becomes its position in the focused service's programs, or 0 if it is not found.
	 */
	public static boolean setFocusedProgram(Program program) {	
		boolean changed = false;
		
		if (program == null)
			return false;
		
		if (focusedProgram == null || focusedProgram.getObjectId() != program.getObjectId()) {
			focusedProgram = program;
			programIndex = 0;
			changed = true;
		} else {
			// Same program
			return changed;
		}
		
		// A program focused before any service borrows its own service, so the index search below
		// has a list to walk.
		if (focusedService == null) {
			Log.e("BroadcastHandler", "FOCUSED SERVICE IS NULL, BUT WE HAVE FOCUSED PROGRAM");
			focusedService = focusedProgram.getService();
		}
		
		// This is the same getPrograms(true) list the next and previous calls walk, which keeps
		// programIndex consistent with them.
		VectorProgram vp = focusedService.getPrograms(true);
		for (int i = 0; i < vp.size(); i++) {
			if (vp.get(i).getObjectId() == focusedProgram.getObjectId()) {
				programIndex = i;
				break;
			}
		}
		
		String msg = "focusedProgram now = " + program.getTitle();
		return changed;
	}
	
	public static Service getFocusedService() {
		return focusedService;
	}

	public static Program getFocusedProgram() {
		if (focusedProgram != null) {
			String msg = "returning program p = " + focusedProgram.getTitle();
		}
		
		return focusedProgram;
	}
	
	/**
	 * Clears only the focus state; the stored plugins and the service list stay.
	 */
	public static void reset() {
		focusedService = null;
		focusedProgram = null;
		serviceIndex = 0;
		programIndex = 0;
	}
	
	public final void removeListener(PluginListener l) {
		for (int i = 0; i < plugins.size(); i++) {
			BroadcastPlugin p = ((BroadcastPluginHolder)plugins.get(i)).p;
			String msg = "Removing " + l + " from " + p.getId();
			p.removeListener(l);
		}
	}
	
	/**
	 * Steps forward without wrapping and returns null at the end or when no service is focused;
	 * only programIndex moves, not focusedProgram. With 5 programs at index 3, it returns program
	 * 4 and the index becomes 4; the next call returns null.
	 */
	public static Program getNextProgram() {
		Program currentProgram = null;
		
		if (focusedService != null) {
			
			VectorProgram programs = focusedService.getPrograms(true);
			// With no focused program, the first program is returned and programIndex is left as
			// it is.
			if ( focusedProgram == null ) {
				if ( programs == null || programs.size() == 0 ) {
					// no programs to get :(
				} else {
					currentProgram = programs.get(0);
				}
			} else if (programIndex + 1 >= programs.size()) {
				// Program index is at the end. We don't need to "loop around" in broadcast
				Log.e("BroadcastHandler", "No next program");
			} else {
				programIndex++;
				currentProgram = programs.get(programIndex);
			}
		}
		
		return currentProgram;
	}
	
	/**
	 * Steps backward the same way and returns null at index 0 instead of wrapping; with index 2,
	 * it returns program 1.
	 */
	public static Program getPreviousProgram() {
		Program currentProgram = null;
		
		if (focusedService != null) {
			
			VectorProgram programs = focusedService.getPrograms(true);
			if (focusedProgram == null) {
				if ( programs == null || programs.size() == 0 ) {
					// no programs to get :(
				} else {
					String msg = "CurrentProgram: GET (0)" + programIndex;
					currentProgram = programs.get(0);
				}
			} else if (programIndex - 1 < 0) {
				// Program index is at the beginning. We don't need to "loop around" in broadcast
				Log.e("BroadcastHandler", "No previous program");
			} else {
				programIndex--;
				String msg = "CurrentProgram: " + programIndex;
				currentProgram = programs.get(programIndex);
			}
		}
		
		return currentProgram;
	}
	
	/**
	 * Collects plugins in any state other than ACTIVE, ACTIVE_NO_DB and DISCOVERING. Returns null
	 * rather than an empty vector when none qualify, so callers must check for null.
	 */
	public final Vector getNonActivePlugins() {
		Vector v = null;
		for (int i = 0; i < plugins.size(); i++) {
			BroadcastPlugin p = ((BroadcastPluginHolder)plugins.get(i)).p;
			if (p.getState() != Plugin$PluginState.ACTIVE 
				&& p.getState() != Plugin$PluginState.ACTIVE_NO_DB
				&& p.getState() != Plugin$PluginState.DISCOVERING) {
				
				String msg = "Plugin id: " + p.getId() + " is not active" +
						"state=" + p.getState();
				
				if (v == null)
					v = new Vector(); // instantiated as lazy as possible
				
				v.add(p);
			}
		}
		
		return v;
	}
	
	/**
	 * Returns null rather than an empty vector when no plugin is discovering.
	 */
	public final Vector getDiscoveringPlugins() {
		Vector v = null;
		
		for (int i = 0; i < plugins.size(); i++) {
			BroadcastPlugin p = ((BroadcastPluginHolder)plugins.get(i)).p;
			if (p.getState() == Plugin$PluginState.DISCOVERING) {
				String msg = "Plugin id: " + p.getId() + " is discovering";
				if (v == null)
					v = new Vector(); // instantiated as lazy as possible
				
				v.add(p);
			}
		}
		
		return v;
	}
	
	/**
	 * Starts discovery on each plugin that is neither discovering nor offline; offline plugins are
	 * only logged. Returns true if any plugin is discovering or was started, so a lone OFFLINE
	 * plugin gives false.
	 */
	public final boolean discoverAll() {
		
		boolean startedSomething = false;
		
		for (int i = 0; i < plugins.size(); i++) {
			BroadcastPlugin p = ((BroadcastPluginHolder)plugins.get(i)).p;
			
			if (p.getState() == Plugin$PluginState.DISCOVERING) {
				startedSomething = true;
			} else if (p.getState() == Plugin$PluginState.OFFLINE) {
				String msg = "Broadcast plugin is not active, launching wifi dialog";
				Log.e("BroadcastHandler", msg);
			} else {
				p.discover("");
				startedSomething = true;
			}
		}
		
		String msg = "Discover returns: " + startedSomething;		
		return startedSomething;
	}	
	
	/**
	 * Reloads services and moves forward, wrapping to 0 past the end; returns null when there are
	 * no services. With 3 services at index 2, it goes to index 0.
	 */
	public final Service nextService() {
		Service next = null;
		
		loadServices();
		
		if (services == null || services.size() == 0) {
			return null;			
		}
		
		if (serviceIndex + 1 >= services.size()) {
			// loop around when user goes past the last one
			serviceIndex = 0;
		} else {
			serviceIndex++;
		}

		String msg = "CurrentService = " + serviceIndex;
		next = services.get(serviceIndex);
		
		return next;
	}
	
	/**
	 * Reloads services and moves back, wrapping from 0 to the last entry. An index above the list
	 * size, left from a longer earlier list, also jumps to the last entry: 3 services at index 0
	 * give index 2.
	 */
	public final Service previousService() {
		Service previous = null;
		
		loadServices();
		
		if (services == null || services.size() == 0) {
			return null;			
		}
		
		if (serviceIndex == 0 || serviceIndex > services.size()) {
			// float when user goes past the first one
			serviceIndex = (int)services.size()-1;
			if (serviceIndex < 0) {
				serviceIndex = 0;
				return null;
			}
		} else {
			serviceIndex--;
		}

		String msg = "CurrentService = " + serviceIndex;
		previous = services.get(serviceIndex);
		
		return previous;
	}
	
	/**
	 * Asks the engine for the services of all its plugins, not only those stored here, passing an
	 * empty VectorStr, and caches the result in services.
	 */
	public final VectorService loadServices() {
		// This local comes from the engine and hides the field of the same name.
		VectorPlugin plugins = ce.getPlugins();
		String msg = "ce " + ce + " plugins: " + plugins + " plugins size: " + plugins.size();
		services = ce.getServices(plugins, new VectorStr());		
		
		return services;
	}


}
