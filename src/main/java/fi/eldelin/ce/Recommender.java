/*
 * Wraps a native recommendation record that also acts as a Content object, so one native object is
 * reached through two addresses: this class keeps the derived one and passes the upcast base one
 * to its parent. Each string property is set or read straight through the JNI layer on every call,
 * with nothing cached on the Java side. Resources are looked up by type and handed back as
 * non-owning wrappers. Releasing native memory goes through delete, which finalize also calls.
 */
package fi.eldelin.ce;

public class Recommender extends Content {
  /**
   * Address of the native Recommender; delete sets it to 0, and later accessor calls pass that 0
   * through to the native side.
   */
  private long cPointer;

  /**
   * Builds a new native object for the given plugin and takes ownership of it, so delete frees it;
   * a null plugin passes address 0.
   */
  public Recommender(long cPointer, Plugin plugin) {
    this(SwigContentEngineJNI.new_Recommender(cPointer, Plugin.getCPtr(plugin), plugin), true);
  }

  /**
   * The parent stores the address converted to its base type, while this field keeps the original
   * address for Recommender-specific calls.
   */
  protected Recommender(long cPointer, boolean cMemoryOwn) {
    super(SwigContentEngineJNI.SWIGRecommenderUpcast(cPointer), cMemoryOwn);
    this.cPointer = cPointer;
  }

  /**
   * Gives 0 for null, so native entry points receive a null address rather than a Java exception.
   */
  protected static long getCPtr(Recommender obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }

  public void setRecommendationTime(String value) {
    SwigContentEngineJNI.Recommender_recommendationTime_set(cPointer, this, value);
  }

  public String getRecommendationTime() {
    return SwigContentEngineJNI.Recommender_recommendationTime_get(cPointer, this);
  }

  public void setRecommendedUrl(String value) {
    SwigContentEngineJNI.Recommender_recommendedUrl_set(cPointer, this, value);
  }

  public String getRecommendedUrl() {
    return SwigContentEngineJNI.Recommender_recommendedUrl_get(cPointer, this);
  }

  public void setRecommendedProgram(String value) {
    SwigContentEngineJNI.Recommender_recommendedProgram_set(cPointer, this, value);
  }

  public String getRecommendedProgram() {
    return SwigContentEngineJNI.Recommender_recommendedProgram_get(cPointer, this);
  }

  public void setRecommendedChannel(String value) {
    SwigContentEngineJNI.Recommender_recommendedChannel_set(cPointer, this, value);
  }

  public String getRecommendedChannel() {
    return SwigContentEngineJNI.Recommender_recommendedChannel_get(cPointer, this);
  }

  public void setUserId(String value) {
    SwigContentEngineJNI.Recommender_userId_set(cPointer, this, value);
  }

  public String getUserId() {
    return SwigContentEngineJNI.Recommender_userId_get(cPointer, this);
  }

  public void setUserName(String value) {
    SwigContentEngineJNI.Recommender_userName_set(cPointer, this, value);
  }

  public String getUserName() {
    return SwigContentEngineJNI.Recommender_userName_get(cPointer, this);
  }

  public void setUserProfileUrl(String value) {
    SwigContentEngineJNI.Recommender_userProfileUrl_set(cPointer, this, value);
  }

  public String getUserProfileUrl() {
    return SwigContentEngineJNI.Recommender_userProfileUrl_get(cPointer, this);
  }

  public void setUserImage(String value) {
    SwigContentEngineJNI.Recommender_userImage_set(cPointer, this, value);
  }

  public String getUserImage() {
    return SwigContentEngineJNI.Recommender_userImage_get(cPointer, this);
  }

  /**
   * A native 0 becomes null; otherwise the wrapper is created without ownership, so deleting it
   * never frees the resource held by this recommender.
   */
  public Resource getResource(int type) {
    long cPtr = SwigContentEngineJNI.Recommender_getResource(cPointer, this, type);
    return (cPtr == 0) ? null : new Resource(cPtr, false);
  }

  public boolean hasResource(int type) {
    return SwigContentEngineJNI.Recommender_hasResource(cPointer, this, type);
  }

  /**
   * Frees the native object only when this wrapper owns it, clearing the ownership flag first,
   * then zeroes the address so a second call, or finalize after an explicit delete, skips the
   * native delete; super.delete always runs afterwards.
   */
  public synchronized void delete() {
    if (cPointer != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_Recommender(cPointer);
      }
      cPointer = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  /**
   * Equality is identity of the derived native address, so two wrappers around the same object
   * compare equal even when their ownership flags differ.
   */
  public boolean equals(Object obj) {
    return obj instanceof Recommender && ((Recommender)obj).cPointer == this.cPointer;
  }

  /**
   * Keeps the low 32 bits of the address, which fits equals; for example 0x100000002 hashes to 2.
   */
  public int hashCode() {
    return (int)cPointer;
  }
}
