/*
 * Exposes a native social-media plugin to Java: login and logout, user details, posting statuses,
 * comments and recommendations, and fetching messages and recommendations. Each method forwards
 * this type's own handle to SwigContentEngineJNI. The constructor gives Plugin the upcast handle
 * and keeps the original for its own calls, so the two classes hold separate views of one native
 * object. delete frees this type's native object first and then lets Plugin.delete run.
 */
package fi.eldelin.ce;

public class SocialMediaPlugin extends Plugin {
  private long nativePointer;

  protected SocialMediaPlugin(long InCPtr, boolean InMemoryOwn) {
    // Plugin receives the pointer converted to its base-class view, while nativePointer keeps the
    // pointer for this type; every call in this class uses the latter.
    super(SwigContentEngineJNI.SWIGSocialMediaPluginUpcast(InCPtr), InMemoryOwn);
    nativePointer = InCPtr;
  }

  protected static long getCPtr(SocialMediaPlugin Ob) {
    return (Ob == null) ? 0 : Ob.nativePointer;
  }

  public void addSocialMediaPluginListener(SocialMediaPluginListener Listener) {
    // The listener is passed both as a handle and as the Java object; a null listener reaches the
    // native side as handle 0.
    SwigContentEngineJNI.SocialMediaPlugin_addSocialMediaPluginListener(nativePointer, this, SocialMediaPluginListener.getCPtr(Listener), Listener);
  }

  /**
   * \brief Configuration of the plugin with input parameters; Returns true if the plugin was configured successfully
   */
  @Override
  public boolean configure(SWIGTYPE_p_CeProperties Params) {
    // Params is passed only by handle, with no Java object alongside, so a null Params arrives
    // natively as 0.
    return SwigContentEngineJNI.SocialMediaPlugin_configure(nativePointer, this, SWIGTYPE_p_CeProperties.getCPtr(Params));
  }

  @Override
  public synchronized void delete() {
    // The owned flag is not declared here, so it is inherited. It is cleared before the native
    // delete, so it is already false when super.delete runs. A second call finds the handle at 0
    // and goes straight to super.delete.
    if (nativePointer != 0) {
      if (owned) {
        owned = false;
        SwigContentEngineJNI.delete_SocialMediaPlugin(nativePointer);
      }
      nativePointer = 0;
    }
    super.delete();
  }

  public void doCurrentUserLogout(boolean extraCleanup) {
    SwigContentEngineJNI.SocialMediaPlugin_doCurrentUserLogout(nativePointer, this, extraCleanup);
  }

  @Override
  public boolean equals(Object PluginSource) {
    // Because of instanceof, a subclass wrapper with the same handle also compares equal, while
    // null never does.
    return (PluginSource instanceof SocialMediaPlugin) &&
        (((SocialMediaPlugin)PluginSource).nativePointer == nativePointer);
  }

  @Override
  protected void finalize() {
        delete();
  }

  public boolean finalizeLogin(String AServiceOutput) {
    return SwigContentEngineJNI.SocialMediaPlugin_finalizeLogin(nativePointer, this, AServiceOutput); }

  public int getRecommendationsCountForContent(AvContent Product) {
    // The one-argument overload calls a separate native entry point that receives no callback flag
    // and no custom value, so whatever the native side uses for them applies; the three-argument
    // form passes both explicitly.
    return SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsCountForContent__SWIG_2(nativePointer, this, AvContent.getCPtr(Product), Product); }

  public int getRecommendationsCountForContent(AvContent Product, boolean MakeCallback) {
    return SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsCountForContent__SWIG_1(nativePointer, this, AvContent.getCPtr(Product), Product, MakeCallback); }

  public int getRecommendationsCountForContent(AvContent Product, boolean MakeCallback, String CustomValue) {
    return SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsCountForContent__SWIG_0(nativePointer, this, AvContent.getCPtr(Product), Product, MakeCallback, CustomValue); }

  public int getRecommendationsCountForContentType(AvContent$AvType pType) {
    // Only the enum's swigValue integer crosses to the native side; a null pType throws
    // NullPointerException before any native call is made.
    return SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsCountForContentType__SWIG_2(nativePointer, this, pType.swigValue()); }

  public int getRecommendationsCountForContentType(AvContent$AvType pType, boolean MakeCallback) {
    return SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsCountForContentType__SWIG_1(nativePointer, this, pType.swigValue(), MakeCallback); }

  public int getRecommendationsCountForContentType(AvContent$AvType pType, boolean MakeCallback, String CustomValue) {
    return SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsCountForContentType__SWIG_0(nativePointer, this, pType.swigValue(), MakeCallback, CustomValue); }

