/*
 * Wraps a native MessagePostStatus object behind a JNI pointer. The class keeps its own derived
 * pointer and hands the upcast pointer to the Message base. Accessors forward the derived pointer
 * to SwigContentEngineJNI. delete frees the native object only when it is owned, then lets the
 * base clear its state.
 */
package fi.eldelin.ce;

public class MessagePostStatus extends Message {
  private long cPtr;

  protected MessagePostStatus(long cPtr, boolean cMemoryOwn) {
    // The base gets the Message view of the pointer, while cPtr keeps the derived one that every
    // call in this class uses.
    super(SwigContentEngineJNI.SWIGMessagePostStatusUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  protected static long getCPtr(MessagePostStatus obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete()
  {
    if(cPtr != 0)
    {
      if(ownsMemory)
      {
        ownsMemory = false;
        SwigContentEngineJNI.delete_MessagePostStatus(cPtr);
      }
      cPtr = 0;
    }
    super.delete();
  }

  public AvContent getAvContent() {
    long cPtr2 = SwigContentEngineJNI.MessagePostStatus_getAvContent(cPtr, this);
    // The AvContent wrapper is built without ownership, so deleting it never frees the native
    // content; a zero pointer comes back as null.
    return (cPtr2 != 0) ? (new AvContent(cPtr2, false)) : null;
  }

  public void setAvContent(AvContent content) {
    SwigContentEngineJNI.MessagePostStatus_setAvContent(cPtr, this, AvContent.getCPtr(content), content);
  }

  public MessagePostStatus() {
    this(SwigContentEngineJNI.new_MessagePostStatus__SWIG_0(), true);
  }

  public MessagePostStatus(String content) {
    this(SwigContentEngineJNI.new_MessagePostStatus__SWIG_1(content), true);
  }


    public boolean equals(Object obj) {
        boolean equal = false;
        if(obj instanceof MessagePostStatus) {
            equal = ((MessagePostStatus)obj).cPtr == this.cPtr;
        }
        return equal;
    }

    public int hashCode() {
        return (int)cPtr;
    }

}
