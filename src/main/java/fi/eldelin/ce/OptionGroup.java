/*
 * Wraps a native option group, an Option that holds other options and looks them up by id. It
 * keeps its derived pointer for group calls and gives the upcast pointer to Option. getOption and
 * getOptions return wrappers without ownership, or null for a zero pointer. delete frees the group
 * natively before Option.delete runs.
 */
package fi.eldelin.ce;

public class OptionGroup extends Option {
  private long cPtr;

  protected OptionGroup(long cPtr, boolean cMemoryOwn) {
    super(SwigContentEngineJNI.SWIGOptionGroupUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  protected static long getCPtr(OptionGroup obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete()
  {
    if(cPtr != 0)
    {
      // memOwn is cleared before delete_OptionGroup. super.delete then sees false and only zeroes
      // its own pointer, so the native object is freed once.
      if(memOwn)
      {
        memOwn = false;
        SwigContentEngineJNI.delete_OptionGroup(cPtr);
      }
      cPtr = 0;
    }
    super.delete();
  }

  public void addOption(Option opt) {
    SwigContentEngineJNI.OptionGroup_addOption(cPtr, this, Option.getCPtr(opt), opt);
  }

  public void removeOption(Option opt) {
    SwigContentEngineJNI.OptionGroup_removeOption(cPtr, this, Option.getCPtr(opt), opt);
  }

  public Option getOption(String id) {
    long cPtr2 = SwigContentEngineJNI.OptionGroup_getOption(cPtr, this, id);
    // The result is always wrapped as a plain Option, never as an OptionGroup, and it never owns
    // the native object.
    return (cPtr2 != 0) ? (new Option(cPtr2, false)) : null;
  }

  public VectorOption getOptions() {
    long cPtr2 = SwigContentEngineJNI.OptionGroup_getOptions(cPtr, this);
    return (cPtr2 != 0) ? (new VectorOption(cPtr2, false)) : null;
  }

  public boolean isOptionGroup() {
    return SwigContentEngineJNI.OptionGroup_isOptionGroup(cPtr, this);
  }

  public OptionGroup() {
    this(SwigContentEngineJNI.new_OptionGroup(), true);
  }

  public void init(String id, String description, String owner) {
    SwigContentEngineJNI.OptionGroup_init(cPtr, this, id, description, owner);
  }


    public boolean equals(Object obj) {
        boolean equal = false;
        // Requires an OptionGroup. A plain Option wrapper is never equal to a group, even though
        // Option.equals would accept a group.
        if(obj instanceof OptionGroup) {
            equal = ((OptionGroup)obj).cPtr == this.cPtr;
        }
        return equal;
    }

    public int hashCode() {
        return (int)cPtr;
    }

    public boolean __eq__(OptionGroup right) {
    return SwigContentEngineJNI.OptionGroup___eq__(cPtr, this, OptionGroup.getCPtr(right), right);
  }

    public boolean __ne__(OptionGroup right) {
    return SwigContentEngineJNI.OptionGroup___ne__(cPtr, this, OptionGroup.getCPtr(right), right);
  }
}
