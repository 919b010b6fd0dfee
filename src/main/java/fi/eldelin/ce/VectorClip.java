/*
 * Wraps a native vector of Clip objects, addressed by the stored native pointer; this is the list
 * type that notifyPlaylistUpdate passes along.
 */
package fi.eldelin.ce;

public class VectorClip {
  private long cPtr;
  private boolean memOwn;

  protected VectorClip(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }
  protected static long getCPtr(VectorClip obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
  public  VectorClip() {
    this(SwigContentEngineJNI.new_VectorClip__SWIG_0(), true);
  }

  public  VectorClip(long n) {
    this(SwigContentEngineJNI.new_VectorClip__SWIG_1(n), true);
  }

  /**
   * Returned as a long, while get and set take an int index.
   */
  public long size() {
    return SwigContentEngineJNI.VectorClip_size(cPtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorClip_capacity(cPtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorClip_reserve(cPtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorClip_isEmpty(cPtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorClip_clear(cPtr, this);
  }

  /**
   * A null clip is passed as address zero alongside the null reference.
   */
  public void add(Clip x) {
    SwigContentEngineJNI.VectorClip_add(cPtr, this, Clip.getCPtr(x), x);
  }

  public Clip get(int i) {
    long cPtr = SwigContentEngineJNI.VectorClip_get(this.cPtr, this, i);
    // Ownership stays with the native vector, because this wrapper has its own flag off.
    return (cPtr == 0) ? null : new Clip(cPtr, false);
  }

  public void set(int i, Clip val) {
    SwigContentEngineJNI.VectorClip_set(cPtr, this, i, Clip.getCPtr(val), val);
  }

  /**
   * Frees the native vector only if this wrapper was created or given it with ownership; either
   * way the address becomes zero.
   */
  public synchronized void delete() {
    if (cPtr != 0 && memOwn) {
      memOwn = false;
      SwigContentEngineJNI.delete_VectorClip(cPtr);
    }
    cPtr = 0;
  }

  public boolean equals(Object obj) {
      if (this == obj)
          return true;
      if (obj instanceof VectorClip) {
        return ((VectorClip)obj).cPtr == this.cPtr;
      }
      return false;
    }

  public int hashCode() {
    // The int cast keeps the low 32 bits of the address.
    return (int)cPtr;
  }

  protected void finalize() {
    delete();
  }

}
