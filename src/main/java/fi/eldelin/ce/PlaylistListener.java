/*
 * Listener for playlist events. The two notify methods forward directly to SwigContentEngineJNI
 * with this wrapper's handle and the playlist's handle. The public constructor creates and
 * connects a new owned handle, and the ownership methods decide whether delete frees it.
 */
package fi.eldelin.ce;

public class PlaylistListener {
  private long swigCPtr;
  private boolean swigCMemOwn;
  
  protected PlaylistListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(PlaylistListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_PlaylistListener(swigCPtr);
    }
    swigCPtr = 0;
  }
  
  public void notifyPlaylistError(Playlist playlist, String error, int code) {
    // Unlike PlayerListener, this does not branch on runtime class; every instance uses the same
    // entry point.
    SwigContentEngineJNI.PlaylistListener_notifyPlaylistError(swigCPtr, this, Playlist.getCPtr(playlist), playlist, error, code);
  }
  
  public void notifyPlaylistUpdated(Playlist playlist) {
    SwigContentEngineJNI.PlaylistListener_notifyPlaylistUpdated(swigCPtr, this, Playlist.getCPtr(playlist), playlist);
  }
  
  public boolean equals(Object obj) {
    return (obj instanceof PlaylistListener) && (((PlaylistListener) obj).swigCPtr == swigCPtr);
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public PlaylistListener() {
    this(SwigContentEngineJNI.new_PlaylistListener(), true);
    // Connects only after this(...) has stored the new handle and an ownership flag of true, both
    // of which it passes on.
    SwigContentEngineJNI.PlaylistListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SwigContentEngineJNI.PlaylistListener_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SwigContentEngineJNI.PlaylistListener_change_ownership(this, swigCPtr, true);
  }
  
  protected void swigDirectorDisconnect() {
    // The flag is cleared first so that delete zeroes the handle without freeing it.
    swigCMemOwn = false;
    delete();
  }
  
}
