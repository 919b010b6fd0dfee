/*
 * Lets Java code receive plugin events from the native engine. The public constructor creates a
 * native listener the wrapper owns, then connects it as a director to this Java object so native
 * calls to the event methods can reach a subclass's overrides. Each event method branches on the
 * runtime class: a plain PluginListener calls the regular native method, and a subclass calls the
 * SwigExplicit native variant. Ownership can be released or taken back, and each change is
 * reported to native code so both sides agree who frees the object.
 */
package fi.eldelin.ce;

public class PluginListener {
  private long cPtr;
  protected boolean owned;

  public PluginListener() {
    this(SwigContentEngineJNI.new_PluginListener(), true);
    // Must run after this(...), since it needs cPtr and owned already set. It links the new native
    // object to this instance.
    SwigContentEngineJNI.PluginListener_director_connect(this, cPtr, owned, true);
  }

  protected PluginListener(long cPtr, boolean cMemoryOwn) {
    // Wraps an existing native listener without connecting a director; cMemoryOwn decides whether
    // delete frees it.
    owned = cMemoryOwn;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(PluginListener obj) {
    // A null listener maps to address 0.
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    // The first call frees the native listener only when owned and then zeroes cPtr; later calls
    // do nothing.
    if (cPtr != 0) {
      if (owned) {
        owned=false;
        SwigContentEngineJNI.delete_PluginListener(cPtr);
      }
      cPtr=0;
    }
  }

  public boolean equals(Object other) {
    // Equality and hashCode use only the native address, with hashCode keeping its low 32 bits.
    return other instanceof PluginListener && ((PluginListener)other).cPtr == this.cPtr;
  }

  protected void finalize() {
    delete();
  }

  public int hashCode() {
    return (int)cPtr;
  }

  public void notifyCurrentProgram(Plugin plugin, Service service, Program program) {
    // A plain PluginListener calls PluginListener_notifyCurrentProgram. For a subclass instance,
    // for example one calling super.notifyCurrentProgram, the SwigExplicit variant runs the native
    // base implementation instead of dispatching back to the Java override. Null arguments are
    // passed as address 0.
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifyCurrentProgram(cPtr, this, Plugin.getCPtr(plugin), plugin, Service.getCPtr(service), service, Program.getCPtr(program), program); else SwigContentEngineJNI.PluginListener_notifyCurrentProgramSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, Service.getCPtr(service), service, Program.getCPtr(program), program);
  }

  public void notifyDiscover(Plugin plugin, boolean bool1, boolean bool2, long long1, long long2, long long3, VectorStr stringVector) {
    // Uses the same class check. The boolean and long arguments go to native code unchanged, and
    // stringVector is passed as its address plus the wrapper.
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifyDiscover(cPtr, this, Plugin.getCPtr(plugin), plugin, bool1, bool2, long1, long2, long3, VectorStr.getCPtr(stringVector), stringVector); else SwigContentEngineJNI.PluginListener_notifyDiscoverSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, bool1, bool2, long1, long2, long3, VectorStr.getCPtr(stringVector), stringVector);
  }

  public void notifyPlayer(Plugin plugin, boolean bool1, boolean bool2) {
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifyPlayer(cPtr, this, Plugin.getCPtr(plugin), plugin, bool1, bool2); else SwigContentEngineJNI.PluginListener_notifyPlayerSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, bool1, bool2);
  }

  public void notifyProgramEnded(Plugin plugin, Service service, Program program) {
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifyProgramEnded(cPtr, this, Plugin.getCPtr(plugin), plugin, Service.getCPtr(service), service, Program.getCPtr(program), program); else SwigContentEngineJNI.PluginListener_notifyProgramEndedSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, Service.getCPtr(service), service, Program.getCPtr(program), program);
  }

  public void notifyProgramStarted(Plugin plugin, Service service, Program program) {
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifyProgramStarted(cPtr, this, Plugin.getCPtr(plugin), plugin, Service.getCPtr(service), service, Program.getCPtr(program), program); else SwigContentEngineJNI.PluginListener_notifyProgramStartedSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, Service.getCPtr(service), service, Program.getCPtr(program), program);
  }

  public void notifyProgramUpdate(Plugin plugin, Service service, VectorProgram programs) {
    // Passes programs as a vector address; a null vector becomes address 0.
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifyProgramUpdate(cPtr, this, Plugin.getCPtr(plugin), plugin, Service.getCPtr(service), service, VectorProgram.getCPtr(programs), programs); else SwigContentEngineJNI.PluginListener_notifyProgramUpdateSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, Service.getCPtr(service), service, VectorProgram.getCPtr(programs), programs);
  }

  public void notifyReminder(Plugin plugin, AvContent content) {
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifyReminder(cPtr, this, Plugin.getCPtr(plugin), plugin, AvContent.getCPtr(content), content); else SwigContentEngineJNI.PluginListener_notifyReminderSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, AvContent.getCPtr(content), content);
  }

  public void notifySearch(Plugin plugin, VectorAvContent contents) {
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifySearch(cPtr, this, Plugin.getCPtr(plugin), plugin, VectorAvContent.getCPtr(contents), contents); else SwigContentEngineJNI.PluginListener_notifySearchSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, VectorAvContent.getCPtr(contents), contents);
  }

  public void notifyServiceUpdate(Plugin plugin, VectorService service) {
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifyServiceUpdate(cPtr, this, Plugin.getCPtr(plugin), plugin, VectorService.getCPtr(service), service); else SwigContentEngineJNI.PluginListener_notifyServiceUpdateSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, VectorService.getCPtr(service), service);
  }

  public void notifyStatistics(Plugin plugin, long received, long sent, boolean connectionStatus, short quality, short level) {
    // received and sent are longs and quality and level are shorts, all passed to native code as
    // given.
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifyStatistics(cPtr, this, Plugin.getCPtr(plugin), plugin, received, sent, connectionStatus, quality, level); else SwigContentEngineJNI.PluginListener_notifyStatisticsSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, received, sent, connectionStatus, quality, level);
  }

  public void pluginStateChanged(Plugin plugin, Plugin$PluginState oldState, Plugin$PluginState newState) {
    // States cross to native code as their int codes, so a null oldState or newState throws
    // NullPointerException before any native call.
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_pluginStateChanged(cPtr, this, Plugin.getCPtr(plugin), plugin, oldState.swigValue(), newState.swigValue()); else SwigContentEngineJNI.PluginListener_pluginStateChangedSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, oldState.swigValue(), newState.swigValue());
  }

  protected void swigDirectorDisconnect() {
    // Clearing owned first means delete only zeroes cPtr and does not free the native listener.
    owned = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // After this call, delete no longer frees the native object, and native code is told the Java
    // side has given up ownership.
    owned = false;
    SwigContentEngineJNI.PluginListener_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    // Makes delete free the native object again and reports the change to native code.
    owned = true;
    SwigContentEngineJNI.PluginListener_change_ownership(this, cPtr, true);
  }

}
