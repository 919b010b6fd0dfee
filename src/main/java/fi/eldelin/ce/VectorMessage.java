/*
 * Wraps a native vector of Message objects; the stored address and an ownership flag are the only
 * state, and every operation runs on the native side.
 */
package fi.eldelin.ce;

public class VectorMessage {
  private long cPtr;
  /**
   * Set by the public constructors; a wrapper made with false never frees the vector.
   */
  private boolean memOwn;

  protected VectorMessage(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }
  protected static long getCPtr(VectorMessage obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }
  public  VectorMessage() {
    this(SwigContentEngineJNI.new_VectorMessage__SWIG_0(), true);
  }

  public  VectorMessage(long n) {
    this(SwigContentEngineJNI.new_VectorMessage__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorMessage_size(cPtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorMessage_capacity(cPtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorMessage_reserve(cPtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorMessage_isEmpty(cPtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorMessage_clear(cPtr, this);
  }

  /**
   * Passes the message's native address, or zero for null, together with the wrapper.
   */
  public void add(Message x) {
    SwigContentEngineJNI.VectorMessage_add(cPtr, this, Message.getCPtr(x), x);
  }

  public Message get(int i) {
    // Uses this.cPtr because the local variable of the same name holds the element address.
    long cPtr = SwigContentEngineJNI.VectorMessage_get(this.cPtr, this, i);
    return (cPtr == 0) ? null : new Message(cPtr, false);
  }

  public void set(int i, Message val) {
    SwigContentEngineJNI.VectorMessage_set(cPtr, this, i, Message.getCPtr(val), val);
  }

  /**
   * Clears ownership first, so the finalizer after an explicit delete finds nothing to free.
   */
  public synchronized void delete() {
    if (cPtr != 0 && memOwn) {
      memOwn = false;
      SwigContentEngineJNI.delete_VectorMessage(cPtr);
    }
    cPtr = 0;
  }

  public boolean equals(Object obj) {
      if (this == obj)
          return true;
      if (obj instanceof VectorMessage) {
        return ((VectorMessage)obj).cPtr == this.cPtr;
      }
      return false;
    }

  public int hashCode() {
    // An address of 0x200000008 hashes to 8.
    return (int)cPtr;
  }

  protected void finalize() {
    delete();
  }

}
