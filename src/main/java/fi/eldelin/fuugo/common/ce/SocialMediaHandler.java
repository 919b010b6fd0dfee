/*
 * Singleton that manages the social media plugins. It keeps only the plugins that initialize,
 * attaches two shared listeners to them, logs them in from saved sessions, and passes
 * recommendation sends, counts and lists on to them. Logins come from three places: addListeners
 * for plugins that are already active, PluginStateListener for plugins that become active, and the
 * thread started by startAutoLoginThread. All three end in autoLogin. addListeners only reaches
 * plugins already in the list, so plugins are added first, and logoutAndRemoveListeners undoes the
 * registration.
 */
package fi.eldelin.fuugo.common.ce;

import android.content.Intent;
import android.os.Handler;

import fi.eldelin.ce.AccountManager;
import fi.eldelin.ce.AccountSession;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin$PluginState;
import fi.eldelin.ce.PluginListener;
import fi.eldelin.ce.Program;
import fi.eldelin.ce.Recommender;
import fi.eldelin.ce.SocialMediaPlugin;
import fi.eldelin.ce.SocialMediaPluginListener;
import fi.eldelin.ce.VectorRecommender;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AppProperties;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;

import java.util.Iterator;
import java.util.Vector;

/**
 * fi.eldelin.fuugo.common.ce.SocialMediaHandler handles the interaction towards Plugin of type SocialMediaPlugin.
 * 
 */
public class SocialMediaHandler extends ConnectivityHandler{
	private ContentEngine contentEngine = null;
	/**
	 * Created when the class initializes, so it posts to the looper of the thread that first loads
	 * this class; PluginStateListener posts its login tasks here.
	 */
	static Handler uiHandler = new Handler();
	/**
	 * Assigned inside the constructor itself, and read and filled lazily by getInstance.
	 */
	private static SocialMediaHandler instance = null;
	/**
	 * Both listeners are static and shared by every plugin; addListeners and
	 * logoutAndRemoveListeners must pass the same objects so that removal matches registration.
	 */
	private static SocialMediaPluginListener pluginListener = null;
	private static PluginListener pluginStateListener = null;
	public String statusText = "";
	/**
	 * Holds only plugins whose init() succeeded, in the order they were added; it is read both on
	 * the caller's thread and by the auto-login thread.
	 */
	Vector plugins = new Vector();

	private SocialMediaHandler(ContentEngine contentEngine) {
		this.contentEngine  = contentEngine;
		// Publishing the instance here means the listeners created next reference the same object
		// that getInstance returns.
		instance = SocialMediaHandler.this;
		pluginListener = new PluginListener2(this);
		pluginStateListener = new PluginStateListener(this);
	}

	/**
	 * Creates the instance on the first call and returns the same object afterwards.
	 * App.getInstance() is called only for its effect; its result is discarded.
	 */
	public static SocialMediaHandler getInstance() {
		if (instance == null) {
			ContentEngine contentEngine = ContentEngine.getInstance();
			App.getInstance();
			instance = new SocialMediaHandler(contentEngine);
		}
		return instance;
	}

	
	/**
	 * Linear search that returns the first plugin whose id equals the argument, or null if none
	 * matches.
	 */
	public final Plugin findPluginById(String id) {
		Iterator iterator = plugins.iterator();
		while (iterator.hasNext()) {
			Plugin p = (SocialMediaPlugin)iterator.next();
			if (p.getId().equals(id)) {
				return p;
			}
		}
		return null;
	}




	/**
	 * A plugin whose init() returns false is dropped without notice; a plugin that initializes but
	 * is not a SocialMediaPlugin throws ClassCastException at the cast.
	 */
	public final void addPlugin(Plugin plugin) {
		String log = "addPlugin() " + plugin.getId();
		if (plugin.init()) {
			plugins.add((SocialMediaPlugin)plugin);
		}
		
	}
	
	/**
	 * Returns a vector of Plugin objects that are not active
	 * @return a vector of Plugin objects
	 */
	public final Vector getInactivePlugins() {
		// Stays null rather than becoming an empty vector when no plugin is inactive, so callers
		// must check for null; for example, two plugins that are both ACTIVE give null.
		Vector vInactivePlugins = null;
		for (int i=0; i < plugins.size(); i++) {
			if (((SocialMediaPlugin)plugins.get(i)).getState() != Plugin$PluginState.ACTIVE) {
				if (vInactivePlugins == null) {
					vInactivePlugins = new Vector();
				}
				vInactivePlugins.add(plugins.get(i));
			}
		}
		return vInactivePlugins;
	}
	
