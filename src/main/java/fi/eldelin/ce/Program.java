/*
 * Wraps a native program, which is a kind of AvContent, with accessors for title, description,
 * start and end times, genres, service, and reminder, favorite and recording flags. It keeps its
 * own native address alongside the upcast address given to AvContent, and uses its own address for
 * every program-specific native call. Times come both as strings and as time_t wrappers. Genres
 * and stream type are converted into a VectorStr and an enum constant.
 */
package fi.eldelin.ce;

public class Program extends AvContent {
  private long cPtr;

  public Program(long serviceRef, Plugin origin) {
    // Creates a native program that this wrapper owns; a null origin is passed as address 0.
    this(SwigContentEngineJNI.new_Program(serviceRef, Plugin.getCPtr(origin), origin), true);
  }

  protected Program(long cPtr, boolean cMemoryOwn) {
    // The base class receives the address converted by SWIGProgramUpcast, while this class keeps
    // the unconverted one for its own calls.
    super(SwigContentEngineJNI.SWIGProgramUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  protected static long getCPtr(Program obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public boolean __eq__(Program rhs) {
    // The comparison is done natively; a null rhs is passed as address 0.
    return SwigContentEngineJNI.Program___eq__(cPtr, this, Program.getCPtr(rhs), rhs);
  }

  public boolean __lt__(Program rhs) {
    return SwigContentEngineJNI.Program___lt__(cPtr, this, Program.getCPtr(rhs), rhs);
  }

  public boolean addReminder() {
    return SwigContentEngineJNI.Program_addReminder(cPtr, this);
  }

  public synchronized void delete() {
    // Uses the ownership flag inherited from AvContent, clearing it before freeing so the native
    // program is deleted at most once. It then zeroes this class's address and calls the base
    // delete as well.
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn=false;
        SwigContentEngineJNI.delete_Program(cPtr);
      }
      cPtr=0;
    }
    super.delete();
  }

  public boolean equals(Object other) {
    // Equality and hashCode use only this class's native address, with hashCode truncated to 32
    // bits.
    return other instanceof Program && ((Program)other).cPtr == this.cPtr;
  }

  protected void finalize() {
    delete();
  }

  public String getDescription() {
    return SwigContentEngineJNI.Program_getDescription(cPtr, this);
  }

  public String getEndTime() {
    return SwigContentEngineJNI.Program_getEndTime(cPtr, this);
  }

  public SWIGTYPE_p_time_t getEndTimeT() {
    // Returns an owned wrapper, so deleting it frees the native time value.
    return new SWIGTYPE_p_time_t(SwigContentEngineJNI.Program_getEndTimeT(cPtr, this), true);
  }

  public VectorStr getGenres() {
    // Returns an owned vector, so deleting it frees the native genre list.
    return new VectorStr(SwigContentEngineJNI.Program_getGenres(cPtr, this), true);
  }

  public Service getService() {
    long cPtr2 = SwigContentEngineJNI.Program_getService(cPtr, this);
    // Returns null for a zero address; the Service wrapper is not owned and deleting it leaves the
    // native service alone.
    return (cPtr2 == 0) ? null : new Service(cPtr2, false);
  }

  public String getStartTime() {
    return SwigContentEngineJNI.Program_getStartTime(cPtr, this);
  }

  public SWIGTYPE_p_time_t getStartTimeT() {
    return new SWIGTYPE_p_time_t(SwigContentEngineJNI.Program_getStartTimeT(cPtr, this), true);
  }

  public AvContent$StreamType getStreamType() {
    // Throws IllegalArgumentException if the native stream code matches no constant.
    return AvContent$StreamType.swigToEnum(SwigContentEngineJNI.Program_getStreamType(cPtr, this));
  }

  public String getTitle() {
    return SwigContentEngineJNI.Program_getTitle(cPtr, this);
  }

  public boolean hasReminder() {
    return SwigContentEngineJNI.Program_hasReminder(cPtr, this);
  }

  public int hashCode() {
    return (int)cPtr;
  }

  public boolean isFavorite() {
    return SwigContentEngineJNI.Program_isFavorite(cPtr, this);
  }

  public boolean isScheduledForRecording() {
    return SwigContentEngineJNI.Program_isScheduledForRecording(cPtr, this);
  }

  public void remind() {
    SwigContentEngineJNI.Program_remind(cPtr, this);
  }

  public void setDescription(String description) {
    SwigContentEngineJNI.Program_setDescription(cPtr, this, description);
  }

  public void setEndTime(String endTime) {
    SwigContentEngineJNI.Program_setEndTime(cPtr, this, endTime);
  }

  public void setFavorite(boolean favorite) {
    // This one-argument overload calls native overload SWIG_1, and the two-argument form calls
    // SWIG_0.
    SwigContentEngineJNI.Program_setFavorite__SWIG_1(cPtr, this, favorite);
  }

  public void setFavorite(boolean favorite, SWIGTYPE_p_time_t forceTime) {
    // forceTime is passed as its address, or 0 when null.
    SwigContentEngineJNI.Program_setFavorite__SWIG_0(cPtr, this, favorite, SWIGTYPE_p_time_t.getCPtr(forceTime));
  }

  public boolean setReminder(boolean enabled) {
    return SwigContentEngineJNI.Program_setReminder(cPtr, this, enabled);
  }

  public void setScheduledForRecording(boolean scheduledForRecording) {
    SwigContentEngineJNI.Program_setScheduledForRecording(cPtr, this, scheduledForRecording);
  }

  public void setStartTime(String startTime) {
    SwigContentEngineJNI.Program_setStartTime(cPtr, this, startTime);
  }

  public void setTitle(String title) {
    SwigContentEngineJNI.Program_setTitle(cPtr, this, title);
  }

}
