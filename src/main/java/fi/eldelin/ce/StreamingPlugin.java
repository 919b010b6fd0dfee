/*
 * Wraps a native streaming plugin that manages playlists, providers and a pool of clips addressed
 * by URI, runs searches and creates players. Each call forwards this type's own handle to
 * SwigContentEngineJNI. Returned Clip, Playlist and Player objects are non-owning wrappers, or
 * null when the native side returns 0. The VectorPlaylist and VectorProvider results are owning
 * wrappers. Listeners are added together with a URI but removed by listener alone.
 */
package fi.eldelin.ce;

public class StreamingPlugin extends Plugin {
  private long nativePointer;

  protected StreamingPlugin(long InCPtr, boolean InMemoryOwn) {
    super(SwigContentEngineJNI.SWIGStreamingPluginUpcast(InCPtr), InMemoryOwn);
    // Plugin keeps the upcast pointer, and this class keeps its own for every call below.
    nativePointer = InCPtr;
  }

  protected static long getCPtr(StreamingPlugin Ob) {
    return (Ob == null) ? 0 : Ob.nativePointer;
  }

  public void addPlaylist(Playlist list) {
    // The playlist is passed by handle plus Java object; a null playlist becomes handle 0.
    SwigContentEngineJNI.StreamingPlugin_addPlaylist(nativePointer, this, Playlist.getCPtr(list), list);
  }

  public void addProvider(Provider provider) {
    SwigContentEngineJNI.StreamingPlugin_addProvider(nativePointer, this, Provider.getCPtr(provider), provider);
  }

  public void addStreamingPluginListener(StreamingPluginListener Listener, String URI) {
    // The URI is passed with the listener here, whereas removeStreamingPluginListener takes the
    // listener alone.
    SwigContentEngineJNI.StreamingPlugin_addStreamingPluginListener(nativePointer, this, StreamingPluginListener.getCPtr(Listener), Listener, URI);
  }

  public boolean createClip(String URI, Playlist list) {
    // This returns only the native success flag; createClip2 instead builds from clip data and
    // returns a Clip wrapper.
    return SwigContentEngineJNI.StreamingPlugin_createClip(nativePointer, this, URI, Playlist.getCPtr(list), list);
  }

  public Clip createClip2(SWIGTYPE_p_Pool__ClipData clip) {
    long cPtr = SwigContentEngineJNI.StreamingPlugin_createClip2(nativePointer, this, SWIGTYPE_p_Pool__ClipData.getCPtr(clip));
    // The wrapper is built with ownership false, so it never frees the native clip; a 0 result
    // gives null.
    return (cPtr == 0) ? null : new Clip(cPtr, false);
  }

  /**
   * \brief Creates a friendly name from the URI given
   */
  public String createFriendlyUri(String URI) {
    return SwigContentEngineJNI.StreamingPlugin_createFriendlyUri(nativePointer, this, URI);
  }

  @Override
  public Player createPlayer(AvContent Clip1, SWIGTYPE_p_void DeviceContext, PlayerListener Listener) {
    // DeviceContext crosses as a bare handle with no Java object, unlike Clip1 and Listener, which
    // are sent both ways.
    long cPtr = SwigContentEngineJNI.StreamingPlugin_createPlayer(nativePointer, this, AvContent.getCPtr(Clip1), Clip1, SWIGTYPE_p_void.getCPtr(DeviceContext), PlayerListener.getCPtr(Listener), Listener);
    // The Player is non-owning, and a 0 result yields null rather than a wrapper around 0.
    return (cPtr == 0) ? null : new Player(cPtr, false);
  }

  public Playlist createPlaylist(SWIGTYPE_p_Pool__PlaylistData cpp) {
    long cPtr = SwigContentEngineJNI.StreamingPlugin_createPlaylist(nativePointer, this, SWIGTYPE_p_Pool__PlaylistData.getCPtr(cpp));
    return (cPtr == 0) ? null : new Playlist(cPtr, false);
  }