	/**
	 * Returns a vector of Plugin objects that are active
	 * @return a vector of Plugin objects
	 */
	public final Vector getActivePlugins() {
		// Same rule as the inactive list: an empty plugin list, or one where nothing is ACTIVE,
		// returns null.
		Vector vActivePlugins = null;
		for (int i=0; i < plugins.size(); i++) {
			if (((SocialMediaPlugin)plugins.get(i)).getState() == Plugin$PluginState.ACTIVE) {
				if (vActivePlugins == null) {
					vActivePlugins = new Vector();
				}
				vActivePlugins.add(plugins.get(i));
			}
		}
		return vActivePlugins;
	}
	
	/**
	 * Registers both shared listeners on every stored plugin. A plugin that is already ACTIVE is
	 * logged in at once, because the state listener only reacts to a later OFFLINE to ACTIVE
	 * change.
	 */
	public final void addListeners() {
		for (int i=0; i < plugins.size(); i++) {
			Plugin plugin = (Plugin)plugins.get(i);
			
			plugin.addListener(pluginStateListener);
			

			((SocialMediaPlugin)plugin).addSocialMediaPluginListener(pluginListener);
			if (plugin.getState() == Plugin$PluginState.ACTIVE) {
				autoLogin(plugin);
			}
		}
	}
	
	/**
	 * Asks every logged-in plugin to receive its recommendations, which arrive through the plugin
	 * listener.
	 */
	public final void refresh() {
		for (int i=0; i < plugins.size(); i++) {
			SocialMediaPlugin plugin = (SocialMediaPlugin)plugins.get(i);
			if (plugin.isLoggedIn()) {
				plugin.receiveRecommendations();
			}
		}
	}
	
	/**
	 * Optionally logs every plugin out, then detaches the listeners that addListeners attached.
	 */
	public final void logoutAndRemoveListeners() {
		
		// Check for autologout
		AppProperties.getInstance();
		// The autologout switch is read as a boolean option under the Twitter title key and the
		// autologout key.
		boolean autologout = AppProperties.getBooleanOption
								(AppProperties.getInstance().getTwitterTitleKey(), 
								AppProperties.getInstance().getAutologoutKey());
		
		if (autologout) {
			
			
			for (int i=0; i < plugins.size(); i++) {
				if (plugins.get(i) == null) continue;

				String logoutLog = "Logging out from " + ((SocialMediaPlugin)plugins.get(i)).getId();
				Plugin plugin = (Plugin)plugins.get(i);
				// Logout is attempted only while the network is available; without it, the
				// sessions are left as they are.
				if (ViewConf.isNetworkAvailable(App.getContext())) {
					
					if (plugin == null)
						continue;
					
	
					AccountManager mgr = ((SocialMediaPlugin)plugin).getAccountManager();
					if (mgr == null) {
						String log = "Plugin "
								+ plugin.getName() + " hasnt accountManager";
						continue;
					}
	
					AccountSession loginSession = mgr.getCurrentSession();
					// A missing session or an empty user id counts as not logged in, so there is
					// nothing to log out.
					if (loginSession == null || 
							loginSession.getUserId().equals("")) {
						
						String log = "Plugin "
								+ plugin.getName() + " is not logged in";
						
					} else {
	
						mgr.logout(loginSession);
						String log = "Loogin out Plugin "
								+ plugin.getName() + " user "
								+ loginSession.getUserName();
						
					}
				}
			}
		}
		// Listener removal runs whether or not autologout is on.
		for (int i=0; i < plugins.size(); i++) {
			Plugin plugin = (Plugin)plugins.get(i);
			plugin.removeListener(pluginStateListener);
			((SocialMediaPlugin)plugin).removeSocialMediaPluginListener(pluginListener);
		}
	}	

	
	/**
	 * Returns false for a null plugin; otherwise returns the plugin's own result for sending the
	 * clip recommendation.
	 */
	public static boolean recommendClip(Plugin plugin,Clip clip) {
		if (plugin == null) return false;
	    
	    if (((SocialMediaPlugin)plugin).sendRecommendation(clip)) {
	        String log = plugin.getName() + " Plugin recommend() ok";
	        return true;
	    } else {
	        String log = plugin.getName() + " Plugin recommend() failed";
	        return false;
	    }
	}
	   
