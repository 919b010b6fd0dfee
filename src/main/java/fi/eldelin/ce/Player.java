/*
 * Wraps a player object held as a long handle, forwarding each instance call to
 * SwigContentEngineJNI with that handle and this wrapper. Static factories and queries take an
 * AvContent and turn a zero handle into null, while PlayerType maps integer codes from the same
 * class to fixed constants. The handle and an ownership flag are the shared state: delete, called
 * directly or from finalize, releases the handle at most once and then zeroes it, so later calls
 * pass zero.
 */
package fi.eldelin.ce;

public class Player {
  /**
   * Handle for the wrapped object; zero once delete has run.
   */
  private long swigCPtr;
  /**
   * True only when this wrapper must free the handle; delete clears it before freeing, so a second
   * call frees nothing.
   */
  private boolean swigCMemOwn;
  
  protected Player(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Returns 0 for null, which lets static calls pass an absent argument as a zero handle.
   */
  protected static long getCPtr(Player obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized so that a direct call racing finalize cannot pass the same handle to
   * delete_Player twice; wrappers built with the flag false only have their handle zeroed.
   */
  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_Player(swigCPtr);
    }
    swigCPtr = 0;
  }
  
  public static Player createPlayer(AvContent content, SWIGTYPE_p_void player_arguments, PlayerListener listener) {
    long cPtr = SwigContentEngineJNI.Player_createPlayer(AvContent.getCPtr(content), content, SWIGTYPE_p_void.getCPtr(player_arguments), PlayerListener.getCPtr(listener), listener);
    // A zero handle means no player was made; the wrapper is built with the ownership flag false,
    // so its delete never frees the handle.
    return (cPtr == 0) ? null : new Player(cPtr, false);
  }
  
  public static PlayerType getPlayerType(AvContent content) {
    // The returned code goes through PlayerType.swigToEnum, which throws IllegalArgumentException
    // for a code matching none of the four constants.
    return PlayerType.swigToEnum(SwigContentEngineJNI.Player_getPlayerType(AvContent.getCPtr(content), content));
  }
  
  public static long getStreamingFormatSupport() {
    return SwigContentEngineJNI.Player_getStreamingFormatSupport();
  }
  
  public static long getStreamingTransportSupport() {
    return SwigContentEngineJNI.Player_getStreamingTransportSupport();
  }
  
  public long bytesLoaded() {
    return SwigContentEngineJNI.Player_bytesLoaded(swigCPtr, this);
  }
  
  public long bytesStart() {
    return SwigContentEngineJNI.Player_bytesStart(swigCPtr, this);
  }
  
  public long bytesTotal() {
    return SwigContentEngineJNI.Player_bytesTotal(swigCPtr, this);
  }
  
  public void drag(long skip_ms) {
    SwigContentEngineJNI.Player_drag(swigCPtr, this, skip_ms);
  }
  
  /**
   * Equality is by handle, so two wrappers of the same object are equal, and any two deleted
   * wrappers are equal because both handles are zero.
   */
  public boolean equals(Object obj) {
    return (obj instanceof Player) && (((Player) obj).swigCPtr == swigCPtr);
  }
  
  public VectorStr getAudioLanguages() {
    return new VectorStr(SwigContentEngineJNI.Player_getAudioLanguages(swigCPtr, this), true);
  }
  
  public long getBufferBegin() {
    return SwigContentEngineJNI.Player_getBufferBegin(swigCPtr, this);
  }
  
  public long getBufferEnd() {
    return SwigContentEngineJNI.Player_getBufferEnd(swigCPtr, this);
  }
  
  public Canvas getCanvas() {
    long cPtr = SwigContentEngineJNI.Player_getCanvas(swigCPtr, this);
    // Same rule as createPlayer: null for a zero handle, otherwise a wrapper that does not own the
    // canvas.
    return (cPtr == 0) ? null : new Canvas(cPtr, false);
  }
  
  public long getCurrentPos() {
    return SwigContentEngineJNI.Player_getCurrentPos(swigCPtr, this);
  }
  
  public long getDuration() {
    return SwigContentEngineJNI.Player_getDuration(swigCPtr, this);
  }
  
