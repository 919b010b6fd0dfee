/*
 * Wraps a native list of Playlist objects addressed by swigCPtr. Every method passes that pointer
 * and this wrapper to SwigContentEngineJNI. Wrappers made by the public constructors own their
 * list, while the protected constructor lets the caller choose.
 */
package fi.eldelin.ce;

public class VectorPlaylist {
  private long swigCPtr;
  private boolean swigCMemOwn;

  protected VectorPlaylist(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VectorPlaylist obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Freeing needs both a live pointer and ownership. Either way swigCPtr ends at 0, so later
    // calls pass a zero pointer.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_VectorPlaylist(swigCPtr);
    }
    swigCPtr = 0;
  }

  public VectorPlaylist() {
    this(SwigContentEngineJNI.new_VectorPlaylist__SWIG_0(), true);
  }

  public VectorPlaylist(long n) {
    // Passes n to the native constructor and takes ownership, so delete() or finalization will
    // free the result.
    this(SwigContentEngineJNI.new_VectorPlaylist__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorPlaylist_size(swigCPtr, this);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorPlaylist_isEmpty(swigCPtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorPlaylist_clear(swigCPtr, this);
  }

  public void add(Playlist x) {
    // Playlist.getCPtr turns a null argument into pointer 0.
    SwigContentEngineJNI.VectorPlaylist_add(swigCPtr, this, Playlist.getCPtr(x), x);
  }

  public Playlist get(int i) {
    long cPtr = SwigContentEngineJNI.VectorPlaylist_get(swigCPtr, this, i);
    // A zero pointer returns null instead of a wrapper.
    return (cPtr == 0) ? null : new Playlist(cPtr, false);
  }

  public void set(int i, Playlist val) {
    SwigContentEngineJNI.VectorPlaylist_set(swigCPtr, this, i, Playlist.getCPtr(val), val);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorPlaylist_reserve(swigCPtr, this, n);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorPlaylist_capacity(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorPlaylist)
      equal = (((VectorPlaylist)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
