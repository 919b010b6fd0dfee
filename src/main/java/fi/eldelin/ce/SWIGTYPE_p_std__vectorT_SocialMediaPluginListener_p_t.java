/*
 * Stores an opaque native address with no operations; the default constructor holds 0, the boolean
 * constructor argument is ignored, and getCPtr gives 0 for null.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_std__vectorT_SocialMediaPluginListener_p_t {
  private long cPointer;

  protected SWIGTYPE_p_std__vectorT_SocialMediaPluginListener_p_t() {
    cPointer = 0;
  }

  protected SWIGTYPE_p_std__vectorT_SocialMediaPluginListener_p_t(long cPointer, boolean futureUse) {
    this.cPointer = cPointer;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_SocialMediaPluginListener_p_t obj) {
    return (obj == null) ? 0 : obj.cPointer;
  }
}
