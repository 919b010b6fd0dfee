/*
 * Listener object whose eight event methods each forward to SwigContentEngineJNI, choosing one of
 * two entry points by the wrapper's exact runtime class. The public constructor allocates a new
 * handle owned by this wrapper and connects it through PlayerListener_director_connect. The
 * ownership methods then move the duty of freeing the handle between this wrapper and the other
 * side.
 */
package fi.eldelin.ce;

public class PlayerListener {
  /**
   * Handle of the listener object; zero after delete.
   */
  private long swigCPtr;
  private boolean swigCMemOwn;
  
  protected PlayerListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(PlayerListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_PlayerListener(swigCPtr);
    }
    swigCPtr = 0;
  }
  
  public void pictureReceived(FFPic picture) {
    // The test is on the exact class, so an instance of any subclass, even one that does not
    // override this method, takes the SwigExplicitPlayerListener entry point.
    if(getClass() == PlayerListener.class) SwigContentEngineJNI.PlayerListener_pictureReceived(swigCPtr, this, FFPic.getCPtr(picture), picture); else SwigContentEngineJNI.PlayerListener_pictureReceivedSwigExplicitPlayerListener(swigCPtr, this, FFPic.getCPtr(picture), picture);
  }
  
  public void playerBlocked() {
    if(getClass() == PlayerListener.class) SwigContentEngineJNI.PlayerListener_playerBlocked(swigCPtr, this); else SwigContentEngineJNI.PlayerListener_playerBlockedSwigExplicitPlayerListener(swigCPtr, this);
  }
  
  public void playerBuffering() {
    if(getClass() == PlayerListener.class) SwigContentEngineJNI.PlayerListener_playerBuffering(swigCPtr, this); else SwigContentEngineJNI.PlayerListener_playerBufferingSwigExplicitPlayerListener(swigCPtr, this);
  }
  
  public void playerError() {
    if(getClass() == PlayerListener.class) SwigContentEngineJNI.PlayerListener_playerError(swigCPtr, this); else SwigContentEngineJNI.PlayerListener_playerErrorSwigExplicitPlayerListener(swigCPtr, this);
  }
  
  public void playerPlaying() {
    if(getClass() == PlayerListener.class) SwigContentEngineJNI.PlayerListener_playerPlaying(swigCPtr, this); else SwigContentEngineJNI.PlayerListener_playerPlayingSwigExplicitPlayerListener(swigCPtr, this);
  }
  
  public void playerStarted() {
    if(getClass() == PlayerListener.class) SwigContentEngineJNI.PlayerListener_playerStarted(swigCPtr, this); else SwigContentEngineJNI.PlayerListener_playerStartedSwigExplicitPlayerListener(swigCPtr, this);
  }
  
  public void playerStopped() {
    if(getClass() == PlayerListener.class) SwigContentEngineJNI.PlayerListener_playerStopped(swigCPtr, this); else SwigContentEngineJNI.PlayerListener_playerStoppedSwigExplicitPlayerListener(swigCPtr, this);
  }
  
  public void playerUnblocked() {
    if(getClass() == PlayerListener.class) SwigContentEngineJNI.PlayerListener_playerUnblocked(swigCPtr, this); else SwigContentEngineJNI.PlayerListener_playerUnblockedSwigExplicitPlayerListener(swigCPtr, this);
  }
  
  public boolean equals(Object obj) {
    return (obj instanceof PlayerListener) && (((PlayerListener) obj).swigCPtr == swigCPtr);
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public PlayerListener() {
    // Built with ownership true, so delete will free this handle unless ownership is released
    // first.
    this(SwigContentEngineJNI.new_PlayerListener(), true);
    // Runs after this(...) has stored the handle and flag, since it receives both.
    SwigContentEngineJNI.PlayerListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
  public void swigReleaseOwnership() {
    // With the flag false, a later delete or finalize only zeroes the handle and does not call
    // delete_PlayerListener.
    swigCMemOwn = false;
    SwigContentEngineJNI.PlayerListener_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SwigContentEngineJNI.PlayerListener_change_ownership(this, swigCPtr, true);
  }
  
  protected void swigDirectorDisconnect() {
    // Clearing the flag first makes the following delete just zero the handle instead of freeing
    // it.
    swigCMemOwn = false;
    delete();
  }
  
}