	/**
	 * Same as recommendClip, but sends a program.
	 */
	public static boolean recommendProgram(Plugin plugin,Program program) {
		if (plugin == null) return false;
	    
	    if (((SocialMediaPlugin)plugin).sendRecommendation(program)) {
	        String log = plugin.getName() + " Plugin recommend() ok";
	        return true;
	    } else {
	        String log = plugin.getName() + " Plugin recommend() failed";
	        return false;
	    }
	}
	 
	
	
	
	/**
	 * Returns -1 for a null plugin, which tells "no plugin" apart from a real count of zero;
	 * otherwise the plugin's count is passed through unchanged.
	 */
	public static int getRecommendationsCountForClip(Plugin plugin, Clip clip) {

		if (plugin == null) return -1;
    
	    
	    // Get the number of recommendations
	    int recommendationCount = ((SocialMediaPlugin) plugin)
	            .getRecommendationsCountForContent(clip);
	    
	    String log = plugin.getName() + ": Get getRecommendationsCount() " + clip.getTitle() + " -> Got " + recommendationCount + " recommendations";
	    return recommendationCount;
	}
		  
	/**
	 * Same contract as the clip version: -1 for a null plugin, otherwise the plugin's count for
	 * the program.
	 */
	public static int getRecommendationsCountForProgram(Plugin plugin, Program program) {

		if (plugin == null) return -1;
	    
	    // Get the number of recommendations
	    int recommendationCount = ((SocialMediaPlugin) plugin)
	            .getRecommendationsCountForContent(program);
	    
	    String log = plugin.getName() + ": Get getRecommendationsCount() " + program.getTitle() + " -> Got " + recommendationCount + " recommendations";
	    return recommendationCount;
	}
							  

	/**
	 * Runs SocialMediaAutoLoginTask on a new named thread so that saved-session logins do not
	 * block the caller; each call starts another thread.
	 */
	public final void startAutoLoginThread() {
		// Runs the automatic login in a background thread.
		Runnable performAutoLogoutTask = new SocialMediaAutoLoginTask(this);
		Thread performAutoLoginThread = new Thread(performAutoLogoutTask);
		performAutoLoginThread
				.setName("SocialMediaHandler - Twitter autologin thread");
		performAutoLoginThread.start();
	}

	/**
	 * Broadcasts the plugin id and the first-step value; receivers pick it out by the action
	 * string, which matches the extra key.
	 */
	public static void sendAuthAtFirstStepBroadcast(Plugin plugin, String authAtFirstStep) {
		Intent i = new Intent("fi.eldelin.fuugo.AUTH_AT_FIRST_STEP");
		i.putExtra("fi.eldelin.fuugo.AUTH_PLUGIN_ID", plugin.getId());
		i.putExtra("fi.eldelin.fuugo.AUTH_AT_FIRST_STEP", authAtFirstStep);
		App.getContext().sendBroadcast(i);
	}

	/**
	 * Broadcasts the plugin id with a true changed flag.
	 */
	public static void sendAuthChangedBroadcast(Plugin plugin) {
		Intent i = new Intent("fi.eldelin.fuugo.AUTH_CHANGED");
		i.putExtra("fi.eldelin.fuugo.AUTH_PLUGIN_ID", plugin.getId());
		i.putExtra("fi.eldelin.fuugo.AUTH_CHANGED", true);
		App.getContext().sendBroadcast(i);
	}
	
	/**
	 * Carries only the plugin id; the action string alone signals the failure.
	 */
	public static void sendAuthFailedBroadcast(Plugin plugin) {
		Intent i = new Intent("fi.eldelin.fuugo.AUTH_FAILED");
		i.putExtra("fi.eldelin.fuugo.AUTH_PLUGIN_ID", plugin.getId());
		App.getContext().sendBroadcast(i);
	}
	
