/*
 * Java handle on a native audio-visual content item; every getter and setter forwards the stored
 * pointer to SwigContentEngineJNI, and no item data is kept in Java. Two pointers are kept: the
 * Content base receives an upcast pointer, and swigCPtr keeps the derived one used by the calls
 * here. Enum arguments cross as ints through swigValue() and come back through swigToEnum.
 * delete(), which finalize() also calls, frees native memory only when this wrapper owns it, and
 * afterwards swigCPtr is 0.
 */
package fi.eldelin.ce;

public class AvContent extends Content {
  private long swigCPtr;

  public AvContent(long swigPtr, Plugin plugin, AvContent$AvType avType) {
    // Builds a new native item from the given pointer, the plugin's pointer and the type int, and
    // owns it, so delete() will free it. The plugin object is passed alongside its pointer. avType
    // must be non-null because its swigValue() is read.
    this(SwigContentEngineJNI.new_AvContent(swigPtr, Plugin.getCPtr(plugin), plugin, avType.swigValue()), true);
  }

  protected AvContent(long cPtr, boolean cMemoryOwn) {
    // The base class stores the pointer converted to the Content type, which may differ from cPtr.
    // swigCPtr must therefore be kept separately for the calls made here.
    super(SwigContentEngineJNI.SWIGAvContentUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AvContent obj) {
    // Returns 0 for null, so callers can pass a missing object without a null check.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean __eq__(AvContent rhs) {
    return SwigContentEngineJNI.AvContent___eq__(swigCPtr, this, getCPtr(rhs), rhs);
  }

  public boolean __lt__(AvContent rhs) {
    return SwigContentEngineJNI.AvContent___lt__(swigCPtr, this, getCPtr(rhs), rhs);
  }

  public void addTag(Tag tag) {
    SwigContentEngineJNI.AvContent_addTag(swigCPtr, this, Tag.getCPtr(tag), tag);
  }

  public void addTags(VectorTag tags) {
    SwigContentEngineJNI.AvContent_addTags(swigCPtr, this, VectorTag.getCPtr(tags), tags);
  }

  @Override
  public synchronized void delete() {
    // The ownership flag is cleared before the native delete. A second delete(), whether from
    // finalize() or a caller, therefore cannot free the same memory twice.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_AvContent(swigCPtr);
    }
    // The pointer is zeroed even when the item is not owned, so this wrapper stops pointing at it.
    // The base class's delete then runs for its own pointer.
    swigCPtr = 0;
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    // Identity is the native pointer, so two wrappers of the same item are equal. Once deleted,
    // any two AvContent wrappers compare equal because both hold 0.
    if (obj instanceof AvContent)
      equal = ((AvContent)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public AvContent$AvType getAvType() {
    // Throws IllegalArgumentException if native returns an int that no AvType constant carries.
    return AvContent$AvType.swigToEnum(SwigContentEngineJNI.AvContent_getAvType(swigCPtr, this));
  }

  public long getChannelNumber() {
    return SwigContentEngineJNI.AvContent_getChannelNumber(swigCPtr, this);
  }

  public String getDate(AvContent$DateType dateType) {
    return SwigContentEngineJNI.AvContent_getDate(swigCPtr, this, dateType.swigValue());
  }

  public String getDescription() {
    return SwigContentEngineJNI.AvContent_getDescription(swigCPtr, this);
  }

  public SWIGTYPE_p_time_t getDownloadedTime() {
    // This and the other wrappers built with true own their native results, so each call's result
    // is freed by its own delete().
    return new SWIGTYPE_p_time_t(SwigContentEngineJNI.AvContent_getDownloadedTime(swigCPtr, this), true);
  }

  public long getDuration() {
    return SwigContentEngineJNI.AvContent_getDuration(swigCPtr, this);
  }

  public SWIGTYPE_p_time_t getFavoritedTime() {
    return new SWIGTYPE_p_time_t(SwigContentEngineJNI.AvContent_getFavoritedTime(swigCPtr, this), true);
  }

  public VectorStr getGenres() {
    return new VectorStr(SwigContentEngineJNI.AvContent_getGenres(swigCPtr, this), true);
  }

  public long getLogicalNumber() {
    return SwigContentEngineJNI.AvContent_getLogicalNumber(swigCPtr, this);
  }

  public String getLogoUri() {
    return SwigContentEngineJNI.AvContent_getLogoUri(swigCPtr, this);
  }

  public String getName() {
    return SwigContentEngineJNI.AvContent_getName(swigCPtr, this);
  }

  public ParentalRating getParentalRating() {
    long cPtr = SwigContentEngineJNI.AvContent_getParentalRating(swigCPtr, this);
    // The rating wrapper does not own its native object, and a 0 from native becomes null.
    return (cPtr == 0) ? null : new ParentalRating(cPtr, false);
  }

  public boolean getPersistence() {
    return SwigContentEngineJNI.AvContent_getPersistence(swigCPtr, this);
  }

  public Provider getProvider() {
    long cPtr = SwigContentEngineJNI.AvContent_getProvider(swigCPtr, this);
    // Like getParentalRating, this returns a non-owning wrapper, or null when native returns 0.
    return (cPtr == 0) ? null : new Provider(cPtr, false);
  }

  public int getRecommendationsCount() {
    return SwigContentEngineJNI.AvContent_getRecommendationsCount(swigCPtr, this);
  }

  public AvContent$StreamType getStreamType() {
    return AvContent$StreamType.swigToEnum(SwigContentEngineJNI.AvContent_getStreamType(swigCPtr, this));
  }

  public VectorTag getTags() {
    return new VectorTag(SwigContentEngineJNI.AvContent_getTags(swigCPtr, this), true);
  }

  public String getTitle() {
    return SwigContentEngineJNI.AvContent_getTitle(swigCPtr, this);
  }

  public String getUri() {
    return SwigContentEngineJNI.AvContent_getUri(swigCPtr, this);
  }

  public AvContent$AvType get_avType() {
    return AvContent$AvType.swigToEnum(SwigContentEngineJNI.AvContent__avType_get(swigCPtr, this));
  }

  public AvContent$StreamType get_streamType() {
    return AvContent$StreamType.swigToEnum(SwigContentEngineJNI.AvContent__streamType_get(swigCPtr, this));
  }

  public boolean hasTag(Tag tag) {
    return SwigContentEngineJNI.AvContent_hasTag__SWIG_1(swigCPtr, this, Tag.getCPtr(tag), tag);
  }

  public boolean hasTag(String tagId) {
    return SwigContentEngineJNI.AvContent_hasTag__SWIG_0(swigCPtr, this, tagId);
  }

  @Override
  public int hashCode() {
    // Keeps the low 32 bits of the pointer, which stays consistent with equals because equal
    // pointers give equal hashes.
    return (int)swigCPtr;
  }

  public boolean isBlockedByParentalControl() {
    return SwigContentEngineJNI.AvContent_isBlockedByParentalControl(swigCPtr, this);
  }

  public boolean isFavorite() {
    return SwigContentEngineJNI.AvContent_isFavorite(swigCPtr, this);
  }

  public boolean isPlayable() {
    return SwigContentEngineJNI.AvContent_isPlayable(swigCPtr, this);
  }

  public boolean isPlaying() {
    return SwigContentEngineJNI.AvContent_isPlaying(swigCPtr, this);
  }

  public boolean isProtected() {
    return SwigContentEngineJNI.AvContent_isProtected(swigCPtr, this);
  }

  public void removeTag(Tag tag) {
    SwigContentEngineJNI.AvContent_removeTag(swigCPtr, this, Tag.getCPtr(tag), tag);
  }

  public void setDescription(String description) {
    SwigContentEngineJNI.AvContent_setDescription(swigCPtr, this, description);
  }

  public void setDownloadedTime(SWIGTYPE_p_time_t downloadedTime) {
    SwigContentEngineJNI.AvContent_setDownloadedTime(swigCPtr, this, SWIGTYPE_p_time_t.getCPtr(downloadedTime));
  }

  public void setFavorite(boolean favorite) {
    SwigContentEngineJNI.AvContent_setFavorite__SWIG_1(swigCPtr, this, favorite);
  }

  public void setFavorite(boolean favorite, SWIGTYPE_p_time_t time) {
    SwigContentEngineJNI.AvContent_setFavorite__SWIG_0(swigCPtr, this, favorite, SWIGTYPE_p_time_t.getCPtr(time));
  }

  public void setLogoUri(String logoUri) {
    SwigContentEngineJNI.AvContent_setLogoUri(swigCPtr, this, logoUri);
  }

  public void setName(String name) {
    SwigContentEngineJNI.AvContent_setName(swigCPtr, this, name);
  }

  public void setPersistence(boolean persistence) {
    SwigContentEngineJNI.AvContent_setPersistence(swigCPtr, this, persistence);
  }

  public void setPlayable(boolean playable) {
    SwigContentEngineJNI.AvContent_setPlayable(swigCPtr, this, playable);
  }

  public void setPlaying(boolean playing) {
    SwigContentEngineJNI.AvContent_setPlaying(swigCPtr, this, playing);
  }

  public void setProvider(Provider provider) {
    SwigContentEngineJNI.AvContent_setProvider(swigCPtr, this, Provider.getCPtr(provider), provider);
  }

  public void setRecommendationsCount(int recommendationsCount) {
    SwigContentEngineJNI.AvContent_setRecommendationsCount(swigCPtr, this, recommendationsCount);
  }

  public void setUri(String uri) {
    SwigContentEngineJNI.AvContent_setUri(swigCPtr, this, uri);
  }

  public void set_avType(AvContent$AvType _avType) {
    SwigContentEngineJNI.AvContent__avType_set(swigCPtr, this, _avType.swigValue());
  }

  public void set_streamType(AvContent$StreamType _streamType) {
    SwigContentEngineJNI.AvContent__streamType_set(swigCPtr, this, _streamType.swigValue());
  }

}
