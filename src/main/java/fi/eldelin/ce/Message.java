/*
 * Owning Java handle over a native message holding a message text and a response text, each read
 * and written through the native bridge.
 */
package fi.eldelin.ce;

public class Message {
  private long cPtr;
  /**
   * Protected, unlike the other wrappers, so subclasses can read or change whether this object
   * frees the native message.
   */
  protected boolean ownsMemory;
  protected Message(long cPtr, boolean ownsMemory)
  {
    this.ownsMemory = ownsMemory;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(Message obj)
  {
    return (obj == null) ? 0 : obj.cPtr;
  }

public Message() {
	  this(SwigContentEngineJNI.new_Message__SWIG_0(), true);
}

public Message(String msg) {
	  // Creates the native message with the given text and owns it.
	  this(SwigContentEngineJNI.new_Message__SWIG_1(msg), true);
}

public synchronized void delete() {
  if (cPtr != 0 && ownsMemory)
  {
      ownsMemory = false;
      SwigContentEngineJNI.delete_Message(cPtr);
    }
    cPtr = 0;
}

@Override
public boolean equals(Object obj)
{
  return 
    obj instanceof Message && ( ((Message)obj).cPtr == this.cPtr );
}

@Override
protected void finalize()
{
  delete();
}

public String getMessage() {
	  return SwigContentEngineJNI.Message_getMessage(cPtr, this);
}

public String getResponse() {
	  // The response is stored natively and is separate from the message text.
	  return SwigContentEngineJNI.Message_getResponse(cPtr, this);
}

@Override
public int hashCode()
{
  return (int)cPtr;
}

public void setMessage(String message) {
	  SwigContentEngineJNI.Message_setMessage(cPtr, this, message);
}

public void setResponse(String response) {
	  SwigContentEngineJNI.Message_setResponse(cPtr, this, response);
}

}
