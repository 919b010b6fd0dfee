/*
 * Java handle on a native build-information record with four string fields: build date, OS,
 * variant and version. Each getter and setter reads or writes the matching native field through
 * SwigContentEngineJNI. The public constructor allocates and owns a fresh record, and delete() or
 * finalize() frees it once.
 */
package fi.eldelin.ce;

public class BuildVersion {
  private long swigCPtr;
  private boolean swigCMemOwn;

  protected BuildVersion(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public BuildVersion() {
    // Owns the new record, so delete() frees it. The protected constructor instead wraps an
    // existing pointer, with ownership as the caller gives it.
    this(SwigContentEngineJNI.new_BuildVersion(), true);
  }

  protected static long getCPtr(BuildVersion obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    // Ownership is cleared before the native delete, so a later finalize() call only zeroes the
    // pointer.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_BuildVersion(swigCPtr);
    }
    swigCPtr = 0;
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof BuildVersion)
      equal = ((BuildVersion)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public String getBuildDate() {
    return SwigContentEngineJNI.BuildVersion_buildDate_get(swigCPtr, this);
  }

  public String getOs() {
    return SwigContentEngineJNI.BuildVersion_os_get(swigCPtr, this);
  }

  public String getVariant() {
    return SwigContentEngineJNI.BuildVersion_variant_get(swigCPtr, this);
  }

  public String getVersion() {
    return SwigContentEngineJNI.BuildVersion_version_get(swigCPtr, this);
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public void setBuildDate(String buildDate) {
    SwigContentEngineJNI.BuildVersion_buildDate_set(swigCPtr, this, buildDate);
  }

  public void setOs(String os) {
    SwigContentEngineJNI.BuildVersion_os_set(swigCPtr, this, os);
  }

  public void setVariant(String variant) {
    SwigContentEngineJNI.BuildVersion_variant_set(swigCPtr, this, variant);
  }

  public void setVersion(String version) {
    SwigContentEngineJNI.BuildVersion_version_set(swigCPtr, this, version);
  }

}