  public VectorRecommender getRecommendationsForContent(AvContent Product) {
    // Unlike the Message results elsewhere, the vector wrapper is created with ownership true, so
    // deleting or finalizing it frees the native vector. Each call builds a fresh wrapper.
    return new VectorRecommender(SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsForContent__SWIG_2(nativePointer, this, AvContent.getCPtr(Product), Product), true); }

  public VectorRecommender getRecommendationsForContent(AvContent Product, boolean SendEvent) {
    return new VectorRecommender(SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsForContent__SWIG_1(nativePointer, this, AvContent.getCPtr(Product), Product, SendEvent), true); }

  public VectorRecommender getRecommendationsForContent(AvContent Product, boolean SendEvent, String Range) {
    return new VectorRecommender(SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsForContent__SWIG_0(nativePointer, this, AvContent.getCPtr(Product), Product, SendEvent, Range), true); }

  public VectorRecommender getRecommendationsForContentType(AvContent$AvType pType) {
    return new VectorRecommender(SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsForContentType__SWIG_2(nativePointer, this, pType.swigValue()), true); }

  public VectorRecommender getRecommendationsForContentType(AvContent$AvType pType, boolean SendEvent) {
    return new VectorRecommender(SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsForContentType__SWIG_1(nativePointer, this, pType.swigValue(), SendEvent), true); }

  public VectorRecommender getRecommendationsForContentType(AvContent$AvType pType, boolean SendEvent, String Range) {
    return new VectorRecommender(SwigContentEngineJNI.SocialMediaPlugin_getRecommendationsForContentType__SWIG_0(nativePointer, this, pType.swigValue(), SendEvent, Range), true); }

  @Override
  public Plugin$PluginType getType() {
    // The native integer type code is mapped back to a Plugin$PluginType through swigToEnum.
    return Plugin$PluginType.swigToEnum(SwigContentEngineJNI.SocialMediaPlugin_getType(nativePointer, this));
  }

  public String getUserId() {
    return SwigContentEngineJNI.SocialMediaPlugin_getUserId(nativePointer, this);
  }

  public String getUserImage() {
    return SwigContentEngineJNI.SocialMediaPlugin_getUserImage(nativePointer, this);
  }

  public String getUserName() {
    return SwigContentEngineJNI.SocialMediaPlugin_getUserName(nativePointer, this);
  }

  @Override
  public int hashCode() {
    // As in the other wrappers, the hash is the handle truncated to its low 32 bits.
    return (int) nativePointer;
  }

  /**
   * \brief Returns true if a user is currently logged in through the service
   */
  public boolean isLoggedIn() {
    return SwigContentEngineJNI.SocialMediaPlugin_isLoggedIn(nativePointer, this);
  }

  public VectorMessage receiveMessages() {
    // Each call wraps the returned native vector in a new owning VectorMessage that the caller is
    // responsible for releasing.
    return new VectorMessage(SwigContentEngineJNI.SocialMediaPlugin_receiveMessages(nativePointer, this), true);
  }

  public boolean receiveRecommendations(String CustomValue) {
    return SwigContentEngineJNI.SocialMediaPlugin_receiveRecommendations__SWIG_0(nativePointer, this, CustomValue);
  }

  public boolean receiveRecommendations() {
    // This overload reaches a different native entry point from receiveRecommendations(String) and
    // sends no custom value at all.
    return SwigContentEngineJNI.SocialMediaPlugin_receiveRecommendations__SWIG_1(nativePointer, this);
  }

  public void removeSocialMediaPluginListener(SocialMediaPluginListener Listener) {
    // The listener is identified to the native side by its handle, exactly as in
    // addSocialMediaPluginListener.
    SwigContentEngineJNI.SocialMediaPlugin_removeSocialMediaPluginListener(nativePointer, this, SocialMediaPluginListener.getCPtr(Listener), Listener);
  }

  public boolean sendComment(Message Comment) {
    return SwigContentEngineJNI.SocialMediaPlugin_sendComment(nativePointer, this, Message.getCPtr(Comment), Comment); }

  public boolean sendRecommendation(AvContent Product) {
    // The single-argument overload uses its own native entry point and passes no AdditionalInfo
    // string.
    return SwigContentEngineJNI.SocialMediaPlugin_sendRecommendation__SWIG_1(nativePointer, this, AvContent.getCPtr(Product), Product); }

  public boolean sendRecommendation(AvContent Product, String AdditionalInfo) {
    return SwigContentEngineJNI.SocialMediaPlugin_sendRecommendation__SWIG_0(nativePointer, this, AvContent.getCPtr(Product), Product, AdditionalInfo); }

  public boolean sendStatus(Message Status) {
    return SwigContentEngineJNI.SocialMediaPlugin_sendStatus(nativePointer, this, Message.getCPtr(Status), Status); }

  public boolean startLogin(String AFileName) {
    return SwigContentEngineJNI.SocialMediaPlugin_startLogin(nativePointer, this, AFileName);
  }

}
