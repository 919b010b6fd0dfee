/*
 * Wraps a native downloadable resource and reports its type, URL, local path, cache policy, data,
 * progress and download state on demand through JNI. A load starts with one of the load overloads,
 * which take a cache policy, an optional listener that receives callbacks and an id to match
 * callbacks to requests. Downloads can then be paused, resumed or cancelled, and the stored copy
 * removed with deleteResource. The type, cache-policy and state codes are read once from the
 * native library when the class initialises, so getType, getCachePolicy and getDownloadState
 * results are meant to be compared against these constants rather than literal numbers.
 */
package fi.eldelin.ce;

public class Resource {
  private long cPointer;
  private boolean ownsMemory;

  protected Resource(long cPointer, boolean ownsMemory) {
    this.ownsMemory = ownsMemory;
    this.cPointer = cPointer;
  }

  protected static long getCPtr(Resource obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }

  /**
   * Read from the native library at class initialisation, so the native library must be loaded
   * before this class is first touched.
   */
  public static final int thumbnailType = SwigContentEngineJNI.Resource_THUMBNAIL_get();
  public static final int previewType = SwigContentEngineJNI.Resource_PREVIEW_get();
  public static final int videoType = SwigContentEngineJNI.Resource_VIDEO_get();
  public static final int cachePolicyPersistent = SwigContentEngineJNI.Resource_CACHE_POLICY_PERSISTENT_get();
  public static final int stateNotDownloaded = SwigContentEngineJNI.Resource_RC_NOT_DOWNLOADED_get();
  public static final int stateDownloading = SwigContentEngineJNI.Resource_RC_DOWNLOADING_get();
  public static final int stateDownloaded = SwigContentEngineJNI.Resource_RC_DOWNLOADED_get();
  /**
   * Non-public codes: the disk and memory cache policies and the other type are read from native
   * but not exposed here.
   */
  private static int cachePolicyDisk = SwigContentEngineJNI.Resource_CACHE_POLICY_DISK_get();

  private static int cachePolicyMemory = SwigContentEngineJNI.Resource_CACHE_POLICY_MEMORY_get();

  private static int otherType = SwigContentEngineJNI.Resource_OTHER_get();

  public int getType() {
    return SwigContentEngineJNI.Resource_getType(cPointer, this);
  }

  public String getUrl() {
    return SwigContentEngineJNI.Resource_getUrl(cPointer, this);
  }

  public String getPath() {
    return SwigContentEngineJNI.Resource_getPath(cPointer, this);
  }

  public int getCachePolicy() {
    return SwigContentEngineJNI.Resource_getCachePolicy(cPointer, this);
  }

  public String getData() {
    return SwigContentEngineJNI.Resource_getData(cPointer, this);
  }

  public int getProgress() {
    return SwigContentEngineJNI.Resource_getProgress(cPointer, this);
  }

  public int getDownloadState() {
    return SwigContentEngineJNI.Resource_getDownloadState(cPointer, this);
  }

  /**
   * A static setting that applies to the native side as a whole, not to one resource, and should
   * be set before loads that write to disk.
   */
  public static void setWorkingDirectory(String path) {
    SwigContentEngineJNI.Resource_setWorkingDirectory(path);
  }

  /**
   * The listener goes across as both its address and the Java object; a null listener passes
   * address 0, so the load runs without callbacks.
   */
  public boolean load(int policy, ResourceListener listener, int id, String url) {
    return SwigContentEngineJNI.Resource_load__SWIG_0(cPointer, this, policy, ResourceListener.getCPtr(listener), listener, id, url);
  }

  /**
   * Same as the other load but also passes ignore_cache to the native side.
   */
  public boolean load(int policy, ResourceListener listener, int id, boolean ignore_cache, String url) {
    return SwigContentEngineJNI.Resource_load__SWIG_1(cPointer, this, policy, ResourceListener.getCPtr(listener), listener, id, ignore_cache, url);
  }

  /**
   * Overload with no listener argument; the other overload passes a specific listener's address.
   */
  public boolean cancel() {
    return SwigContentEngineJNI.Resource_cancel__SWIG_0(cPointer, this);
  }

  public boolean cancel(ResourceListener listener) {
    return SwigContentEngineJNI.Resource_cancel__SWIG_1(cPointer, this, ResourceListener.getCPtr(listener), listener);
  }

  /**
   * Variant that also hands the native side a vector of playlists; the no-argument form below
   * passes none.
   */
  public void deleteResource(VectorPlaylist playlists) {
    SwigContentEngineJNI.Resource_deleteResource__SWIG_0(cPointer, this, VectorPlaylist.getCPtr(playlists), playlists);
  }

  public void deleteResource() {
    SwigContentEngineJNI.Resource_deleteResource__SWIG_1(cPointer, this);
  }

  public boolean isLoaded() {
    return SwigContentEngineJNI.Resource_isLoaded(cPointer, this);
  }

  public void pause() {
    SwigContentEngineJNI.Resource_pause(cPointer, this);
  }

  public void resume() {
    SwigContentEngineJNI.Resource_resume(cPointer, this);
  }

  public boolean isPaused() {
    return SwigContentEngineJNI.Resource_isPaused(cPointer, this);
  }

  /**
   * Same ownership rule as Reminder.delete: an owning wrapper throws after clearing its flag, and
   * a non-owning one only zeroes the address; there is no finalize here.
   */
  public synchronized void delete() {
    if (cPointer != 0) {
      if (ownsMemory) {
        ownsMemory = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      cPointer = 0;
    }
  }

  /**
   * Compares native addresses, matching hashCode, which keeps the low 32 bits of the same address.
   */
  public boolean equals(Object obj) {
    return obj instanceof Resource && ((Resource)obj).cPointer == this.cPointer;
  }

  public int hashCode() {
    return (int)cPointer;
  }
}
