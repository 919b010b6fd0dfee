/*
 * Java handle on a native broadcast plugin, a Plugin subtype. Every method forwards to
 * SwigContentEngineJNI through the derived pointer swigCPtr, while the Plugin base keeps an upcast
 * pointer. Besides the overridden Plugin calls (init, update, flush, close, createPlayer,
 * getType), it exposes discovery, program and service lookups, search and language preferences.
 * Lists come back as owned wrappers. Single objects such as Player, Program and the recorder come
 * back as non-owning wrappers or null.
 */
package fi.eldelin.ce;

public class BroadcastPlugin extends Plugin {
  private long swigCPtr;

  protected BroadcastPlugin(long cPtr, boolean cMemoryOwn) {
    // Only this protected constructor exists, so instances are built only from an existing native
    // pointer. swigCPtr keeps the derived pointer for the calls made here.
    super(SwigContentEngineJNI.SWIGBroadcastPluginUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BroadcastPlugin obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void allowUpdates() {
    SwigContentEngineJNI.BroadcastPlugin_allowUpdates(swigCPtr, this);
  }

  @Override
  public void close() {
    SwigContentEngineJNI.BroadcastPlugin_close(swigCPtr, this);
  }

  @Override
  public Player createPlayer(AvContent content, SWIGTYPE_p_void pCtx, PlayerListener obj) {
    // Passes the content, context and listener as pointers, plus the content and listener objects.
    // The returned Player does not own its native object, and it is null when native returns 0.
    long cPtr = SwigContentEngineJNI.BroadcastPlugin_createPlayer(swigCPtr, this, AvContent.getCPtr(content), content, SWIGTYPE_p_void.getCPtr(pCtx), PlayerListener.getCPtr(obj), obj);
    return (cPtr == 0) ? null : new Player(cPtr, false);
  }

  @Override
  public synchronized void delete() {
    // Uses the base class's owned flag and clears it before the native delete, so repeated calls
    // free nothing twice. The pointer is then zeroed and Plugin's delete runs.
    if (swigCPtr != 0 && owned) {
      owned = false;
      SwigContentEngineJNI.delete_BroadcastPlugin(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public boolean discover(String source) {
    return SwigContentEngineJNI.BroadcastPlugin_discover__SWIG_0(swigCPtr, this, source);
  }

  public boolean discover_cancel() {
    return SwigContentEngineJNI.BroadcastPlugin_discover_cancel(swigCPtr, this);
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    // Equal only to another BroadcastPlugin that wraps the same native pointer; hashCode truncates
    // that same pointer so the two stay consistent.
    if (obj instanceof BroadcastPlugin)
      equal = ((BroadcastPlugin)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public void esgUpdateEnable(boolean enable) {
    SwigContentEngineJNI.BroadcastPlugin_esgUpdateEnable(swigCPtr, this, enable);
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public void flush() {
    SwigContentEngineJNI.BroadcastPlugin_flush(swigCPtr, this);
  }

  public MapStringString getCountriesAndFlags() {
    // The map wrapper owns its result, so it is freed by the map's own delete, independent of the
    // plugin.
    return new MapStringString(SwigContentEngineJNI.BroadcastPlugin_getCountriesAndFlags(swigCPtr, this), true);
  }

  public VectorDevice getDevices() {
    return new VectorDevice(SwigContentEngineJNI.BroadcastPlugin_getDevices(swigCPtr, this), true);
  }

  public String getPreferredAudioLanguage() {
    return SwigContentEngineJNI.BroadcastPlugin_getPreferredAudioLanguage(swigCPtr, this);
  }

  public String getPreferredSubtitleLanguage() {
    return SwigContentEngineJNI.BroadcastPlugin_getPreferredSubtitleLanguage(swigCPtr, this);
  }

  public Program getProgram(int id) {
    long cPtr = SwigContentEngineJNI.BroadcastPlugin_getProgram(swigCPtr, this, id);
    // Returns null when native returns 0. The Program wrapper does not own its object.
    return (cPtr == 0) ? null : new Program(cPtr, false);
  }

  public VectorProgram getPrograms() {
    return new VectorProgram(SwigContentEngineJNI.BroadcastPlugin_getPrograms(swigCPtr, this), true);
  }

  public VectorProgram getProgramsWithTitles(VectorStr titles) {
    return new VectorProgram(SwigContentEngineJNI.BroadcastPlugin_getProgramsWithTitles(swigCPtr, this, VectorStr.getCPtr(titles), titles), true);
  }

  public SWIGTYPE_p_Recorder getRecorder() {
    long cPtr = SwigContentEngineJNI.BroadcastPlugin_getRecorder(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_Recorder(cPtr, false);
  }

  public VectorService getServices() {
    return new VectorService(SwigContentEngineJNI.BroadcastPlugin_getServices(swigCPtr, this), true);
  }

  @Override
  public Plugin$PluginType getType() {
    return Plugin$PluginType.swigToEnum(SwigContentEngineJNI.BroadcastPlugin_getType(swigCPtr, this));
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  @Override
  public boolean init() {
    // Both init overloads return the native result, and the second also passes the user name and
    // password strings.
    return SwigContentEngineJNI.BroadcastPlugin_init__SWIG_1(swigCPtr, this);
  }

  @Override
  public boolean init(String username, String password) {
    return SwigContentEngineJNI.BroadcastPlugin_init__SWIG_0(swigCPtr, this, username, password);
  }

  public boolean requestDiscover(String source) {
    return SwigContentEngineJNI.BroadcastPlugin_requestDiscover(swigCPtr, this, source);
  }

  public VectorProgram search(VectorStr keywords) {
    return new VectorProgram(SwigContentEngineJNI.BroadcastPlugin_search(swigCPtr, this, VectorStr.getCPtr(keywords), keywords), true);
  }

  public void setPlayableStatus(Service service) {
    SwigContentEngineJNI.BroadcastPlugin_setPlayableStatus(swigCPtr, this, Service.getCPtr(service), service);
  }

  @Override
  public void update() {
    SwigContentEngineJNI.BroadcastPlugin_update(swigCPtr, this);
  }

  public void updateFavoritePlaylist(Playlist list) {
    SwigContentEngineJNI.BroadcastPlugin_updateFavoritePlaylist(swigCPtr, this, Playlist.getCPtr(list), list);
  }

}