  @Override
  public synchronized void delete() {
    // owned is cleared before the native delete, so it is false by the time Plugin.delete runs;
    // the zeroed handle makes repeat calls skip to super.delete.
    if (nativePointer != 0) {
      if (owned) {
        owned = false;
        SwigContentEngineJNI.delete_StreamingPlugin(nativePointer);
      }
      nativePointer = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object PluginSource) {
    return (PluginSource instanceof StreamingPlugin) &&
        (((StreamingPlugin)PluginSource).nativePointer == nativePointer);
  }

  @Override
  protected void finalize() {
        delete();
  }

  public Clip getClipFromPool(String URI) {
    long cPtr = SwigContentEngineJNI.StreamingPlugin_getClipFromPool(nativePointer, this, URI);
    // The clip is looked up by URI; a 0 result gives null, otherwise a non-owning Clip.
    return (cPtr == 0) ? null : new Clip(cPtr, false);
  }

  /**
   * \brief Returns a previously received list of playlists
   */
  public VectorPlaylist getPlaylists() {
    // A new owning VectorPlaylist wraps each result, so the caller must delete it or leave it to
    // finalize to free the native vector.
    return new VectorPlaylist(SwigContentEngineJNI.StreamingPlugin_getPlaylists(nativePointer, this), true);
  }

  /**
   * \brief Returns the list of previously received providers
   */
  public VectorProvider getProviders() {
    return new VectorProvider(SwigContentEngineJNI.StreamingPlugin_getProviders(nativePointer, this), true);
  }

  @Override
  public Plugin$PluginType getType() {
    return Plugin$PluginType.swigToEnum(SwigContentEngineJNI.StreamingPlugin_getType(nativePointer, this));
  }

  @Override
  public int hashCode() {
    // The hash is the handle truncated to its low 32 bits, so different handles can collide while
    // equals stays exact.
    return (int) nativePointer;
  }

  public void release(Playlist Playlist) {
    // The playlist goes to the native side by handle; the Java wrapper itself is not deleted here.
    SwigContentEngineJNI.StreamingPlugin_release(nativePointer, this, Playlist.getCPtr(Playlist), Playlist);
  }

  public void removeClipFromPool(String URI) {
    SwigContentEngineJNI.StreamingPlugin_removeClipFromPool(nativePointer, this, URI);
  }

  public void removeStreamingPluginListener(StreamingPluginListener Listener) {
    SwigContentEngineJNI.StreamingPlugin_removeStreamingPluginListener(nativePointer, this, StreamingPluginListener.getCPtr(Listener), Listener);
  }

  public Playlist search(Playlist PlaylistIn, VectorStr useList) {
    // The three search overloads map to distinct native entry points by argument types, and each
    // returns a non-owning Playlist or null.
    long cPtr = SwigContentEngineJNI.StreamingPlugin_search__SWIG_2(nativePointer, this, Playlist.getCPtr(PlaylistIn), PlaylistIn, VectorStr.getCPtr(useList), useList);
    return (cPtr == 0) ? null : new Playlist(cPtr, false);
  }

  public Playlist search(String provider, Clip clip) {
    long cPtr = SwigContentEngineJNI.StreamingPlugin_search__SWIG_0(nativePointer, this, provider, Clip.getCPtr(clip), clip);
    return (cPtr == 0) ? null : new Playlist(cPtr, false);
  }

  public Playlist search(String provider, VectorStr useList) {
    long cPtr = SwigContentEngineJNI.StreamingPlugin_search__SWIG_1(nativePointer, this, provider, VectorStr.getCPtr(useList), useList);
    return (cPtr == 0) ? null : new Playlist(cPtr, false);
  }

  public void searchForPlaylists(Tag InputPlaylist, VectorStr InputPlaylistProvider) {
    // Unlike search, this returns nothing to the caller; both inputs are passed by handle, so
    // nulls arrive as 0.
    SwigContentEngineJNI.StreamingPlugin_searchForPlaylists(nativePointer, this, Tag.getCPtr(InputPlaylist), InputPlaylist, VectorStr.getCPtr(InputPlaylistProvider), InputPlaylistProvider);
  }

}
