/*
 * Java handle over a native content engine. Each instance holds a native address and an ownership
 * flag, and every instance method passes that address plus this to a static method in
 * SwigContentEngineJNI. The getInstance calls hand out wrappers that do not own the engine, so
 * delete and finalize only zero the address; freeInstance is the separate static release call.
 * Single native objects come back as non-owning wrappers, with a zero address mapped to null.
 * Vectors, property sets and time values come back as owning wrappers, freed when their wrapper is
 * deleted. The bridge's native methods resolve against libraries loaded into the JVM, which
 * loadNativeLibraries does by absolute path.
 */
package fi.eldelin.ce;

import java.io.File;

public class ContentEngine {
	/**
	 * Native address of the wrapped engine; zero after delete, and every later instance call then
	 * passes 0 to native code.
	 */
	private long cPtr;
  /**
   * True only when this wrapper must release the native object; delete clears it so the release
   * happens at most once.
   */
  private boolean ownsMemory;
  protected ContentEngine(long cPtr, boolean ownsMemory)
  {
    this.ownsMemory = ownsMemory;
    this.cPtr = cPtr;
  }

  
  /**
   * Releases the engine on the native side without touching any Java wrapper, so wrappers obtained
   * earlier keep their old address.
   */
  public static void freeInstance()
  {
    SwigContentEngineJNI.ContentEngine_freeInstance();
  }


