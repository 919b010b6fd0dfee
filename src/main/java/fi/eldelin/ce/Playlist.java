/*
 * Wraps a playlist handle that is also an AvContent, keeping its own handle for playlist calls
 * while the base class receives the value converted by SWIGPlaylistUpcast. Each method forwards to
 * SwigContentEngineJNI with that handle. Vector results come back as new VectorClip, VectorStr or
 * VectorPlaylist wrappers, and a single resource comes back as a Resource or null. The ownership
 * flag is shared with AvContent, and delete releases the playlist handle before running the base
 * class's delete. SortMode maps clip sort orders to integer codes.
 */
package fi.eldelin.ce;

public class Playlist extends AvContent {
  /**
   * Playlist-level handle, kept apart from the value given to the base class, which comes from
   * SWIGPlaylistUpcast rather than being this handle itself.
   */
  private long swigCPtr;
  
  protected Playlist(long cPtr, boolean cMemoryOwn) {
    // The super call must come first, so the converted handle is computed inline before this class
    // stores its own.
    super(SwigContentEngineJNI.SWIGPlaylistUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(Playlist obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // swigCMemOwn is the flag inherited from AvContent; it is cleared before super.delete() runs,
    // so the base class finds it already false.
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_Playlist(swigCPtr);
    }
    swigCPtr = 0;
    // Reached whether or not this wrapper owned the handle, so the base class gets its delete call
    // every time.
    super.delete();
  }
  
  public static boolean comparePlaylists(Playlist first, Playlist second) {
    // A null playlist is passed as handle 0 through getCPtr.
    return SwigContentEngineJNI.Playlist_comparePlaylists(getCPtr(first), first, getCPtr(second), second);
  }
  
  public static VectorPlaylist sortPlaylists(VectorPlaylist playlists) {
    return new VectorPlaylist(SwigContentEngineJNI.Playlist_sortPlaylists(VectorPlaylist.getCPtr(playlists), playlists), true);
  }
  
  public boolean __eq__(Playlist second) {
    return SwigContentEngineJNI.Playlist___eq__(swigCPtr, this, getCPtr(second), second);
  }
  
  public boolean __lt__(Playlist second) {
    return SwigContentEngineJNI.Playlist___lt__(swigCPtr, this, getCPtr(second), second);
  }
  
  public boolean addClip(Clip clip) {
    return SwigContentEngineJNI.Playlist_addClip(swigCPtr, this, Clip.getCPtr(clip), clip);
  }
  
  public boolean addClipToFront(Clip clip) {
    return SwigContentEngineJNI.Playlist_addClipToFront(swigCPtr, this, Clip.getCPtr(clip), clip);
  }
  
  public void addClips(VectorClip clips) {
    SwigContentEngineJNI.Playlist_addClips(swigCPtr, this, VectorClip.getCPtr(clips), clips);
  }
  
  public void addListener(PlaylistListener listener, String callback_id) {
    SwigContentEngineJNI.Playlist_addListener(swigCPtr, this, PlaylistListener.getCPtr(listener), listener, callback_id);
  }
  
  public void cancelAllGetClips() {
    SwigContentEngineJNI.Playlist_cancelAllGetClips(swigCPtr, this);
  }
  
  public boolean checkNew() {
    return SwigContentEngineJNI.Playlist_checkNew(swigCPtr, this);
  }
  
  public boolean equals(Object obj) {
    // Compares only the playlist handle, so two wrappers over the same playlist are equal whatever
    // the base class holds.
    return (obj instanceof Playlist) && (((Playlist) obj).swigCPtr == swigCPtr);
  }
  
  public void freeClips() {
    SwigContentEngineJNI.Playlist_freeClips(swigCPtr, this);
  }
  
  public VectorClip getClips() {
    return new VectorClip(SwigContentEngineJNI.Playlist_getClips(swigCPtr, this), true);
  }
  
  public VectorClip getClips2(int offset, int count) {
    // offset and count are handed on unchanged; no range check is made here.
    return new VectorClip(SwigContentEngineJNI.Playlist_getClips2(swigCPtr, this, offset, count), true);
  }
  
  public VectorStr getExclusionKeywords() {
    return new VectorStr(SwigContentEngineJNI.Playlist_getExclusionKeywords(swigCPtr, this), true);
  }
  
  public VectorStr getKeywords() {
    return new VectorStr(SwigContentEngineJNI.Playlist_getKeywords(swigCPtr, this), true);
  }
  
  public String getLogoUri() {
    return SwigContentEngineJNI.Playlist_getLogoUri(swigCPtr, this);
  }
  
  public Resource getResource(int type) {
    long cPtr = SwigContentEngineJNI.Playlist_getResource(swigCPtr, this, type);
    // A zero handle gives null, not a wrapper over handle 0.
    return (cPtr == 0) ? null : new Resource(cPtr, false);
  }
  
  public int getSize() {
    return SwigContentEngineJNI.Playlist_getSize(swigCPtr, this);
  }
  
  public void halt() {
    SwigContentEngineJNI.Playlist_halt(swigCPtr, this);
  }
  
  public boolean hasMore() {
    return SwigContentEngineJNI.Playlist_hasMore(swigCPtr, this);
  }
  
  public boolean hasNew() {
    return SwigContentEngineJNI.Playlist_hasNew(swigCPtr, this);
  }
  
  public boolean hasResource(int resource) {
    return SwigContentEngineJNI.Playlist_hasResource(swigCPtr, this, resource);
  }
  
  public int hashCode() {
    // Low 32 bits of the playlist handle, consistent with equals, which compares the same handle.
    return (int)swigCPtr;
  }
  
  public int indexOf(Clip clip) {
    return SwigContentEngineJNI.Playlist_indexOf(swigCPtr, this, Clip.getCPtr(clip), clip);
  }
  
  public boolean isCustom() {
    return SwigContentEngineJNI.Playlist_isCustom(swigCPtr, this);
  }
  
  public boolean isFavorite() {
    return SwigContentEngineJNI.Playlist_isFavorite(swigCPtr, this);
  }
  
  public void loadMore() {
    SwigContentEngineJNI.Playlist_loadMore(swigCPtr, this);
  }
  
  public void notifyPlaylistError(String error, int code) {
    SwigContentEngineJNI.Playlist_notifyPlaylistError(swigCPtr, this, error, code);
  }
  
  public void notifyPlaylistUpdated() {
    SwigContentEngineJNI.Playlist_notifyPlaylistUpdated(swigCPtr, this);
  }
  
  public void release() {
    SwigContentEngineJNI.Playlist_release(swigCPtr, this);
  }
  
  public void releaseClips() {
    SwigContentEngineJNI.Playlist_releaseClips(swigCPtr, this);
  }
  
  public void removeClip(Clip clip) {
    SwigContentEngineJNI.Playlist_removeClip(swigCPtr, this, Clip.getCPtr(clip), clip);
  }
  
  public void removeListener(PlaylistListener listener) {
    SwigContentEngineJNI.Playlist_removeListener(swigCPtr, this, PlaylistListener.getCPtr(listener), listener);
  }
  
  public void save() {
    SwigContentEngineJNI.Playlist_save(swigCPtr, this);
  }
  
  public void setCustom(boolean custom) {
    SwigContentEngineJNI.Playlist_setCustom(swigCPtr, this, custom);
  }
  
  public void setExclusionKeywords(VectorStr keywords) {
    SwigContentEngineJNI.Playlist_setExclusionKeywords(swigCPtr, this, VectorStr.getCPtr(keywords), keywords);
  }
  
  public void setFavorite(boolean favorite, SWIGTYPE_p_time_t date) {
    // The date goes across only as the handle from SWIGTYPE_p_time_t.getCPtr, with no Java object
    // passed alongside it, unlike the other arguments.
    SwigContentEngineJNI.Playlist_setFavorite__SWIG_0(swigCPtr, this, favorite, SWIGTYPE_p_time_t.getCPtr(date));
  }
  
  public void setFavorite(boolean favorite) {
    // The overload without a date uses a separate entry point rather than filling in a default
    // here.
    SwigContentEngineJNI.Playlist_setFavorite__SWIG_1(swigCPtr, this, favorite);
  }
  
  public void setHasMore(boolean val) {
    SwigContentEngineJNI.Playlist_setHasMore(swigCPtr, this, val);
  }
  
  public void setKeywords(VectorStr keywords) {
    SwigContentEngineJNI.Playlist_setKeywords(swigCPtr, this, VectorStr.getCPtr(keywords), keywords);
  }
  
  public void setLogoUri(String primary_logo_uri) {
    SwigContentEngineJNI.Playlist_setLogoUri(swigCPtr, this, primary_logo_uri);
  }
  
  public void sortClips(SortMode mode) {
    // Passes the integer code, so a null mode throws NullPointerException before any call is made.
    SwigContentEngineJNI.Playlist_sortClips(swigCPtr, this, mode.swigValue());
  }
  
  public Playlist(long uid, Plugin plugin) {
    // Both public constructors create a new object and own it, so delete or finalize frees it.
    this(SwigContentEngineJNI.new_Playlist__SWIG_1(uid, Plugin.getCPtr(plugin), plugin), true);
  }
  
  public Playlist(long uid, Plugin plugin, long locally_assigned_id) {
    // Same as the two-argument form, but passes locally_assigned_id to a distinct constructor
    // entry point.
    this(SwigContentEngineJNI.new_Playlist__SWIG_0(uid, Plugin.getCPtr(plugin), plugin, locally_assigned_id), true);
  }
  
  public static final class SortMode {
    /**
     * Each constant takes the next code from swigNext, from 0 for SORT_BY_DATE_ASCENDING through 5
     * for SORT_BY_DOWNLOADED_DESCENDING.
     */
    private static SortMode SORT_BY_DATE_ASCENDING = new SortMode("SORT_BY_DATE_ASCENDING");
    private static SortMode SORT_BY_DATE_DESCENDING = new SortMode("SORT_BY_DATE_DESCENDING");
    private static SortMode SORT_BY_FAVORITED_ASCENDING = new SortMode("SORT_BY_FAVORITED_ASCENDING");
    private static SortMode SORT_BY_FAVORITED_DESCENDING = new SortMode("SORT_BY_FAVORITED_DESCENDING");
    private static SortMode SORT_BY_DOWNLOADED_ASCENDING = new SortMode("SORT_BY_DOWNLOADED_ASCENDING");
    private static SortMode SORT_BY_DOWNLOADED_DESCENDING = new SortMode("SORT_BY_DOWNLOADED_DESCENDING");
    
    public final int swigValue() {
      return swigValue;
    }
    
    public final String toString() {
      return swigName;
    }
    
    public static SortMode swigToEnum(int swigValue) {
      // With codes 0 to 5 matching their array indexes, each valid code is found by this first
      // test; any other value, such as 6 or -1, goes through the scan and throws
      // IllegalArgumentException.
      if(swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for(int i = 0; i < swigValues.length; i++)
        if(swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + SortMode.class + " with value " + swigValue);
    }
    
    private SortMode(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }
    
    private SortMode(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }
    
    private SortMode(String swigName, SortMode swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }
    
    private static SortMode[] swigValues = { SORT_BY_DATE_ASCENDING, SORT_BY_DATE_DESCENDING, SORT_BY_FAVORITED_ASCENDING, SORT_BY_FAVORITED_DESCENDING, SORT_BY_DOWNLOADED_ASCENDING, SORT_BY_DOWNLOADED_DESCENDING };
    /**
     * Static initializers run in order, so the six constants were counted from the default 0
     * before this reset runs, and the reset leaves their codes unchanged.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }
  
}