  public double getProgressRatio() {
    return SwigContentEngineJNI.Player_getProgressRatio(swigCPtr, this);
  }
  
  public PlayerType getType() {
    return PlayerType.swigToEnum(SwigContentEngineJNI.Player_getType(swigCPtr, this));
  }
  
  public short getVolume() {
    return SwigContentEngineJNI.Player_getVolume(swigCPtr, this);
  }
  
  public int hashCode() {
    // Keeps the low 32 bits of the handle, so equal handles give equal hashes; for example
    // 0x100000005 hashes to 5.
    return (int)swigCPtr;
  }
  
  public boolean isMuted() {
    return SwigContentEngineJNI.Player_isMuted(swigCPtr, this);
  }
  
  public boolean pause(boolean pause) {
    return SwigContentEngineJNI.Player_pause(swigCPtr, this, pause);
  }
  
  public boolean play() {
    return SwigContentEngineJNI.Player_play(swigCPtr, this);
  }
  
  public void seek(long position_ms) {
    SwigContentEngineJNI.Player_seek(swigCPtr, this, position_ms);
  }
  
  public void setCanvas(Canvas canvas) {
    SwigContentEngineJNI.Player_setCanvas(swigCPtr, this, Canvas.getCPtr(canvas), canvas);
  }
  
  public boolean setMute(boolean mute) {
    return SwigContentEngineJNI.Player_setMute(swigCPtr, this, mute);
  }
  
  public boolean setSize(long width, long height) {
    return SwigContentEngineJNI.Player_setSize(swigCPtr, this, width, height);
  }
  
  public boolean setVolume(short volume) {
    return SwigContentEngineJNI.Player_setVolume(swigCPtr, this, volume);
  }
  
  public boolean start(boolean autoplay) {
    return SwigContentEngineJNI.Player_start(swigCPtr, this, autoplay);
  }
  
  public boolean stop() {
    return SwigContentEngineJNI.Player_stop(swigCPtr, this);
  }
  
  public static final class PlayerType {
    /**
     * Only this constant takes its code from SwigContentEngineJNI; each later constant is one
     * higher, so if it is 3 the others are 4, 5 and 6.
     */
    public final static PlayerType PLAYER_TYPE_CANVAS = new PlayerType("PLAYER_TYPE_CANVAS", SwigContentEngineJNI.Player_PLAYER_TYPE_CANVAS_get());
    public final static PlayerType PLAYER_TYPE_EXTERNAL = new PlayerType("PLAYER_TYPE_EXTERNAL");
    public final static PlayerType PLAYER_TYPE_WEB = new PlayerType("PLAYER_TYPE_WEB");
    public final static PlayerType PLAYER_TYPE_STREAM = new PlayerType("PLAYER_TYPE_STREAM");
    
    public final int swigValue() {
      return swigValue;
    }
    
    public final String toString() {
      return swigName;
    }
    
    public static PlayerType swigToEnum(int swigValue) {
      // Fast path when the code equals its index in swigValues; otherwise a linear scan. With
      // codes 3 to 6, code 4 skips the fast path (4 is past the last index, 3) and the scan
      // returns PLAYER_TYPE_EXTERNAL.
      if(swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for(int i = 0; i < swigValues.length; i++)
        if(swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + PlayerType.class + " with value " + swigValue);
    }
    
    private PlayerType(String swigName) {
      this.swigName = swigName;
      // Takes the next code from swigNext, so declaration order fixes the codes.
      this.swigValue = swigNext++;
    }
    
    private PlayerType(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      // Sets the counter so constants declared after this one continue from swigValue+1.
      swigNext = swigValue+1;
    }
    
    private PlayerType(String swigName, PlayerType swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }
    
    /**
     * Listed in declaration order so that, when codes start at 0, each constant's index equals its
     * code and swigToEnum's fast path hits.
     */
    private static PlayerType[] swigValues = { PLAYER_TYPE_CANVAS, PLAYER_TYPE_EXTERNAL, PLAYER_TYPE_WEB, PLAYER_TYPE_STREAM };
    /**
     * Static initializers run in textual order, so this reset happens after all four constants are
     * built and does not change their codes.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }
  
}
