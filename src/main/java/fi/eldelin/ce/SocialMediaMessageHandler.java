/*
 * Wraps a native message-handler object behind a long handle and forwards each call to
 * SwigContentEngineJNI with that handle and this wrapper. The owned flag decides whether delete
 * frees the native object. After delete the handle is 0, and any later call passes 0.
 */
package fi.eldelin.ce;

public class SocialMediaMessageHandler {
  private long nativePointer;
  private boolean owned;

  protected SocialMediaMessageHandler(long InCPtr, boolean InMemoryOwn) {
    owned = InMemoryOwn;
    nativePointer = InCPtr;
  }

  protected static long getCPtr(SocialMediaMessageHandler Ob) {
    // A null wrapper maps to handle 0, which is what the native calls then receive for that
    // argument.
    return (Ob == null) ? 0 : Ob.nativePointer;
  }

  public boolean NotifyParent() {
    return SwigContentEngineJNI.SocialMediaMessageHandler_NotifyParent(nativePointer, this);
  }

  public boolean hasParentNotificationData() {
    return SwigContentEngineJNI.SocialMediaMessageHandler_hasParentNotificationData(nativePointer, this);
  }

  /**
   * Clearing owned before the native delete, then zeroing the handle, makes repeat calls
   * (including the one from finalize) do nothing; a non-owning wrapper only forgets its handle.
   */
  public synchronized void delete() {
    if (nativePointer != 0) {
      if (owned) {
        owned = false;
        SwigContentEngineJNI.delete_SocialMediaMessageHandler(nativePointer);
      }
      nativePointer = 0;
    }
  }

  @Override
  public boolean equals(Object PluginSource) {
    return (PluginSource instanceof SocialMediaMessageHandler) &&
        (((SocialMediaMessageHandler)PluginSource).nativePointer == nativePointer);
  }

  @Override
  protected void finalize() {
        delete();
  }

  @Override
  public int hashCode() {
    // Only the low 32 bits are kept, so handles 0x100000010 and 0x10 both hash to 16; equals still
    // compares the full value.
    return (int) nativePointer;
  }

  public Message parseErrors(String AResponse, String RequestURL) {
    long cPtr = SwigContentEngineJNI.SocialMediaMessageHandler_parseErrors(nativePointer, this, AResponse, RequestURL);
    // The Message wrapper is built with ownership false, so deleting it from Java never frees the
    // native message; a 0 result gives null.
    return (cPtr == 0) ? null : new Message(cPtr, false);
  }

  public Message parseResponse(String AResponse, String RequestURL) {
    long cPtr = SwigContentEngineJNI.SocialMediaMessageHandler_parseResponse(nativePointer, this, AResponse, RequestURL);
    return (cPtr == 0) ? null : new Message(cPtr, false);
  }

  public void sendMessageToListeners(Message MessageObject, SWIGTYPE_p_std__vectorT_SocialMediaPluginListener_p_t ListenersCopy) {
    SwigContentEngineJNI.SocialMediaMessageHandler_sendMessageToListeners(nativePointer, this, Message.getCPtr(MessageObject), MessageObject, SWIGTYPE_p_std__vectorT_SocialMediaPluginListener_p_t.getCPtr(ListenersCopy));
  }

}
