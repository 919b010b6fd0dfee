/*
 * Wraps a native parental rating: a rating system plus an integer value. The three public
 * constructors each create an owned native object, with or without an initial system and value.
 * getSystem converts the native integer through swigToEnum. setSystem and the constructors send
 * swigValue, so a null system throws NullPointerException before any native call.
 */
package fi.eldelin.ce;

public class ParentalRating {
  private boolean memOwn;
  private long cPtr;

  protected ParentalRating(long cPtr, boolean cMemoryOwn) {
    memOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(ParentalRating obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Repeatable and synchronized. The native object is freed once, and only when this wrapper owns
   * it.
   */
  public synchronized void delete() {
    if(cPtr != 0) {
      if(memOwn) {
        memOwn = false;
        SwigContentEngineJNI.delete_ParentalRating(cPtr);
      }
      cPtr = 0;
    }
  }

  public ParentalRating$ParentalRatingSystem getSystem() {
    // Throws IllegalArgumentException if the native system number matches none of the three
    // constants.
    return ParentalRating$ParentalRatingSystem.swigToEnum(SwigContentEngineJNI.ParentalRating_getSystem(cPtr, this));
  }

  public int getValue() {
    return SwigContentEngineJNI.ParentalRating_getValue(cPtr, this);
  }

  public void setSystem(ParentalRating$ParentalRatingSystem system) {
    SwigContentEngineJNI.ParentalRating_setSystem(cPtr, this, system.swigValue());
  }

  public void setValue(int val) {
    SwigContentEngineJNI.ParentalRating_setValue(cPtr, this, val);
  }

  public ParentalRating() {
    this(SwigContentEngineJNI.new_ParentalRating__SWIG_2(), true);
  }

  public ParentalRating(ParentalRating$ParentalRatingSystem system, int val) {
    this(SwigContentEngineJNI.new_ParentalRating__SWIG_0(system.swigValue(), val), true);
  }

  public ParentalRating(ParentalRating$ParentalRatingSystem system) {
    this(SwigContentEngineJNI.new_ParentalRating__SWIG_1(system.swigValue()), true);
  }


    /**
     * Compares native addresses only, so two distinct ratings holding the same system and value
     * are not equal.
     */
    public boolean equals(Object obj) {
        boolean equal = false;
        if(obj instanceof ParentalRating) {
            equal = ((ParentalRating)obj).cPtr == this.cPtr;
        }
        return equal;
    }

    public int hashCode() {
        return (int)cPtr;
    }

}
