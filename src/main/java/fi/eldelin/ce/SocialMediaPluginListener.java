/*
 * Lets Java code receive social-media plugin events by subclassing a listener whose native
 * counterpart calls back into Java. The public constructors create an owned native listener and
 * then connect the director, which ties the native object to this Java instance so native
 * notifications reach overridden methods. Each notify and accessor method picks between a virtual
 * native call and an explicit base-class call, depending on whether this is exactly
 * SocialMediaPluginListener or a subclass. Ownership moves between the two sides through
 * swigReleaseOwnership and swigTakeOwnership.
 */
package fi.eldelin.ce;

public class SocialMediaPluginListener extends PluginListener {
  private long nativePointer;

  public SocialMediaPluginListener() {
    // director_connect needs the handle, so the owning constructor must run first and set
    // nativePointer and owned; both are then passed in, with true as the final flag.
    this(SwigContentEngineJNI.new_SocialMediaPluginListener__SWIG_1(), true);
    SwigContentEngineJNI.SocialMediaPluginListener_director_connect(this, nativePointer, owned, true);
  }

  protected SocialMediaPluginListener(long InCPtr, boolean InMemoryOwn) {
    // PluginListener gets the upcast pointer, while nativePointer keeps this type's pointer for
    // the calls below.
    super(SwigContentEngineJNI.SWIGSocialMediaPluginListenerUpcast(InCPtr), InMemoryOwn);
    nativePointer = InCPtr;
  }

  public SocialMediaPluginListener(AvContent$AvType pType) {
    // This follows the same sequence as the no-argument constructor, but the native listener is
    // built from pType's integer value; a null pType throws before any native object exists.
    this(SwigContentEngineJNI.new_SocialMediaPluginListener__SWIG_0(pType.swigValue()), true);
    SwigContentEngineJNI.SocialMediaPluginListener_director_connect(this, nativePointer, owned, true);
  }

  protected static long getCPtr(SocialMediaPluginListener Ob) {
    return (Ob == null) ? 0 : Ob.nativePointer;
  }

