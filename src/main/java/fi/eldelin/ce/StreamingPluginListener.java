/*
 * Wraps a native streaming-plugin listener so native code can call back into Java. The public
 * constructor creates the native object and connects it to this instance. Each notify method
 * forwards its arguments to the native side, passing both the native addresses and the Java
 * objects. The derived address is kept here, while an upcast address is handed to the base class.
 * An inherited ownership flag decides whether delete frees the native object, and the release and
 * take methods keep that flag and the native side in step.
 */
package fi.eldelin.ce;

public class StreamingPluginListener extends PluginListener {
  /**
   * Native address of the derived listener; it is zero once deleted.
   */
  private long cPtr;
  /**
   * The base class receives the address converted to its own type, while this class keeps the
   * original for calls that need the derived type.
   */
  protected StreamingPluginListener(long cPtr, boolean cMemoryOwn) {
    super(SwigContentEngineJNI.SWIGStreamingPluginListenerUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }
  protected static long getCPtr(StreamingPluginListener obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
  /**
   * Clearing the flag before freeing means a second call, for example from the finalizer after an
   * explicit delete, skips the native free; super.delete() then lets the base release its own
   * handle.
   */
  public synchronized void delete() {
    if (cPtr != 0 && owned) {
      owned = false;
      SwigContentEngineJNI.delete_StreamingPluginListener(cPtr);
    }
    cPtr = 0;
    super.delete();
  }
  public void notifySearchClips(Plugin plugin, Playlist playlist) {
    // An exact instance calls the normal virtual entry, while a Java subclass calls the explicit
    // variant. That variant runs the native base implementation, so a subclass override calling
    // super does not loop back into Java; every notify method below follows the same rule.
    if (getClass() == StreamingPluginListener.class) SwigContentEngineJNI.StreamingPluginListener_notifySearchClips(cPtr, this, Plugin.getCPtr(plugin), plugin, Playlist.getCPtr(playlist), playlist); else SwigContentEngineJNI.StreamingPluginListener_notifySearchClipsSwigExplicitStreamingPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, Playlist.getCPtr(playlist), playlist);
  }
  public void notifySearchPlaylists(Plugin plugin, int offset, int limit, VectorPlaylist playlists) {
    if (getClass() == StreamingPluginListener.class) SwigContentEngineJNI.StreamingPluginListener_notifySearchPlaylists(cPtr, this, Plugin.getCPtr(plugin), plugin, offset, limit, VectorPlaylist.getCPtr(playlists), playlists); else SwigContentEngineJNI.StreamingPluginListener_notifySearchPlaylistsSwigExplicitStreamingPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, offset, limit, VectorPlaylist.getCPtr(playlists), playlists);
  }
  public void notifyClipPlayingEnded(Plugin plugin, Clip clip) {
    if (getClass() == StreamingPluginListener.class) SwigContentEngineJNI.StreamingPluginListener_notifyClipPlayingEnded(cPtr, this, Plugin.getCPtr(plugin), plugin, Clip.getCPtr(clip), clip); else SwigContentEngineJNI.StreamingPluginListener_notifyClipPlayingEndedSwigExplicitStreamingPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, Clip.getCPtr(clip), clip);
  }
  public void notifyImageLoaded(Plugin plugin, Clip clip) {
    if (getClass() == StreamingPluginListener.class) SwigContentEngineJNI.StreamingPluginListener_notifyImageLoaded(cPtr, this, Plugin.getCPtr(plugin), plugin, Clip.getCPtr(clip), clip); else SwigContentEngineJNI.StreamingPluginListener_notifyImageLoadedSwigExplicitStreamingPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, Clip.getCPtr(clip), clip);
  }
  public void notifyClipCreated(Plugin plugin, Clip clip, String image_uri, boolean success) {
    if (getClass() == StreamingPluginListener.class) SwigContentEngineJNI.StreamingPluginListener_notifyClipCreated(cPtr, this, Plugin.getCPtr(plugin), plugin, Clip.getCPtr(clip), clip, image_uri, success); else SwigContentEngineJNI.StreamingPluginListener_notifyClipCreatedSwigExplicitStreamingPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, Clip.getCPtr(clip), clip, image_uri, success);
  }
  public void notifyPlaylistUpdate(Plugin plugin, Playlist playlist, int offset, int total_items, VectorClip clips) {
    if (getClass() == StreamingPluginListener.class) SwigContentEngineJNI.StreamingPluginListener_notifyPlaylistUpdate(cPtr, this, Plugin.getCPtr(plugin), plugin, Playlist.getCPtr(playlist), playlist, offset, total_items, VectorClip.getCPtr(clips), clips); else SwigContentEngineJNI.StreamingPluginListener_notifyPlaylistUpdateSwigExplicitStreamingPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, Playlist.getCPtr(playlist), playlist, offset, total_items, VectorClip.getCPtr(clips), clips);
  }
  public void notifyPlaylistError(Plugin plugin, Playlist playlist, String path, int status_code) {
    if (getClass() == StreamingPluginListener.class) SwigContentEngineJNI.StreamingPluginListener_notifyPlaylistError(cPtr, this, Plugin.getCPtr(plugin), plugin, Playlist.getCPtr(playlist), playlist, path, status_code); else SwigContentEngineJNI.StreamingPluginListener_notifyPlaylistErrorSwigExplicitStreamingPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, Playlist.getCPtr(playlist), playlist, path, status_code);
  }
  /**
   * The native object must exist and cPtr must be set before director_connect, which ties it to
   * this Java object so native callbacks reach subclass overrides.
   */
  public StreamingPluginListener() {
    this(SwigContentEngineJNI.new_StreamingPluginListener(), true);
    SwigContentEngineJNI.StreamingPluginListener_director_connect(this, cPtr, owned, true);
  }

  public boolean equals(Object obj) {
      if (this == obj)
          return true;
      if (obj instanceof StreamingPluginListener) {
        return ((StreamingPluginListener)obj).cPtr == this.cPtr;
      }
      return false;
    }

  public int hashCode() {
    // Keeps only the low 32 bits of the address: 0x100000010 hashes to 16.
    return (int)cPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * With the flag cleared first, delete only drops the address and never frees the native object.
   */
  protected void swigDirectorDisconnect() {
    owned = false;
    delete();
  }

  /**
   * Hands ownership to native code, so a later delete will not free the object.
   */
  public void swigReleaseOwnership() {
    owned = false;
    SwigContentEngineJNI.StreamingPluginListener_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    owned = true;
    SwigContentEngineJNI.StreamingPluginListener_change_ownership(this, cPtr, true);
  }

}
