/*
 * Wraps a native option: a boolean, integer or string value with an id, description, owner,
 * category, disabled flag, listeners and lists of allowed values. Every instance method passes
 * cPtr together with this to SwigContentEngineJNI. Passing this keeps the wrapper reachable during
 * the call. Type and category cross the boundary as integers, through swigValue in one direction
 * and swigToEnum in the other. A wrapper made by the public constructor owns its native object
 * until delete or finalize frees it.
 */
package fi.eldelin.ce;

public class Option {
  /**
   * Protected so that OptionGroup.delete can clear the flag before this class's delete runs, which
   * stops a second native delete.
   */
  protected boolean memOwn;
  private long cPtr;

  protected Option(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(Option obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Static helper. A null opt is passed on as pointer 0 together with the null reference.
   */
  public static String boolToString(Option opt) {
    return SwigContentEngineJNI.Option_boolToString(Option.getCPtr(opt), opt);
  }

  /**
   * cat must be non-null, because swigValue is read before the native call.
   */
  public static String getOptionCategoryString(Option$OptionCategory cat) {
    return SwigContentEngineJNI.Option_getOptionCategoryString(cat.swigValue());
  }

  public static String getTypeString(Option$OptionType type) {
    return SwigContentEngineJNI.Option_getTypeString(type.swigValue());
  }

  public static String intToString(Option opt) {
    return SwigContentEngineJNI.Option_intToString(Option.getCPtr(opt), opt);
  }

  public boolean isOptionGroup() {
    return SwigContentEngineJNI.Option_isOptionGroup(cPtr, this);
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and repeatable. The first call zeroes cPtr, so later calls, including the one
   * from finalize, do nothing. The native delete happens only when memOwn is set, and the flag is
   * cleared first.
   */
  public synchronized void delete() {
    if(cPtr != 0) {
      if(memOwn) {
        memOwn = false;
        SwigContentEngineJNI.delete_Option(cPtr);
      }
      cPtr = 0;
    }
  }

  public Option() {
    this(SwigContentEngineJNI.new_Option(), true);
  }

  /**
   * Same as the five-argument init, but also sets the disabled flag. Type and category are sent as
   * their integer values.
   */
  public void init(Option$OptionType type, Option$OptionCategory category, String id, String description, String owner, boolean disabled) {
    SwigContentEngineJNI.Option_init__SWIG_0(cPtr, this, type.swigValue(), category.swigValue(), id, description, owner, disabled);
  }

  public void init(Option$OptionType type, Option$OptionCategory category, String id, String description, String owner) {
    SwigContentEngineJNI.Option_init__SWIG_1(cPtr, this, type.swigValue(), category.swigValue(), id, description, owner);
  }

  public void addOptionListener(OptionListener lstnr) {
    // The listener's raw pointer and the Java object are passed together. A null listener becomes
    // pointer 0.
    SwigContentEngineJNI.Option_addOptionListener(cPtr, this, OptionListener.getCPtr(lstnr), lstnr);
  }

  public void removeOptionListener(OptionListener lstnr) {
    SwigContentEngineJNI.Option_removeOptionListener(cPtr, this, OptionListener.getCPtr(lstnr), lstnr);
  }

  public String getValue() {
    return SwigContentEngineJNI.Option_getValue__SWIG_0(cPtr, this);
  }

  public boolean getBooleanValue() {
    return SwigContentEngineJNI.Option_getBooleanValue(cPtr, this);
  }

  public String getStringValue() {
    return SwigContentEngineJNI.Option_getStringValue(cPtr, this);
  }

  public int getIntegerValue() {
    return SwigContentEngineJNI.Option_getIntegerValue(cPtr, this);
  }

  public Option$OptionCategory getCategory() {
    // The native integer goes through swigToEnum, so a category with no Java constant throws
    // IllegalArgumentException.
    return Option$OptionCategory.swigToEnum(SwigContentEngineJNI.Option_getCategory(cPtr, this));
  }

  public Option$OptionType getType() {
    return Option$OptionType.swigToEnum(SwigContentEngineJNI.Option_getType(cPtr, this));
  }

  public String getId() {
    return SwigContentEngineJNI.Option_getId(cPtr, this);
  }

  public String getDescription() {
    return SwigContentEngineJNI.Option_getDescription(cPtr, this);
  }

  public void setDescription(String description) {
    SwigContentEngineJNI.Option_setDescription(cPtr, this, description);
  }

  public String getOwnerId() {
    return SwigContentEngineJNI.Option_getOwnerId(cPtr, this);
  }

  public void setOwnerId(String ownerId) {
    SwigContentEngineJNI.Option_setOwnerId(cPtr, this, ownerId);
  }

  public void setValue(boolean value) {
    SwigContentEngineJNI.Option_setValue__SWIG_1(cPtr, this, value);
  }

  public void setValue(int value) {
    SwigContentEngineJNI.Option_setValue__SWIG_2(cPtr, this, value);
  }

  public void setValue(String value) {
    SwigContentEngineJNI.Option_setValue__SWIG_0(cPtr, this, value);
  }

  public SWIGTYPE_p_std__vectorT_int_t getPossibleIntValuesList() {
    // The vector wrapper is built without ownership, so deleting it leaves the native list in
    // place.
    return new SWIGTYPE_p_std__vectorT_int_t(SwigContentEngineJNI.Option_getPossibleIntValuesList(cPtr, this), false);
  }

  public void setPossibleIntValuesList(SWIGTYPE_p_std__vectorT_int_t list) {
    SwigContentEngineJNI.Option_setPossibleIntValuesList(cPtr, this, SWIGTYPE_p_std__vectorT_int_t.getCPtr(list));
  }

  public VectorStr getPossibleStringValuesList() {
    return new VectorStr(SwigContentEngineJNI.Option_getPossibleStringValuesList(cPtr, this), false);
  }

  public void setPossibleStringValuesList(VectorStr list) {
    SwigContentEngineJNI.Option_setPossibleStringValuesList(cPtr, this, VectorStr.getCPtr(list), list);
  }

  public void getValue(SWIGTYPE_p_int ok) {
    // Returns nothing itself. The caller's int pointer is reduced to its raw address with getCPtr
    // before the native call.
    SwigContentEngineJNI.Option_getValue__SWIG_2(cPtr, this, SWIGTYPE_p_int.getCPtr(ok));
  }

  public void getValue(SWIGTYPE_p_bool ok) {
    SwigContentEngineJNI.Option_getValue__SWIG_1(cPtr, this, SWIGTYPE_p_bool.getCPtr(ok));
  }

  public boolean isDisabled() {
    return SwigContentEngineJNI.Option_isDisabled(cPtr, this);
  }

  public void setId(String id) {
    SwigContentEngineJNI.Option_setId(cPtr, this, id);
  }

  public void setDisabled(boolean disabled) {
    SwigContentEngineJNI.Option_setDisabled(cPtr, this, disabled);
  }


    /**
     * Equality is by native address. Two wrappers of one native option are equal whatever their
     * ownership, and all deleted wrappers (cPtr 0) are equal to each other.
     */
    public boolean equals(Object obj) {
        boolean equal = false;
        if(obj instanceof Option) {
            equal = ((Option)obj).cPtr == this.cPtr;
        }
        return equal;
    }

    public int hashCode() {
        // Keeps the low 32 bits of the address, which stays consistent with equals.
        return (int)cPtr;
    }

    public boolean __eq__(Option right) {
    // Unlike equals, the comparison is made by the native side on the two objects.
    return SwigContentEngineJNI.Option___eq__(cPtr, this, Option.getCPtr(right), right);
  }

    public boolean __ne__(Option right) {
    return SwigContentEngineJNI.Option___ne__(cPtr, this, Option.getCPtr(right), right);
  }
}