  @Override
  public synchronized void delete() {
    // owned is cleared before the native delete, so PluginListener.delete, which runs last, sees
    // it false; the handle then becomes 0 and a repeat call only reaches super.delete.
    if (nativePointer != 0) {
      if (owned) {
        owned = false;
        SwigContentEngineJNI.delete_SocialMediaPluginListener(nativePointer);
      }
      nativePointer = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object PluginSource) {
    return (PluginSource instanceof SocialMediaPluginListener) &&
        (((SocialMediaPluginListener)PluginSource).nativePointer == nativePointer);
  }

  @Override
  protected void finalize() {
        delete();
  }

  public AvContent$AvType getAvType() {
    // An exact SocialMediaPluginListener uses the ordinary native call. A Java subclass uses the
    // SwigExplicit variant, which runs the native base implementation; a virtual call would be
    // routed through the director back into the subclass's own override.
    return AvContent$AvType.swigToEnum((getClass() == SocialMediaPluginListener.class) ? SwigContentEngineJNI.SocialMediaPluginListener_getAvType(nativePointer, this) : SwigContentEngineJNI.SocialMediaPluginListener_getAvTypeSwigExplicitSocialMediaPluginListener(nativePointer, this));
  }

  @Override
  public int hashCode() {
    return (int) nativePointer;
  }

  public void notifyLoginFirstStepCompleted(Plugin Source, String FileName, boolean Success) {
    // The entry point is chosen as in getAvType, so a subclass calling
    // super.notifyLoginFirstStepCompleted gets the native base behaviour rather than recursing
    // into itself.
    if (getClass() == SocialMediaPluginListener.class) SwigContentEngineJNI.SocialMediaPluginListener_notifyLoginFirstStepCompleted(nativePointer, this, Plugin.getCPtr(Source), Source, FileName, Success); else SwigContentEngineJNI.SocialMediaPluginListener_notifyLoginFirstStepCompletedSwigExplicitSocialMediaPluginListener(nativePointer, this, Plugin.getCPtr(Source), Source, FileName, Success);
  }

  public void notifyMessagesReceived(Plugin Source, VectorMessage Statuses) {
    if (getClass() == SocialMediaPluginListener.class) SwigContentEngineJNI.SocialMediaPluginListener_notifyMessagesReceived(nativePointer, this, Plugin.getCPtr(Source), Source, VectorMessage.getCPtr(Statuses), Statuses); else SwigContentEngineJNI.SocialMediaPluginListener_notifyMessagesReceivedSwigExplicitSocialMediaPluginListener(nativePointer, this, Plugin.getCPtr(Source), Source, VectorMessage.getCPtr(Statuses), Statuses);
  }

  /**
   * \brief Notifies the listener that the recommendations have been fetched from a service and are available
   */
  public void notifyRecommendationsFetched(Plugin Source, VectorRecommender Data) {
    // Data is passed by handle together with its Java wrapper; a null vector becomes handle 0.
    if (getClass() == SocialMediaPluginListener.class) SwigContentEngineJNI.SocialMediaPluginListener_notifyRecommendationsFetched(nativePointer, this, Plugin.getCPtr(Source), Source, VectorRecommender.getCPtr(Data), Data); else SwigContentEngineJNI.SocialMediaPluginListener_notifyRecommendationsFetchedSwigExplicitSocialMediaPluginListener(nativePointer, this, Plugin.getCPtr(Source), Source, VectorRecommender.getCPtr(Data), Data);
  }

  public void notifyStatusUpdated(Plugin Source, MessagePostStatus Status) {
    if (getClass() == SocialMediaPluginListener.class) SwigContentEngineJNI.SocialMediaPluginListener_notifyStatusUpdated(nativePointer, this, Plugin.getCPtr(Source), Source, MessagePostStatus.getCPtr(Status), Status); else SwigContentEngineJNI.SocialMediaPluginListener_notifyStatusUpdatedSwigExplicitSocialMediaPluginListener(nativePointer, this, Plugin.getCPtr(Source), Source, MessagePostStatus.getCPtr(Status), Status);
  }

  /**
   * \brief Notifies the observer if a user was logged with specific userId and userName
   */
  public void notifyUserLoggedIn(Plugin Source, String userId, String User) {
    if (getClass() == SocialMediaPluginListener.class) SwigContentEngineJNI.SocialMediaPluginListener_notifyUserLoggedIn(nativePointer, this, Plugin.getCPtr(Source), Source, userId, User); else SwigContentEngineJNI.SocialMediaPluginListener_notifyUserLoggedInSwigExplicitSocialMediaPluginListener(nativePointer, this, Plugin.getCPtr(Source), Source, userId, User);
  }

  /**
   * \brief Notifies the observer if a user is logged out with specific userId
   */
  public void notifyUserLoggedOut(Plugin Source, String userId) {
    if (getClass() == SocialMediaPluginListener.class) SwigContentEngineJNI.SocialMediaPluginListener_notifyUserLoggedOut(nativePointer, this, Plugin.getCPtr(Source), Source, userId); else SwigContentEngineJNI.SocialMediaPluginListener_notifyUserLoggedOutSwigExplicitSocialMediaPluginListener(nativePointer, this, Plugin.getCPtr(Source), Source, userId);
  }

  public String obtainUserAuthorization(String URL) {
    // The native string result is returned directly, with the entry point chosen by the same
    // exact-class test.
    return (getClass() == SocialMediaPluginListener.class) ? SwigContentEngineJNI.SocialMediaPluginListener_obtainUserAuthorization(nativePointer, this, URL) : SwigContentEngineJNI.SocialMediaPluginListener_obtainUserAuthorizationSwigExplicitSocialMediaPluginListener(nativePointer, this, URL);
  }

  public void setAvType(AvContent$AvType pType) {
    // pType is converted to its integer before either call, so a null value fails in Java.
    if (getClass() == SocialMediaPluginListener.class) SwigContentEngineJNI.SocialMediaPluginListener_setAvType(nativePointer, this, pType.swigValue()); else SwigContentEngineJNI.SocialMediaPluginListener_setAvTypeSwigExplicitSocialMediaPluginListener(nativePointer, this, pType.swigValue());
  }

  @Override
  protected void swigDirectorDisconnect() {
    // Clearing owned first means delete only zeroes the handle and runs super.delete, without
    // calling delete_SocialMediaPluginListener.
    owned = false;
    delete();
  }

  @Override
  public void swigReleaseOwnership() {
    owned = false;
    // After this, delete and finalize no longer free the native listener, and the native side is
    // told that Java has given up ownership.
    SwigContentEngineJNI.SocialMediaPluginListener_change_ownership(this, nativePointer, false);
  }

  @Override
  public void swigTakeOwnership() {
    // This is the reverse of swigReleaseOwnership: the next delete or finalize frees the native
    // listener again.
    owned = true;
    SwigContentEngineJNI.SocialMediaPluginListener_change_ownership(this, nativePointer, true);
  }

}
