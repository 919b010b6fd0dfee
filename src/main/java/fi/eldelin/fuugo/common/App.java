/*
 * Process-wide Android application object holding static state for the whole app: the content
 * engine, the streaming, broadcast and social media handlers, the registered activities and the
 * current play mode. onCreate loads the native libraries, checks build expiry and starts an
 * AppInitializer thread, and handleAppStarted runs the rest of start-up. Every play request first
 * passes canPlayContent, which checks streamingMode, scan state and plugin state. The request then
 * focuses the content, records it as last shown in the engine and sends intents so that other
 * components follow the change. Activities report start, resume and stop here, and when the
 * started count drops to zero the app either shuts down through stopApplication or flushes the
 * engine pools.
 */
package fi.eldelin.fuugo.common;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.Time;
import android.util.Log;
import android.webkit.WebStorage;
import android.webkit.WebView;

import fi.eldelin.ce.AudienceMonitor;
import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Option;
import fi.eldelin.ce.Option$OptionCategory;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin$PluginState;
import fi.eldelin.ce.Plugin$PluginType;
import fi.eldelin.ce.Program;
import fi.eldelin.ce.Service;
import fi.eldelin.ce.SwigContentEngineConstants;
import fi.eldelin.ce.VectorClip;
import fi.eldelin.fuugo.common.ads.AdProviderAdMob;
import fi.eldelin.fuugo.common.ads.AdProviderBlank;
import fi.eldelin.fuugo.common.ads.AdvertisementProvider;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.ce.SocialMediaHandler;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.common.player.PlayerControl;
import fi.eldelin.fuugo.common.plugincontrol.ApplicationControl;
import fi.eldelin.fuugo.common.plugincontrol.ViewConf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public class App extends Application {

	/**
	 * Last constructed App; getInstance builds one when this is still null, and the constructor
	 * overwrites it each time.
	 */
	private static App instance;

	private static StreamingHandler streamingHandler;
	private static BroadcastHandler broadcastHandler;
	static SocialMediaHandler socialMediaHandler;
	private static ArrayList cachedList;
	static ApplicationControl applicationControl; 
	static AppProperties appProperties;
	
	// for erroreports
	private static Activity currentActivity = null;

	private static Activity previousActivity = null;
	
	/**
	 * Registered activities in registration order; registerActivity appends even duplicates, while
	 * unregisterActivity and finishActivity2 each remove a single entry.
	 */
	static Vector activityStack = new Vector();
	static ContentEngine contentEngine = null;
	/**
	 * Target class of the REORDER_TO_FRONT intent sent by playClipInPlaylist and
	 * playClipWithPlayer.
	 */
	public static Class frontActivityClass = null;
	
	/**
	 * Created during class initialization, so it posts to the looper of whichever thread first
	 * loads App; setStreamingMode posts modeChangeRunnable here and stopApplication removes it.
	 */
	static Handler mainHandler = new Handler();

	static Typeface regularTypeface = null, boldTypeface = null;

	/**
	 * Count of started but not yet stopped activities; reaching zero in activityStopped triggers
	 * shutdown or a pool flush.
	 */
	private static int activityRefCount = 0;

	/**
	 * Mode 1 plays broadcast services and mode 2 plays clips and playlists, as getLastShownContent
	 * and canPlayContent show; starts at 2.
	 */
	static int streamingMode = 2;

	static int displayMode = 2;

	/**
	 * Zero while no scan runs; startScan sets 2 on success, and canPlayContent refuses all content
	 * until resetScanState sets it back to 0.
	 */
	private static int scanState = 0;
	private static String[] categoryNames = { "TV", "MU", "DVB" };

	static Handler uiHandler = new Handler();
	static Boolean volumeControlSet = true;
	/**
	 * Sent as ROTATE_DIRECTION with each current-content broadcast; restorePlayback sets it to 1
	 * when it steps to the next service.
	 */
	private static int rotateDirection = 0;
	private static boolean shuttingDown = false;
	/**
	 * Created once by setBroadcastHandler and added to every handler set there, so
	 * registerBroadcastListener removes that same instance.
	 */
	private static PluginStateListener broadcastListener = null;

	/**
	 * Set in onCreate when the build is older than the expiry interval from BuildOptions; read
	 * through isExpired.
	 */
	private static boolean expired = false;

	// when set, onCreate() queries the application info before anything else
	private static boolean initCheckPassed;

	private static Runnable modeChangeRunnable;
	private static Runnable volumeControlRunnable;

	/**
	 * Per-instance plugin registry; initialize calls initPlugins on it.
	 */
	PluginHandler pluginRegistry = new PluginHandler();

	static {
		// Leaves initCheckPassed true, since the assignment inside the try does not throw, and
		// creates the two runnables once for the whole process.
		initCheckPassed = false;
		try {
			initCheckPassed = true;
		} catch (Throwable e) {
			initCheckPassed = false;
		}
		modeChangeRunnable = new AppCleanupTask();
		volumeControlRunnable = new ReminderPollTask();
	}

	public App(){
		// Registers this object as the instance and replaces applicationControl, so static callers
		// find both after getInstance.
		instance = this;
		applicationControl = new ApplicationControl();
	}
	
	/**
	 * Restores the focus to the last shown content
	 */
	public static void restoreLastShown() {

		if (getLastShownContent() == null)
			return;

		// In mode 1, a missing last shown service resets the broadcast handler; otherwise the
		// service and its current program are focused and announced.
		if (streamingMode == 1) {

			Service service = contentEngine.getLastShownService();
			
			if(service == null){				
				BroadcastHandler.getInstance();
				BroadcastHandler.reset();
			}
			else {
				notifyFocusedServiceChanged(service);
				
				Program program = service.getCurrentProgram();
				App.setFocusedProgram(program);
			}

		} else {

			StreamingHandler handler = StreamingHandler.getInstance();

			Clip clip = contentEngine.getLastShownClip();
			Playlist playlist = contentEngine.getLastShownPlaylist();

			// The playlist is refocused only when its object id differs from the focused one:
			// focused id 7 and last shown id 9 refocuses, while 7 and 7 leaves it; a null last
			// shown playlist is skipped.
			Playlist focusedPlaylist = StreamingHandler.getFocusedPlaylist();

			// update focused content
			if (playlist != null
					&& (focusedPlaylist == null || playlist.getObjectId() != focusedPlaylist
							.getObjectId())) {
				handler.setFocusedPlaylist(playlist);
			}
			
			// Focuses the clip through StreamingHandler directly, so unlike App.setFocusedClip no
			// FOCUSED_AVCONTENT_CHANGED intent is sent here.
			StreamingHandler.setFocusedClip(clip);
		}
	}

	public static Vector getActivities() {
		return activityStack;
	}

	/**
	 * Returns the engine's last shown service in mode 1 and its last shown clip in any other mode;
	 * restoreLastShown does nothing while this is null.
	 */
	public static AvContent getLastShownContent() {
		if (streamingMode == 1) {
			return contentEngine.getLastShownService();
		} else {
			return contentEngine.getLastShownClip();
		}
	}

	/**
	 * Private data directory of the package; copyAssets writes assets here and onCreate loads
	 * native libraries from its lib subdirectory.
	 */
	public static String getAppDataPath() {		
		return App.getInstance().getApplicationInfo().dataDir; 
	}

	static void refreshSocialMediaAndProperties() {
		SocialMediaHandler.getInstance().refresh();
		// firstRun makes initOptions run with the stored options and defaults only on the first
		// call in the process.
		if (firstRun) {
			AppProperties.getInstance();
			AppProperties.initOptions(AppProperties.getInstance().getOptions(), AppProperties.getInstance().getDefaults());
			firstRun = false;
		}
	}

	/**
	 * Resets the backup flag so a later startPoolBackup can start a new thread; the result is
	 * always false.
	 */
	static boolean clearPoolBackupRunning() {
		poolBackupRunning = false;
		return false;
	}

	static void finishActivities() {
		String logMsg = "finishActivities() - " + activityStack.size();
		// Calls finish on each registered activity but leaves activityStack itself unchanged.
		for (Activity activity : (Vector<Activity>) activityStack) {
			activity.finish();
			String msg = "finishActivities() ... " + String.valueOf(activity.getClass());
		}
	}

	static void initDeviceIdAndHandlers() {
		try {
			// ANDROID_ID is stored as the engine property dev_id; a failure is logged and the rest
			// of the sequence still runs.
			String androidId = Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
			ContentEngine.getInstance().setProperty("dev_id", androidId);
			String msg = "dev_id just set = " + ContentEngine.getInstance().getProperty("dev_id");
		} catch (Exception e) {
			Log.e("App", "Cannot get device android id " + e);
		}
		applicationControl.start();
		// Social media listeners and the auto-login thread start only when a social media handler
		// was set.
		if (socialMediaHandler != null) {
			socialMediaHandler.addListeners();
			SocialMediaHandler.getInstance().startAutoLoginThread();
		}
	}

	static void restoreSelectedPlugin() {
		String property = ContentEngine.getInstance().getProperty("fuugo.selection.plugin");
		// Recovery is skipped when the stored selection is the no-plugin marker or empty.
		if (!property.equals("fuugo.selection.no_plugin") && !property.equals("")) {
			applicationControl.recoverPluginSelection(property);
		}
	}

	/**
	 * Runs the start sequence once the content engine exists: directories, assets, plugins and
	 * their handlers, fonts and options, then the device id, the plugin controls and social media,
	 * the selected plugin and the first-run option defaults.
	 */
	final void handleAppStarted() {
		initialize(this);
		initDeviceIdAndHandlers();
		restoreSelectedPlugin();
		refreshSocialMediaAndProperties();
	}

	/**
	 * Deletes what the web pages stored through the JavaScript storage APIs.
	 */
	static void clearBrowserCache() {
		WebStorage.getInstance().deleteAllData();
	}

	/**
	 * Clears the resource cache that all web views of the application share.
	 */
	static void clearWebviewCache() {
		// A throwaway WebView is created because clearCache is an instance method; passing true
		// removes the cache files on disk too.
		new WebView(getContext()).clearCache(true);
	}

	/**
	 * Flushes the handlers of every java.util.logging logger before the process is killed.
	 */
	static void flushLoggers() {
		LogManager logManager = LogManager.getLogManager();
		Enumeration names = logManager.getLoggerNames();
		while (names.hasMoreElements()) {
			// getLogger can return null for a name whose logger was already garbage collected,
			// hence the check.
			Logger logger = logManager.getLogger((String) names.nextElement());
			if (logger != null) {
				for (java.util.logging.Handler handler : logger.getHandlers()) {
					handler.flush();
				}
			}
		}
	}

	/**
	 * Waits until the active social media plugins have sent their pending share actions.
	 */
	static void waitAllShareActions() {
		// socialMediaHandler is dereferenced without a check, so a social media handler must be
		// set before this is called; each active plugin's flush runs in list order.
		Vector plugins = socialMediaHandler.getActivePlugins();
		if (plugins != null) {
			for (int i = 0; i < plugins.size(); i++) {
				((Plugin) plugins.get(i)).flush();
			}
		}
	}
	
	@Override
	public void onLowMemory() {
	}

	final void copyAssets() {
		// Copies each entry of the asset root into the data directory, overwriting files of the
		// same name; an entry that fails to copy is logged and the remaining ones continue.
		AssetManager assetManager = getAssets();
		if (assetManager != null) {
			String[] files = null;
			try {
				files = assetManager.list("");
			} catch (IOException e) {
				Log.e("tag", e.getMessage());
			}
			for (int i = 0; i < files.length; i++) {
				try {
					InputStream in = assetManager.open(files[i]);
					String s = "CopyAssets -> Copying " + App.getAppDataPath()
							+ "/" + files[i];

					OutputStream out = new FileOutputStream(App.getAppDataPath() + "/" + files[i]);
					copyStream(in, out);
					in.close();
					out.flush();
					out.close();
				} catch (Exception e) {
					Log.e("App", "" + e.getMessage());
				}
			}
		}
	}

	/**
	 * Constructs an App when none exists; the constructor itself stores the instance, so the
	 * result of new is not kept here.
	 */
	public static App getInstance() {
		if(instance == null) {
			new App();
		}
		return instance;
	}

	public static void setStreamingMode(int mode) {

		String logMsg = "setBroadcastStreaming mode" + mode;
		// A request for the mode already in effect changes nothing and sends no intent.
		if (streamingMode == mode) {
			logMsg = "setBroadcastStreaming mode, already in same mode, "
					+ mode + " ignoring";
		} else {
			// got mode change to broadcast streaming
			Intent intent = new Intent(
					"fi.eldelin.fuugo.BROADCASTSTREAMING_MODE_CHANGED");

			// The mode-change intent is sent before streamingMode is updated, and sendBroadcast
			// returns without waiting for receivers; modeChangeRunnable is then posted to
			// mainHandler.
			App.getInstance().sendBroadcast(intent);

			streamingMode = mode;

			mainHandler.post(modeChangeRunnable);
		}
	}

	public static void registerActivity(Activity activity) {

		// An activity already in the stack is still added again, so it can appear twice; this
		// check only builds a log message.
		if (activityStack.contains(activity)) {
			String logMsg = "created another instance for activity "
					+ activity.getClass().getName();
		}

		activityStack.add(activity);
	}

	public static void setFocusedContent(AvContent avObj) {
		applicationControl.setCurrentProvider(avObj);
	}

	public static void setFocusedClip(Clip clip) {
			
		String logMsg = "Setting focused clip: " + clip.getTitle();

		// clip is dereferenced for its title before this check, so it must be non-null; without a
		// streaming handler the clip is neither focused nor announced.
		if (streamingHandler == null) {
			Log.e("App", "Could not set focused clip, due to streaming handler is null");
			return;
		}
		
		StreamingHandler.setFocusedClip(clip);

		notifyFocusedContentChanged(clip);
	}

	public static void setFocusedPlaylist(Playlist playlist) {

		if (streamingHandler == null) {
			Log.e("App", "Could not set focused playlist, due to streaming handler is null");
			return;
		}

		streamingHandler.setFocusedPlaylist(playlist);
		notifyFocusedContentChanged(playlist);
	}

	public static void setActivePlugin(Plugin plugin) {
		applicationControl.addPlugin(plugin);
	}
	
	public static void setFocusedProgram(Program program) {
		// A broadcast goes out only when BroadcastHandler reports the program as newly focused; a
		// null program or a missing handler logs an error instead.
		if(program != null && broadcastHandler != null) {
			boolean newProgram = BroadcastHandler.setFocusedProgram(program);
			
			if(!newProgram) {
				String msg = "Program: " + program.getTitle() + " is already focused";
				
			} else {
				String msg = "Setting focused info program has changed to: " + program.getTitle();
				
				notifyFocusedContentChanged((AvContent)program);
			}			
		}
		else {
			Log.e("App", "Could not set focused program due to broadcastHandler is null");
		}
	}

	/**
	 * Closes the engine on the calling thread and calls the listener once close returns; listener
	 * must be non-null.
	 */
	static void closeContentEngine(App$AsyncOperationListener listener) {
		long start = System.currentTimeMillis();
		contentEngine.close();
		String time = "performance monitor: closeCe() took: "
				+ (System.currentTimeMillis() - start) + "ms";
		listener.onCeClosed();
	}

	/**
	 * Creates the external directories, copies the assets and loads the fonts
	 */
	static void initialize(App app) {
		long start = System.currentTimeMillis();

		// Creates the fuugo directory on external storage with an empty .nomedia file, which keeps
		// the media scanner out of it; createNewFile leaves an existing file untouched.
		String fuugoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fuugo";
		File fuugoDir = new File(fuugoPath);
		if (!fuugoDir.exists()) {
			fuugoDir.mkdirs();
		}
		File noMediaFile = new File(fuugoPath, ".nomedia");
		try {
			noMediaFile.createNewFile();
		} catch (IOException e) {
			Log.e("App", "Error initing directories");
		}

		String resourcesPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fuugo/resources";
		File resourcesDir = new File(resourcesPath);
		if (!resourcesDir.exists()) {
			resourcesDir.mkdirs();
		}

		// Assets are copied before the plugins are initialized and the fonts loaded.
		app.copyAssets();
		app.pluginRegistry.initPlugins();

		// Fonts load only on the first initialize and later calls reuse them; getTypeface returns
		// null until then.
		if (regularTypeface == null) {
			regularTypeface = Typeface.createFromAsset(app.getAssets(), "DISTRO__.ttf");
		}
		if (boldTypeface == null) {
			boldTypeface = Typeface.createFromAsset(app.getAssets(), "DISTROB_.ttf");
		}

		// With only a streaming handler registered, both modes are forced to 2, so clips and
		// playlists, not services, pass canPlayContent.
		if (hasStreamingHandler() && !hasBroadcastHandler()) {
			streamingMode = 2;
			displayMode = 2;
		}

		// A new AppProperties is created on every call.
		appProperties = new AppProperties();
		String time = "performance monitor: init() took: "
				+ (System.currentTimeMillis() - start) + "ms";
	}

	static void onPluginStateChanged(App app, Plugin$PluginState state) {
		// ACTIVE announces active plugins; any other state sends error code 2 only when no
		// streaming plugin is active.
		if (state == Plugin$PluginState.ACTIVE) {
			Intent intent = new Intent("fi.eldelin.fuugo.BROADCAST_PLUGINS_ACTIVE");
			App.getInstance().sendBroadcast(intent);
		} else if (!PluginHandler.isPluginTypeActive(Plugin$PluginType.STREAMING)) {
			Intent intent = new Intent("fi.eldelin.fuugo.Error");
			intent.putExtra("fi.eldelin.fuugo.Error", 2);
			App.getInstance().sendBroadcast(intent);
		}
	}
		
	public static void setSearchResultPlaylists(SearchResultPlaylists playlists){
		searchResultPlaylists = playlists;
	}

	public final void setBroadcastHandler(BroadcastHandler handler) {
		
		// A null handler is ignored; the listener is created once and added to each handler passed
		// here.
		if(handler != null) {
			
			if(broadcastListener == null) {
				broadcastListener = new PluginStateListener(this);
			}
			
			broadcastHandler = handler;			
			broadcastHandler.addListener2(broadcastListener);
		}
	}
	
	public static void setSocialMediaHandler(SocialMediaHandler handler) {
		// Null is ignored, so this setter cannot clear the handler.
		if(handler != null) {
			socialMediaHandler = handler;
		}
	}
	
	public static void setStreamingHandler(StreamingHandler handler) {
		// Same null rule as setSocialMediaHandler: a set streaming handler cannot be cleared here.
		if(handler != null) {
			streamingHandler = handler;
		}
	}	

	public static void addViewConfListener(
			ViewConf.ViewConfListener listener) {
		applicationControl.addViewConfListener(listener);
	}
	
	private static final void copyStream(InputStream in, OutputStream out)
			throws IOException {
		// Copies in 1024-byte chunks until read returns -1 and writes only the bytes read, so a
		// 2500-byte asset is written as 1024, 1024 and 452 bytes; neither stream is closed here.
		byte[] buffer = new byte[1024];

		while (true) {
			int count = in.read(buffer);
			if (count == -1)
				break;
			out.write(buffer, 0, count);
		}
	}

	/**
	 * Schedules a restart of the given activity and exits the process when
	 * the application control has not been started.
	 * 
	 * @param cls
	 */
	public static void restartIfStopped(Class cls) {
		// Called first so that the constructor has created applicationControl when no instance
		// existed yet.
		App.getInstance();
		boolean started = applicationControl != null && applicationControl.isStarted();
		if (!started) {
			String logMsg = " application is not started, startingclass ="
					+ cls;

			Context context = App.getInstance().getBaseContext();
			Intent startIntent = new Intent(context, cls);

			// FLAG_ONE_SHOT lets the pending intent fire once; the RTC alarm is set two seconds
			// ahead, so a current time of 10,000 ms gives 12,000 ms, and System.exit(2) ends the
			// process before then.
			PendingIntent intent = PendingIntent.getActivity(context, 0,
					startIntent, PendingIntent.FLAG_ONE_SHOT);
			AlarmManager mgr = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000,
					intent);

			System.exit(2);
		}
	}

	public static void setCachedList(ArrayList filledCachedList) {
		cachedList = filledCachedList;
	}
	
	public static void setEulaAccepted(boolean accepted) {
		AppProperties.getInstance();
		// Stored under the general option category as settings.eulaaccepted, then
		// storeOptionValues is called on the engine; isEulaAccepted reads the same key.
		AppProperties.setBooleanOption(Option.getOptionCategoryString(Option$OptionCategory.general), "settings.eulaaccepted", accepted);
		ContentEngine.getInstance().storeOptionValues();
	}

	/**
	 * Plays a clip of the playlist, or its first clip when clip is null
	 * 
	 * @param clip
	 * @return true if playback was started
	 */
	public static boolean playClipInPlaylist(Playlist playlist, Clip clip) {
		
		boolean okToPlay = false;
		
		if (playlist == null) {
			Log.e("App", "playlist is null");
			return false;
		}
		
		// check that playlist is nonempty
		if(clip == null) {
			VectorClip clips = playlist.getClips2(0, 1); // check the first one	
			
			if(clips == null || clips.size() == 0) {
				Log.e("App", "Empty playlist");
				return false;
			}else{
				clip = clips.get(0);
			}
		}
		
		// check if we have means to play
		if(canPlayContent(clip)) {

			// The reorder intent is sent only while previousActivity is set and the clip is not
			// flash content; previousActivity is then cleared, but for flash content it stays set.
			if (previousActivity != null) {
				
				PlayerControl.getInstance();
				if(!PlayerControl.isFlashContent(clip)) {
					String logMsg = "Sending intent to get " + frontActivityClass + " to front";
	
					Intent musicIntent = new Intent(previousActivity, frontActivityClass);
					musicIntent
							.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
	
					previousActivity.startActivityIfNeeded(musicIntent, -1);
	
					String msg3 = "prev activity " + previousActivity
							+ " setting to null";
					previousActivity = null;
				}
			}
	
			// 1) set focused clip
			App.setFocusedPlaylist(playlist);
			App.setFocusedClip(clip);
	
			// 2) remember the last shown content
			ContentEngine.getInstance().setLastShownPlaylist(playlist);
			// The last shown playlist and clip recorded here are what restorePlayback and
			// restoreLastShown read back later.
			ContentEngine.getInstance().setLastShownClip(clip);
			StreamingHandler.updateFocusedClipIndex(clip);
	
			// 3) broadcast change
			broadcastCurrentContent(clip);
	
			// 4) play the focused clip from playlist
			PlayerControl.getInstance();
			PlayerControl.getInstance().startPlayback2(clip);
			
			okToPlay = true;
		}
		
		return okToPlay;
	}

	/**
	 * Plays a broadcast service
	 * 
	 * @param service
	 * @return true if playback was started
	 */
	public static boolean playService(Service service) {
		
		boolean okToPlay = false;
				
		// check if we have means to play
		if(canPlayContent(service)) {
	
			// remember the last shown service
			ContentEngine.getInstance().setLastShownService(service);
			notifyFocusedServiceChanged(service);
			broadcastCurrentContent(service);
	
			// play the service
			PlayerControl.getInstance();
			PlayerControl.getInstance().startPlayback2(service);
			
			okToPlay = true;
		}
		
		return okToPlay;
	}
	
	public static Context getContext() {
		return App.getInstance();
	}

	public static Typeface getTypeface(boolean bold) {
		return bold == true ? boldTypeface : regularTypeface;
	}

	public static void setDisplayMode(int mode) {
		displayMode = mode;
	}

	public static void activityStarted(Activity activity) {
		// currentActivity follows the latest started activity, and each start must be matched by
		// an activityStopped call to keep the count right.
		currentActivity = activity;
		++activityRefCount;
		String msg2 = "startActivity " + activity.getClass().getName()
				+ " refCount: " + activityRefCount;
	}

	public static void notifyFocusedContentChanged(AvContent content) {

		// Null content sends nothing; the intent carries the object id and a type code of 0 for
		// Service, 1 for Playlist, 2 for Clip and -1 otherwise.
		if (content != null) {
			int focusedObjectID = content.getObjectId();

			Intent intent = new Intent("fi.eldelin.fuugo.FOCUSED_AVCONTENT_CHANGED");
			intent.putExtra("fi.eldelin.fuugo.FOCUSED_AVCONTEXT_INDEX", focusedObjectID);
			int contentType = -1;

			if (content instanceof Service) {
				contentType = 0;
			} else if (content instanceof Playlist) {
				contentType = 1;

				// Only playlists also report a browse event to the engine's audience monitor.
				AudienceMonitor am = contentEngine.getAudienceMonitor();
				am.notifyAmEvent(content, am.getEvBROWSE());

			} else if (content instanceof Clip) {
				contentType = 2;
			}

			intent.putExtra("fi.eldelin.fuugo.FOCUSED_AVCONTEXT_TYPE", contentType);
			App.getInstance().sendBroadcast(intent);
		}
	}
	
	/**
	 * Short-circuits on a null broadcast handler, so setFocusedService is only called when a
	 * handler exists.
	 */
	public static void notifyFocusedServiceChanged(Service service) {
		
		// only notify when the focused service has really changed
		if (broadcastHandler != null && BroadcastHandler.setFocusedService(service)) {
			String msg = "Setting focused info, Service has been changed to: "
					+ service.getTitle();

			notifyFocusedContentChanged((AvContent) service);
		}
	}
	
	public static void removeViewConfListener(ViewConf.ViewConfListener listener) {
		applicationControl.removeViewConfListener(listener);
	}

	/**
	 * Focuses a clip of the playlist and brings the player activity to front,
	 * the first clip is used when clip is null
	 * 
	 * @param clip
	 */
	public static boolean playClipWithPlayer(Playlist playlist, Clip clip) {
		
		boolean okToPlay = false;
		
		if (playlist == null) {
			Log.e("App", "playlist is null");
			return false;
		}
		
		// check that playlist is nonempty
		if(clip == null) {
			VectorClip clips = playlist.getClips2(0, 1); // check the first one	
			
			if(clips == null || clips.size() == 0) {
				Log.e("App", "Empty playlist");
				return false;
			}else{
				clip = clips.get(0);
			}
		}
		
		// check if we have means to play
		if(canPlayContent(clip)) {	
	
			// 1) start the music player activity on top of the mainpage ...
			if (previousActivity != null) {
	
				String logMsg = "Sending intent to get "
						+ frontActivityClass + " to front";
	
				Intent musicIntent = new Intent(previousActivity,frontActivityClass);
				musicIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				
				// Adds the invoke_player extra, which playClipInPlaylist does not; this method
				// reorders even for flash content and never calls startPlayback2 itself.
				musicIntent.putExtra("invoke_player", true);
				previousActivity.startActivityIfNeeded(musicIntent, -1);
	
				String msg3 = "prev activity " + previousActivity
						+ " setting to null";
				previousActivity = null;
			}
	
			// 1) set focused clip
			App.setFocusedPlaylist(playlist);
			App.setFocusedClip(clip);
	
			// 2) remember the last shown content
			ContentEngine.getInstance().setLastShownPlaylist(playlist);
			ContentEngine.getInstance().setLastShownClip(clip);
			StreamingHandler.updateFocusedClipIndex(clip);
	
			// 3) broadcast change
			broadcastCurrentContent(clip);
			
			okToPlay = true;
		}
		
		return okToPlay;
	}

	/**
	 * Finishes the first registered activity of the given class
	 * 
	 * @param clazz
	 * @return true if an activity was finished
	 */
	public static boolean finishActivity2(Class clazz) {
		// Matches the exact runtime class, so subclasses are not found; only the first match is
		// finished and removed by index.
		for (int i = 0; i < activityStack.size(); i++) {
			Activity activity = (Activity) activityStack.get(i);
			if (activity.getClass() == clazz) {
				activity.finish();
				activityStack.remove(i);
				String msg = "finished activity " + clazz.getName();
				return true;
			}
		}
		String logMsg = "finishActivity() - could not finish Activity: "
				+ clazz.toString() + ", stack: ";

		// The loop over the remaining stack only builds log text.
		Iterator iter = activityStack.iterator();
		while(iter.hasNext()) {
			Activity activity = (Activity)iter.next();
			logMsg = "... " + activity.toString();
		}
		
		return false;
	}

	public static Activity getActivity(Class clazz) {
		// Returns the first registered activity whose runtime class equals clazz exactly, or null.
		for (int i = 0; i < activityStack.size(); i++) {
			Activity activity = (Activity) activityStack.get(i);
			if (activity.getClass() == clazz) {
				return activity;
			}
		}
		return null;
	}

	public static ArrayList getCachedList() {
		return cachedList;
	}

	public static void activityResumed(Activity activity) {
		currentActivity = activity;

		// hardware volume controls control music volume, instead of ringer volume
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		volumeControlSet = true;
		// A pending copy on uiHandler is dropped, and the runnable then runs at once on the
		// calling thread.
		uiHandler.removeCallbacks(volumeControlRunnable);
		volumeControlRunnable.run();
	}
	
	/**
	 * Uses the same id and type codes as notifyFocusedContentChanged, but on
	 * CURRENT_AVCONTENT_CHANGED and with rotateDirection added; content must be non-null because
	 * its id is read.
	 */
	private static void broadcastCurrentContent(AvContent currentClip) {
		Intent intent = new Intent("fi.eldelin.fuugo.CURRENT_AVCONTENT_CHANGED");

		// record flip direction
		intent.putExtra("fi.eldelin.fuugo.ROTATE_DIRECTION", rotateDirection);
		intent.putExtra("fi.eldelin.fuugo.FOCUSED_AVCONTEXT_INDEX", currentClip.getObjectId());
		
		int contentType = -1;

		if(currentClip instanceof Service){
			contentType = 0;
		}else if(currentClip instanceof Playlist){
			contentType = 1;
		}else if(currentClip instanceof Clip){
			contentType = 2;
		}

		intent.putExtra("fi.eldelin.fuugo.FOCUSED_AVCONTEXT_TYPE", contentType);

		App.getInstance().sendBroadcast(intent);
	}
	
	/**
	 * Plays a clip of the playlist without bringing any activity to front,
	 * the first clip is used when clip is null
	 * 
	 * @param clip
	 */
	public static boolean playPlaylistQuiet(Playlist playlist, Clip clip) {
		
		// Same steps as playClipInPlaylist except that no activity is reordered.
		boolean okToPlay = false;
		
		if (playlist == null) {
			Log.e("App", "playlist is null");
			return false;
		}
				
		// check that playlist is nonempty
		if(clip == null) {
			VectorClip clips = playlist.getClips2(0, 1); // check the first one	
			
			if(clips == null || clips.size() == 0) {
				Log.e("App", "Empty playlist");
				return false;
			}else{
				clip = clips.get(0);
			}
		}
		
		// check if we have means to play
		if(canPlayContent(clip)) {
	
			// 1) set focused clip
			App.setFocusedPlaylist(playlist);
			App.setFocusedClip(clip);
	
			// 2) remember the last shown content
			ContentEngine.getInstance().setLastShownPlaylist(playlist);
			ContentEngine.getInstance().setLastShownClip(clip);
			StreamingHandler.updateFocusedClipIndex(clip);
	
			// 3) broadcast change
			broadcastCurrentContent(clip);
	
			// 4) play the focused clip from playlist
			PlayerControl.getInstance();
			PlayerControl.getInstance().startPlayback2(clip);

			okToPlay = true;
		}
		
		return okToPlay;
	}
	
	public static void registerBroadcastListener() {
		if(broadcastHandler != null) {
			// Removes the shared broadcastListener from the handler and does nothing without a
			// handler; stopApplication calls this before stopping the controls.
			broadcastHandler.removeListener(broadcastListener);
		}
	}
		
	public static void activityStopped(Activity activity) {
		if (currentActivity == activity)
			currentActivity = null;
		// For example, two started activities and one stop leave a count of 1 and nothing else
		// happens; the stop that reaches 0 either stops the application or flushes the pools.
		--activityRefCount;
		String msg2 = "stopActivity " + activity.getClass().getName()
				+ " refCount: " + activityRefCount;

		if (activityRefCount == 0) {
			// no activities left: with a broadcast handler the application
			// is stopped, otherwise the pools are flushed
			if (hasBroadcastHandler()) {
				stopApplication();
			} else {
				// flushPools(false) runs on the calling thread; the elapsed time is divided down
				// to whole seconds for the log text.
				long start = System.currentTimeMillis();
				ContentEngine.getInstance().flushPools(false);
				String mesg = "Pools flushed! time spent = "
						+ ((System.currentTimeMillis() - start) / 1000)
						+ " secs";
			}
		}
	}
	
	private static boolean canPlayContent(AvContent content) {

		String logMsg = "checking if it possible to play " + content;

		// Mode mismatches are rejected first and silently: mode 2 refuses a Service, mode 1 a Clip
		// or Playlist. A null passes this check because instanceof is false for null, and is
		// caught next with error code 1.
		if ((streamingMode == 2 && content instanceof Service)
				|| ((streamingMode == 1) && (content instanceof Clip || content instanceof Playlist))) {
			return false;
		}

		if (content == null) {

			Intent intent = new Intent("fi.eldelin.fuugo.Error");
			intent.putExtra("fi.eldelin.fuugo.Error", 1);
			App.getInstance().sendBroadcast(intent);
			return false;
		}
		
		// protected content is not played in this mode
		if (streamingMode == 1 && content.isProtected()) {
			return false;
		}

		// Any scan state other than 0 blocks playback.
		if (scanState != 0) {
			return false;
		}
		
		Plugin contentPlugin = content.getPlugin();
		if (contentPlugin == null) {
			Log.e("App", "Error getting service's plugin");
			return false;
		}
		else if (contentPlugin.getState() != Plugin$PluginState.ACTIVE) {
			Intent intent = new Intent("fi.eldelin.fuugo.Error");
			intent.putExtra("fi.eldelin.fuugo.Error", 2);
			App.getInstance().sendBroadcast(intent);
			
			Log.e("App", "Playing not possible due to plugin is not active");
			return false;
		}
		
		return true;
	}
	
	public static void startPoolBackupIfNeeded() {
		// A backup starts only while the application control reports a running plugin.
		if(applicationControl.hasRunningPlugin()) {
			startPoolBackup();
		}
	}

	public static void unregisterActivity(Activity activity) {
		// Vector.remove drops a single occurrence, so an activity registered twice stays listed
		// once.
		if (activityStack.contains(activity)) {
			activityStack.remove(activity);
		}
	}
	
	
	public static void attachErrorReporter(Activity activity) {
		// Also makes the activity current before the error reporter is installed on it.
		App.currentActivity = activity;
		ErrorReporter.getInstance().install(activity);
	}

	/**
	 * Guards startPoolBackup so that only one backup thread is started until
	 * clearPoolBackupRunning resets it.
	 */
	static boolean poolBackupRunning = false;

	/**
	 * Starts the pool backup thread
	 * 
	 * @return true if started, false if already started
	 */
	public static boolean startPoolBackup() {

		if (poolBackupRunning == false) {
			poolBackupRunning = true;
			// PoolBackupTimer runs on its own named thread, so this method returns at once.
			PoolBackupTimer thread = new PoolBackupTimer();
			Thread backupThread = new Thread(thread);
			backupThread.setName("App - pool backup thread");

			backupThread.start();
			return true;
		} else {
			return false;
		}
	}
	
	public static boolean hasStorage2() {
		// Only MEDIA_MOUNTED counts; read-only, unmounted or removed storage returns false.
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		} else {
			String msg = "hasStorage() - WARNING - storage state is: " + state;
			return false;
		}
	}

	public static ViewConf getViewConf() {
		return applicationControl.getViewConf();
	}

	public static AdvertisementProvider getAdvertisementProvider() {
		// A new provider is built on each call; the blank provider is used when BuildOptions
		// disables advertisements.
		if (BuildOptions.isAdvertisementDisabled()) {
			return new AdProviderBlank();
		} else {
			return new AdProviderAdMob();
		}
	}
	
	public static void refreshPlugins() {
		applicationControl.onAllPluginsLoaded();
	}
	
	public static Activity getCurrentActivity() {
		return currentActivity;
	}

	/**
	 * One saved grid position for each of the categories in categoryNames, held statically so it
	 * survives the activities that show the grids.
	 */
	private static AxelGridListPos tvGridListPos = new AxelGridListPos();
	private static AxelGridListPos muGridListPos = new AxelGridListPos();
	private static AxelGridListPos dvbGridListPos = new AxelGridListPos();
	/**
	 * Replaced through setSearchResultPlaylists; starts as a new instance.
	 */
	private static SearchResultPlaylists searchResultPlaylists = new SearchResultPlaylists();

	public static AxelGridListPos getTvGridListPos() {
		return tvGridListPos;
	}

	public static AxelGridListPos getMuGridListPos() {
		return muGridListPos;
	}
	
	public static AxelGridListPos getDvbGridListPos() {
		return dvbGridListPos;
	}
	
	public static SearchResultPlaylists getSearchResultPlaylists(){
		return searchResultPlaylists;
	}
	
	public static int getStreamingMode() {
		return streamingMode;
	}

	public static int getDisplayMode() {
		return displayMode;
	}
	
	public static void markShuttingDown() {
		shuttingDown = true;
	}
	
	public static boolean hasStreamingHandler() {
		return streamingHandler != null;
	}
	
	public static boolean hasBroadcastHandler() {
		return broadcastHandler != null;
	}
	
	public static boolean hasSocialMediaHandler() {
		return socialMediaHandler != null;
	}

	public static boolean startScan() {

		boolean started = false;
		// Without a broadcast handler no scan starts and scanState is left unchanged.
		if(broadcastHandler == null) {
			Log.e("App", "No broadcastPlugins, scanning not possible");
			return false;
		}
			
		// A refused discovery sets scanState to 0; a started one sets 2 and returns true.
		if (broadcastHandler.discoverAll() == false) {
			Log.e("App", "Scan not possible...");
			scanState = 0;
		} else {
			scanState = 2;
			started = true;
		}
		
		return started;
	}

	public static void resetScanState() {
		App.scanState = 0;
	}
	
	/**
	 * Set to false by refreshSocialMediaAndProperties after the first option defaulting.
	 */
	static boolean firstRun = true;

	public final void restorePlayback() {
		// Mode 1 resumes the last shown service. Without one it steps to the broadcast handler's
		// next service, sets rotateDirection to 1 and focuses the service and its current program
		// before playing.
		if(streamingMode == 1) {
			Service lastShown = ContentEngine.getInstance().getLastShownService();
			if(lastShown != null){
				playService(lastShown);
			}else{
				if(broadcastHandler == null) {
					Log.e("App", "broadcastHandler is null, abort");
				}else{
					Service service = broadcastHandler.nextService();
					if(canPlayContent(service)) {
						rotateDirection = 1;
						notifyFocusedServiceChanged(service);
						App.setFocusedProgram(service.getCurrentProgram());
						playService(service);
					}
				}
			}
		}
		else {
			ContentEngine contentEngine =ContentEngine.getInstance();
			// Other modes replay the engine's last shown playlist and clip; a null clip means the
			// first clip, and a null playlist makes playClipInPlaylist log and return false.
			playClipInPlaylist(contentEngine.getLastShownPlaylist(), contentEngine.getLastShownClip());
		}
	}


	@Override
	public void onCreate() {

		if (initCheckPassed) {
			getApplicationInfo();
		}

		super.onCreate();

		String appDataPath = getAppDataPath();

		// Native libraries load from the lib subdirectory of the data directory before
		// BuildOptions is initialized.
		ContentEngine.loadNativeLibraries(appDataPath + "/lib");
		
		BuildOptions.init2(this);

		// receive screen on / off events
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		// Registered on the application itself, so screen on and off events are received for as
		// long as the process runs.
		App$ScreenReceiver mReceiver = new App$ScreenReceiver(this);
		registerReceiver(mReceiver, filter);

		long expiresAfter = BuildOptions.getExpiresAfter();
		if (expiresAfter != -1) {
			// Converts days to milliseconds with long factors, so 30 days gives 30 × 86,400,000 =
			// 2,592,000,000 ms, which exceeds the int range; an expiresAfter of -1 skips the
			// check.
			long expireIntervalMillis = expiresAfter * 24L * 60L * 60L * 1000L;
			try {
				Time t = new Time();
				t.setToNow();
				long now = t.toMillis(true);
	
				Time t1 = new Time();
				t1.parse(SwigContentEngineConstants.buildDate);
				long buildTime = t1.toMillis(true);
	
				long duration = now - buildTime;
	
				// A failure while reading the time or parsing the build date counts as not
				// expired.
				if (duration > expireIntervalMillis) {
					expired  = true;
				}
			}
			catch (Exception e) {
				expired = false;
			}
		} else {
			expired = false;
		}
		
		// non-ui intialization tasks
		new Thread(
		new AppInitializer(this))
		.start();
	}

	public static boolean isExpired() {
		return App.expired;
	}

	public static boolean isEulaAccepted() {
		AppProperties.getInstance();
		return AppProperties.getBooleanOption(Option.getOptionCategoryString(Option$OptionCategory.general), "settings.eulaaccepted");
	}

	public static void setPreviousActivity(Activity activity) {
		// Setting the previous activity also forces displayMode to 2; the play methods use this
		// activity for one reorder and then clear it.
		App.displayMode = 2;
		String msg3 = "new prevActivity: " + activity;
		App.previousActivity = activity;
	}

	public static void clearCurrentActivity(Activity activity) {
		// Clears only when the given activity is still the current one, so a newer current
		// activity is kept.
		if (App.getCurrentActivity() == activity) {
			App.currentActivity = null;
		}		
	}

	/**
	 * Kills the app, by first closing resources (stop)
	 */
	public static void stopApplication() {
		
		long start = System.currentTimeMillis();
				
		// Pending mode-change and volume runnables are removed from mainHandler before any handler
		// is torn down.
		mainHandler.removeCallbacks(modeChangeRunnable);
		mainHandler.removeCallbacks(volumeControlRunnable);
		
		registerBroadcastListener();
		
		// Social media logout happens before the application control is stopped and its controls
		// iterated.
		SocialMediaHandler.getInstance().logoutAndRemoveListeners();
		
		applicationControl.stop();
		
		applicationControl.iterateControls();

		String time = "performance monitor: stop() took: "
				+ (System.currentTimeMillis() - start) + "ms";

		// The final step runs on a new named thread through OperationRunner with a
		// ProcessKillListener, so this method returns without waiting for it.
		ProcessKillListener listener = new ProcessKillListener();
		OperationRunner runner = new OperationRunner(listener);

		Thread thread = new Thread(runner);
		thread.setName("App - kill application thread");
		thread.start();
	}
	
}
