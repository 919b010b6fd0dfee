/*
 * Wraps a native clip object as a kind of AvContent and forwards each getter and setter to
 * SwigContentEngineJNI together with its native pointer. The Java object frees the native clip in
 * delete or finalize only when it owns it. The public constructors set that ownership; wrappers
 * built with false do not. Returned Resource and Playlist objects are built as non-owning, while
 * time and keyword results come back as owning wrappers.
 */
package fi.eldelin.ce;

public class Clip extends AvContent {
  /**
   * Native address of the clip itself, kept separately from the upcast AvContent address held by
   * the base class.
   */
  private long swigCPtr;

  public Clip(long cPtr, Plugin plugin) {
    this(SwigContentEngineJNI.new_Clip__SWIG_1(cPtr, Plugin.getCPtr(plugin), plugin), true);
  }

  public Clip(long cPtr, Plugin plugin, AvContent$AvType type) {
    this(SwigContentEngineJNI.new_Clip__SWIG_0(cPtr, Plugin.getCPtr(plugin), plugin, type.swigValue()), true);
  }

  protected Clip(long cPtr, boolean cMemoryOwn) {
    // Converts the clip pointer to its AvContent base pointer before handing it up, so that
    // base-class calls reach the native base object.
    super(SwigContentEngineJNI.SWIGClipUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Clip obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean __eq__(Clip rhs) {
    return SwigContentEngineJNI.Clip___eq__(swigCPtr, this, Clip.getCPtr(rhs), rhs);
  }

  public boolean __lt__(Clip rhs) {
    return SwigContentEngineJNI.Clip___lt__(swigCPtr, this, Clip.getCPtr(rhs), rhs);
  }

  public synchronized void delete() {
    // Clears ownership before the native delete, so a repeated call, such as finalize after an
    // explicit delete, frees the clip only once. super.delete then zeroes the base pointer as
    // well.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_Clip(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public Resource download() {
    long cPtr = SwigContentEngineJNI.Clip_download(swigCPtr, this);
    // A zero pointer means there is no resource and becomes null. Otherwise the wrapper is built
    // with ownership false, so deleting it does not free the native resource.
    return (cPtr == 0) ? null : new Resource(cPtr, false);
  }

  /**
   * Identity is the native address, so two wrappers around the same clip are equal. hashCode keeps
   * only the low 32 bits of that address, which still gives equal clips the same hash.
   */
  public boolean equals(Object rhs) {
    return (rhs instanceof Clip && ((Clip)rhs).swigCPtr == swigCPtr);
  }

  protected void finalize() {
    delete();
  }

  public String getDate(AvContent$DateType type) {
    return SwigContentEngineJNI.Clip_getDate(swigCPtr, this, type.swigValue());
  }

  public SWIGTYPE_p_time_t getDownloadedTime() {
    return new SWIGTYPE_p_time_t(SwigContentEngineJNI.Clip_getDownloadedTime(swigCPtr, this), true);
  }

  public SWIGTYPE_p_time_t getFavoritedTime() {
    return new SWIGTYPE_p_time_t(SwigContentEngineJNI.Clip_getFavoritedTime(swigCPtr, this), true);
  }

  public VectorStr getKeywords() {
    return new VectorStr(SwigContentEngineJNI.Clip_getKeywords(swigCPtr, this), true);
  }

  public Playlist getOriginalPlaylist() {
    long cPtr = SwigContentEngineJNI.Clip_getOriginalPlaylist(swigCPtr, this);
    return (cPtr == 0) ? null : new Playlist(cPtr, false);
  }

  public double getRating() {
    return SwigContentEngineJNI.Clip_getRating(swigCPtr, this);
  }

  public int getReferenceCount() {
    return SwigContentEngineJNI.Clip_getReferenceCount(swigCPtr, this);
  }

  public String getStreamingUrlH263() {
    return SwigContentEngineJNI.Clip_getStreamingUrlH263(swigCPtr, this);
  }

  public String getStreamingUrlHttp() {
    return SwigContentEngineJNI.Clip_getStreamingUrlHttp(swigCPtr, this);
  }

  public String getStreamingUrlMpeg4() {
    return SwigContentEngineJNI.Clip_getStreamingUrlMpeg4(swigCPtr, this);
  }

  public String getStringId() {
    return SwigContentEngineJNI.Clip_getStringId(swigCPtr, this);
  }

  public String getUploader() {
    return SwigContentEngineJNI.Clip_getUploader(swigCPtr, this);
  }

  public String getUploaderUri() {
    return SwigContentEngineJNI.Clip_getUploaderUri(swigCPtr, this);
  }

  public String getUri(Clip$UriType type) {
    return SwigContentEngineJNI.Clip_getUri(swigCPtr, this, type.swigValue());
  }

  public long getViewCount() {
    return SwigContentEngineJNI.Clip_getViewCount(swigCPtr, this);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public boolean isDownloadable() {
    return SwigContentEngineJNI.Clip_isDownloadable(swigCPtr, this);
  }

  public boolean isEmptyClip() {
    return SwigContentEngineJNI.Clip_isEmptyClip(swigCPtr, this);
  }

  public boolean isFavorite() {
    return SwigContentEngineJNI.Clip_isFavorite(swigCPtr, this);
  }

  public void referenceAdd() {
    SwigContentEngineJNI.Clip_referenceAdd(swigCPtr, this);
  }

  public boolean referenceRemove() {
    return SwigContentEngineJNI.Clip_referenceRemove__SWIG_1(swigCPtr, this);
  }

  /**
   * Passes the playlist vector's native pointer along with the vector itself; a null vector is
   * sent as pointer 0.
   */
  public boolean referenceRemove(VectorPlaylist vectorPlaylist) {
    return SwigContentEngineJNI.Clip_referenceRemove__SWIG_0(swigCPtr, this, VectorPlaylist.getCPtr(vectorPlaylist), vectorPlaylist);
  }

  public void setDownloadedTime(SWIGTYPE_p_time_t arg0) {
    SwigContentEngineJNI.Clip_setDownloadedTime(swigCPtr, this, SWIGTYPE_p_time_t.getCPtr(arg0));
  }

  public void setFavorite(boolean arg0) {
    SwigContentEngineJNI.Clip_setFavorite__SWIG_1(swigCPtr, this, arg0);
  }

  public void setFavorite(boolean arg0, SWIGTYPE_p_time_t arg1) {
    SwigContentEngineJNI.Clip_setFavorite__SWIG_0(swigCPtr, this, arg0, SWIGTYPE_p_time_t.getCPtr(arg1));
  }

  public void setOriginalPlaylist(Playlist arg0) {
    SwigContentEngineJNI.Clip_setOriginalPlaylist(swigCPtr, this, Playlist.getCPtr(arg0), arg0);
  }

}