  /**
   * Maps null to 0 so an absent engine reaches native code as a null pointer.
   */
  protected static long getCPtr(ContentEngine obj)
  {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public static ContentEngine getInstance()
  {
	  // The wrapper never owns the engine, so deleting or finalizing it leaves the shared native
	  // instance alive; a zero address yields null.
	  long cPtr = SwigContentEngineJNI.ContentEngine_getInstance__SWIG_0();
	  return (cPtr==0) ? null : new ContentEngine(cPtr, false);
  }

  public static ContentEngine getInstance(String workingDir, String configFileName)
  {
	  // Same non-owning wrapping as the no-argument overload, with the working directory and
	  // config file name passed through to the native lookup.
	  long cPtr = SwigContentEngineJNI.ContentEngine_getInstance__SWIG_1(workingDir, configFileName);
	  return (cPtr==0) ? null : new ContentEngine(cPtr, false);
  }

public static BuildVersion getVersion() {
	  // The version object is wrapped without ownership, so its wrapper never frees it.
	  long cPtr = SwigContentEngineJNI.ContentEngine_getVersion();
	  return (cPtr==0) ? null : new BuildVersion(cPtr, false);
  }

public static String getVersionString() {
	  return SwigContentEngineJNI.ContentEngine_getVersionString();
  }

static public final void loadNativeLibraries(String path)
{
	// Each name maps to "<path>/lib<name>.so", e.g. path "/opt/ce" and "curl" give
	// "/opt/ce/libcurl.so"; names are tried in array order, so earlier entries are already loaded
	// when later ones load.
	String[] libnames = new String[]
			{"cidana_sdk",
		     "enc", "icudata", "icuuc", "icui18n",
			 "axel", "axel_player",
			 "curl", "tinyxml", "contentengine" };
	try
	{
		String message = "Loading native libraries from: " + path;
		// only libraries present in the given directory are loaded
		for ( String libname : libnames)
		{
			String libpath = path + "/lib" + libname + ".so";
			// A file that is absent is skipped without any message.
			if(new File(libpath).exists())
				System.load(libpath);
		}
	}
	catch (UnsatisfiedLinkError exc)
	{
		// Any link failure is fatal: the error is printed to stderr and the JVM exits with status
		// 1, so callers never see the exception.
		System.err.println("NATIVE CODE LIBRARY FAILED TO LOAD. \n" + exc);
		System.exit(1);
	}
}

/**
 * The two-argument overload also sets verbosity; the one-argument overload below leaves verbosity
 * to the native side.
 */
public static void setDebug(boolean logToConsole, boolean verbose) {
	  SwigContentEngineJNI.ContentEngine_setDebug__SWIG_0(logToConsole, verbose);
}

public static void setDebug(boolean logToConsole) {
	  SwigContentEngineJNI.ContentEngine_setDebug__SWIG_1(logToConsole);
}

public void addOptionGroup(OptionGroup opt) {
	  SwigContentEngineJNI.ContentEngine_addOptionGroup(cPtr, this, OptionGroup.getCPtr(opt), opt);
}

public void addPropertyListener(String name, SWIGTYPE_p_PropertyListener listener) {
	  SwigContentEngineJNI.ContentEngine_addPropertyListener(cPtr, this, name, SWIGTYPE_p_PropertyListener.getCPtr(listener));
}

public void close() {
	  SwigContentEngineJNI.ContentEngine_close(cPtr, this);
}

public String createFriendlyUri(String host) {
	  return SwigContentEngineJNI.ContentEngine_createFriendlyUri(cPtr, this, host);
}

public SWIGTYPE_p_Pool createPool(Plugin plugin, SWIGTYPE_p_poolType _type) {
	  // The pool wrapper does not own the pool; zero yields null.
	  long cPtr = SwigContentEngineJNI.ContentEngine_createPool(this.cPtr, this, Plugin.getCPtr(plugin), plugin, SWIGTYPE_p_poolType.getCPtr(_type));
	  return (cPtr==0) ? null : new SWIGTYPE_p_Pool(cPtr, false);
}

public void dbDeleteAvcontent(long id) {
	  SwigContentEngineJNI.ContentEngine_dbDeleteAvcontent(cPtr, this, id);
}

public void dbInsertReminder(AvContent c, boolean is_ongoing) {
	  SwigContentEngineJNI.ContentEngine_dbInsertReminder(cPtr, this, AvContent.getCPtr(c), c, is_ongoing);
}

/**
 * Frees the native engine only when this wrapper owns it, then zeroes cPtr in every case.
 * Synchronized so an explicit delete racing the finalizer cannot release twice.
 */
public synchronized void delete() {
	  if (cPtr != 0 && ownsMemory)
	  {
	      ownsMemory = false;
	      SwigContentEngineJNI.delete_ContentEngine(cPtr);
	    }
	    cPtr = 0;
}

@Override
protected void finalize()
{
	// Delegates to delete, so for non-owning wrappers finalization only clears the address.
	delete();
}

public Plugin findPlugin(String name) {
	  // The bridge returns an object already resolved to the matching Plugin subclass; the cast
	  // only narrows the static type.
	  return (Plugin)SwigContentEngineJNI.downcastedPluginFactory(SwigContentEngineJNI.ContentEngine_findPlugin(cPtr, this, name));
}

public void flush() {
	  SwigContentEngineJNI.ContentEngine_flush(cPtr, this);
}

public void flushPools(boolean parallelLoad) {
	  SwigContentEngineJNI.ContentEngine_flushPools(cPtr, this, parallelLoad);
}

public AudienceMonitor getAudienceMonitor() {
	  long cPtr = SwigContentEngineJNI.ContentEngine_getAudienceMonitor(this.cPtr, this);
	  return (cPtr==0) ? null : new AudienceMonitor(cPtr, false);
}

public SWIGTYPE_p_ContentEngine__AvProperties getAvProperties_() {
	  // Unlike the single-object getters, this wrapper takes ownership, so deleting it frees the
	  // returned native value.
	  return new SWIGTYPE_p_ContentEngine__AvProperties(SwigContentEngineJNI.ContentEngine_avProperties__get(cPtr, this), true);
}

public VectorTag getCatalogs() {
	  return new VectorTag(SwigContentEngineJNI.ContentEngine_getCatalogs(cPtr, this), true);
}

public VectorProgram getFavoritePrograms() {
	  return new VectorProgram(SwigContentEngineJNI.ContentEngine_getFavoritePrograms(cPtr, this), true);
}

public Service getFirstService() {
	  // Service, clip and playlist getters below share this pattern: non-owning wrapper, null when
	  // the native side returns 0.
	  long cPtr = SwigContentEngineJNI.ContentEngine_getFirstService(this.cPtr, this);
	  return (cPtr==0) ? null : new Service(cPtr, false);
}

public Clip getLastShownClip() {
	  long cPtr = SwigContentEngineJNI.ContentEngine_getLastShownClip(this.cPtr, this);
	  return (cPtr==0) ? null : new Clip(cPtr, false);
}

public Playlist getLastShownPlaylist() {
	  long cPtr = SwigContentEngineJNI.ContentEngine_getLastShownPlaylist(this.cPtr, this);
	  return (cPtr==0) ? null : new Playlist(cPtr, false);
}

public Service getLastShownService() {
	  long cPtr = SwigContentEngineJNI.ContentEngine_getLastShownService(this.cPtr, this);
	  return (cPtr==0) ? null : new Service(cPtr, false);
}

public VectorOptionGroup getOptions() {
	  long cPtr = SwigContentEngineJNI.ContentEngine_getOptions(this.cPtr, this);
	  // Unlike the other vector getters, the options vector is wrapped without ownership and can
	  // be null.
	  return (cPtr==0) ? null : new VectorOptionGroup(cPtr, false);
}

public boolean getParentalControlStatus(SWIGTYPE_p_int status) {
	  // status is passed by native address rather than by value.
	  return SwigContentEngineJNI.ContentEngine_getParentalControlStatus(cPtr, this, SWIGTYPE_p_int.getCPtr(status));
}

public Playlist getPlaylist(String name) {
	  long cPtr = SwigContentEngineJNI.ContentEngine_getPlaylist(this.cPtr, this, name);
	  return (cPtr==0) ? null : new Playlist(cPtr, false);
}

public VectorPlaylist getPlaylists(VectorPlugin plugins, VectorStr names) {
	  return new VectorPlaylist(SwigContentEngineJNI.ContentEngine_getPlaylists__SWIG_0(cPtr, this, VectorPlugin.getCPtr(plugins), plugins, VectorStr.getCPtr(names), names), true);
}

public VectorPlaylist getPlaylists(VectorTag catalogs) {
	  return new VectorPlaylist(SwigContentEngineJNI.ContentEngine_getPlaylists__SWIG_1(cPtr, this, VectorTag.getCPtr(catalogs), catalogs), true);
}

public VectorPlugin getPlugins() {
	  return new VectorPlugin(SwigContentEngineJNI.ContentEngine_getPlugins__SWIG_0(cPtr, this), true);
}

public VectorPlugin getPlugins(String typeFilter, String sotype) {
	  return new VectorPlugin(SwigContentEngineJNI.ContentEngine_getPlugins__SWIG_1(cPtr, this, typeFilter, sotype), true);
}

public VectorPlugin getPluginsOfType(Plugin$PluginType type) {
	  // The enum crosses to native code as its numeric swigValue.
	  return new VectorPlugin(SwigContentEngineJNI.ContentEngine_getPluginsOfType(cPtr, this, type.swigValue()), true);
}

public SWIGTYPE_p_ContentEngine__AvProperties getProperties() {
	  return new SWIGTYPE_p_ContentEngine__AvProperties(SwigContentEngineJNI.ContentEngine_getProperties(cPtr, this), true);
}

public String getProperty(String name) {
	  return SwigContentEngineJNI.ContentEngine_getProperty(cPtr, this, name);
}

public VectorStr getPropertyKeys() {
	  return new VectorStr(SwigContentEngineJNI.ContentEngine_getPropertyKeys(cPtr, this), true);
}

public VectorProvider getProviderObjects() {
	  return new VectorProvider(SwigContentEngineJNI.ContentEngine_getProviderObjects(cPtr, this), true);
}

public VectorTag getProviders() {
	  return new VectorTag(SwigContentEngineJNI.ContentEngine_getProviders(cPtr, this), true);
}

public VectorService getServices(VectorPlugin plugins, VectorStr catalogs) {
	  return new VectorService(SwigContentEngineJNI.ContentEngine_getServices(cPtr, this, VectorPlugin.getCPtr(plugins), plugins, VectorStr.getCPtr(catalogs), catalogs), true);
}

public String getSystemProperty(String name) {
	  return SwigContentEngineJNI.ContentEngine_getSystemProperty(cPtr, this, name);
}

public VectorStr getSystemPropertyKeys() {
	  return new VectorStr(SwigContentEngineJNI.ContentEngine_getSystemPropertyKeys(cPtr, this), true);
}

public VectorTag getTags(String type) {
	  return new VectorTag(SwigContentEngineJNI.ContentEngine_getTags(cPtr, this, type), true);
}

public String getTime(boolean withTimeZone) {
	  return SwigContentEngineJNI.ContentEngine_getTime(cPtr, this, withTimeZone);
}

public SWIGTYPE_p_time_t getTimeI(boolean withTimeZone) {
	  // The time value is wrapped with ownership, so deleting the wrapper frees it.
	  return new SWIGTYPE_p_time_t(SwigContentEngineJNI.ContentEngine_getTimeI(cPtr, this, withTimeZone), true);
}

public SWIGTYPE_p_Updater getUpdater() {
	  long cPtr = SwigContentEngineJNI.ContentEngine_getUpdater(this.cPtr, this);
	  return (cPtr==0) ? null : new SWIGTYPE_p_Updater(cPtr, false);
}

public boolean initializeProperty(String name, String value) {
	  return SwigContentEngineJNI.ContentEngine_initializeProperty(cPtr, this, name, value);
}

public boolean isFavoriteProgram(Program p) {
	  return SwigContentEngineJNI.ContentEngine_isFavoriteProgram(cPtr, this, Program.getCPtr(p), p);
}

public boolean isReminder(AvContent c) {
	  return SwigContentEngineJNI.ContentEngine_isReminder(cPtr, this, AvContent.getCPtr(c), c);
}

public void loadOptionValues(OptionGroup opt) {
	  SwigContentEngineJNI.ContentEngine_loadOptionValues(cPtr, this, OptionGroup.getCPtr(opt), opt);
}

public void loadPluginOptions() {
	  SwigContentEngineJNI.ContentEngine_loadPluginOptions(cPtr, this);
}

public void notifyFileSizeChanged(String uri) {
	  SwigContentEngineJNI.ContentEngine_notifyFileSizeChanged(cPtr, this, uri);
}

public void removeReminders(Plugin p) {
	  SwigContentEngineJNI.ContentEngine_removeReminders(cPtr, this, Plugin.getCPtr(p), p);
}

public void setAvProperties_(SWIGTYPE_p_ContentEngine__AvProperties m) {
	  SwigContentEngineJNI.ContentEngine_avProperties__set(cPtr, this, SWIGTYPE_p_ContentEngine__AvProperties.getCPtr(m));
}

public void setDemoTime(String timeAfterMidnight) {
	  SwigContentEngineJNI.ContentEngine_setDemoTime(cPtr, this, timeAfterMidnight);
}

public void setFavoriteProgram(Program prg, boolean favorite) {
	  SwigContentEngineJNI.ContentEngine_setFavoriteProgram(cPtr, this, Program.getCPtr(prg), prg, favorite);
}

public void setLastShownClip(Clip clip) {
	  SwigContentEngineJNI.ContentEngine_setLastShownClip(cPtr, this, Clip.getCPtr(clip), clip);
}

public void setLastShownPlaylist(Playlist ch) {
	  SwigContentEngineJNI.ContentEngine_setLastShownPlaylist(cPtr, this, Playlist.getCPtr(ch), ch);
}

public void setLastShownService(Service s) {
	  SwigContentEngineJNI.ContentEngine_setLastShownService(cPtr, this, Service.getCPtr(s), s);
}

public boolean setProperty(String name, String value) {
	  return SwigContentEngineJNI.ContentEngine_setProperty(cPtr, this, name, value);
}

public VectorService sortServices(VectorService services, boolean reverse, boolean onHomeWallFirst) {
	  // The input vector is passed by address; the result is a separate owning vector.
	  return new VectorService(SwigContentEngineJNI.ContentEngine_sortServices(cPtr, this, VectorService.getCPtr(services), services, reverse, onHomeWallFirst), true);
}

public void storeOptionValues() {
	  SwigContentEngineJNI.ContentEngine_storeOptionValues(cPtr, this);
}

public void update() {
	  SwigContentEngineJNI.ContentEngine_update(cPtr, this);
}

public VectorAvContent updateReminders(Plugin p) {
	  // Unlike the other vector results, the reminder list is non-owning and null for a zero
	  // address.
	  long cPtr = SwigContentEngineJNI.ContentEngine_updateReminders(this.cPtr, this, Plugin.getCPtr(p), p);
	  return (cPtr==0) ? null : new VectorAvContent(cPtr, false);
}

}