	/**
	 * Logs in from a saved session if the plugin has an account manager and a stored session; if
	 * either is missing, it returns without doing anything.
	 */
	static void autoLogin(Plugin plugin) {
		String startLog = "doAutoLogin for plugin " + plugin.getId();
		AccountManager mgr = plugin.getAccountManager();
		if (mgr == null) {
			String log = "doAutoLogin for plugin " + plugin.getId() + " -> No accountManager";
			return;
		} else {
			AccountSession accountSession = mgr.readSavedSession();
			if (accountSession != null) {
				String log = "Calling loginWithSavedSession for plugin " + plugin.getId();
				mgr.loginWithSavedSession(accountSession);
			} else {
				String log = "doAutoLogin for plugin " + plugin.getId() + " -> No SavedSession";
			}
		}
	}


	/**
	 * Resolves a string resource id by name and returns 0 when nothing is resolved. A name that
	 * parses as an integer is looked up only if it is not written in canonical form. For example,
	 * "12" parses and prints back as "12", so it returns 0; "007" prints back as "7", so it is
	 * looked up by name. A non-numeric name such as "title" is looked up directly, and any
	 * exception leaves 0.
	 */
	static int getStringResourceId( String name) {
		int identifier = 0;

		try
		{   
			//Try to process given condition as if it is integer.
			Integer number = Integer.parseInt(name);
			String numberStr = String.valueOf(number).trim();

			if(!numberStr.equals(name)){

				//The name parses as a number but is written differently,
				//so look it up as a resource name
				identifier = App.getContext().getResources().getIdentifier(name, 
						"string",
						App.getContext().getPackageName());
			}
		}catch (NumberFormatException e1) {
			//If exception occurs then try to initialize it as string parameter
			try {
				identifier = App.getContext().getResources().getIdentifier(name, 
						"string",
						App.getContext().getPackageName());

			}
			catch (Exception e) {
			}
		}
		return identifier;
	}

	/**
	 * Always returns a non-null vector, which is empty for a null plugin. Each recommender becomes
	 * one SocialMediaRecommendation tagged with the plugin name, and the thumbnail takes the same
	 * user image value as the image.
	 */
	public static Vector getRecommendationsForClip(Plugin plugin, Clip clip) {
		Vector vRecommendations = new Vector();
		if (plugin == null) return vRecommendations;

        // Get the recommendations list
        VectorRecommender vrRecommenders = ((SocialMediaPlugin) plugin).getRecommendationsForContent(clip, false);
        
        String log = plugin.getName() + ": Got " + (vrRecommenders != null ? vrRecommenders.size() : 0)
                + " recommenders";
      
        
        for(int i = 0; i < vrRecommenders.size(); i++) {
        	Recommender r = vrRecommenders.get(i);
                
        	SocialMediaRecommendation smr = new SocialMediaRecommendation();
        	smr.setPluginName(plugin.getName());
        	smr.setUserName(r.getUserName());
        	smr.setUserImage(r.getUserImage());
        	smr.setUserThumbnail(r.getUserImage());
        	smr.setRecommendedChannel(r.getRecommendedChannel());
        	smr.setRecommendedProgram(r.getRecommendedProgram());
        	smr.setRecommendedUrl(r.getRecommendedUrl());
        	vRecommendations.add(smr);
        }
		return vRecommendations;
	}
	
	/**
	 * Same conversion as the clip version, applied to the recommenders of a program.
	 */
	public static Vector getRecommendationsForProgram(Plugin plugin, Program program) {
		Vector vRecommendations = new Vector();

		if (plugin == null) return vRecommendations;
       
        // Get the recommendations list
        VectorRecommender vrRecommenders = ((SocialMediaPlugin) plugin).getRecommendationsForContent(program, false);
        
        String log = plugin.getName() + ": Got " + (vrRecommenders != null ? vrRecommenders.size() : 0)
                + " recommenders";
      
       
        for(int i = 0; i < vrRecommenders.size(); i++) {
        	Recommender r = vrRecommenders.get(i);
                
        	SocialMediaRecommendation smr = new SocialMediaRecommendation();
        	smr.setPluginName(plugin.getName());
        	smr.setUserName(r.getUserName());
        	smr.setUserImage(r.getUserImage());
        	smr.setUserThumbnail(r.getUserImage());
        	smr.setRecommendedChannel(r.getRecommendedChannel());
        	smr.setRecommendedProgram(r.getRecommendedProgram());
        	smr.setRecommendedUrl(r.getRecommendedUrl());
        	vRecommendations.add(smr);
        }
		return vRecommendations;
	}


	
}
