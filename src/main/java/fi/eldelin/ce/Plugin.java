/*
 * Wraps a native plugin object through its raw address cPtr and forwards its operations to
 * SwigContentEngineJNI. Each call also passes this, which keeps the wrapper reachable for the
 * whole native call. The owned flag decides whether delete frees the native object. The wrappers
 * this class builds for returned players, account managers and options are not owned, while the
 * configuration wrapper is owned. Native int codes for state, type and player type become
 * constants through their swigToEnum lookups.
 */
package fi.eldelin.ce;

public class Plugin {
  private long cPtr;
  protected boolean owned;

  protected Plugin(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(Plugin obj) {
    // A null wrapper maps to address 0, so native code receives a null pointer.
    return (obj == null) ? 0 : obj.cPtr;
  }

  public void addListener(PluginListener listener) {
    SwigContentEngineJNI.Plugin_addListener(cPtr, this, PluginListener.getCPtr(listener), listener);
  }

  public void close() {
    SwigContentEngineJNI.Plugin_close(cPtr, this);
  }

  public void closeAccountManager(AccountManager accountManager) {
    SwigContentEngineJNI.Plugin_closeAccountManager(cPtr, this, AccountManager.getCPtr(accountManager), accountManager);
  }

  public boolean configure(SWIGTYPE_p_CeProperties configuration) {
    return SwigContentEngineJNI.Plugin_configure(cPtr, this, SWIGTYPE_p_CeProperties.getCPtr(configuration));
  }

  public Player createPlayer(AvContent content, SWIGTYPE_p_void data, PlayerListener listener) {
    long cPtr2 = SwigContentEngineJNI.Plugin_createPlayer(cPtr, this, AvContent.getCPtr(content), content, SWIGTYPE_p_void.getCPtr(data), PlayerListener.getCPtr(listener), listener);
    // A zero address means no player was created, so null is returned. The wrapper is not owned,
    // so deleting it leaves the native player alone.
    return (cPtr2 == 0) ? null : new Player(cPtr2, false);
  }

  public synchronized void delete() {
    // Repeated calls are harmless: the first call frees the native object only if owned, then
    // zeroes cPtr, and later calls do nothing. Any method called afterwards passes address 0 to
    // native code.
    if (cPtr != 0) {
      if (owned) {
        owned=false;
        SwigContentEngineJNI.delete_Plugin(cPtr);
      }
      cPtr=0;
    }
  }

  public boolean equals(Object other) {
    // Equality and hashCode depend only on the native address, so two wrappers around one native
    // plugin are equal. hashCode keeps only the low 32 bits of that address.
    return other instanceof Plugin && ((Plugin)other).cPtr == this.cPtr;
  }

  protected void finalize() {
    delete();
  }

  public void flush() {
    SwigContentEngineJNI.Plugin_flush(cPtr, this);
  }

  public AccountManager getAccountManager() {
    long cPtr2 = SwigContentEngineJNI.Plugin_getAccountManager(cPtr, this);
    return (cPtr2 == 0) ? null : new AccountManager(cPtr2, false);
  }

  public SWIGTYPE_p_CeProperties getConfiguration() {
    // The wrapper is owned, so deleting it frees the returned native configuration.
    return new SWIGTYPE_p_CeProperties(SwigContentEngineJNI.Plugin_getConfiguration(cPtr, this), true);
  }

  public String getId() {
    return SwigContentEngineJNI.Plugin_getId(cPtr, this);
  }

  public String getName() {
    return SwigContentEngineJNI.Plugin_getName(cPtr, this);
  }

  public VectorOptionGroup getOptions() {
    return new VectorOptionGroup(SwigContentEngineJNI.Plugin_getOptions(cPtr, this), false);
  }

  public Player.PlayerType getPlayerType(AvContent content) {
    return Player.PlayerType.swigToEnum(SwigContentEngineJNI.Plugin_getPlayerType(cPtr, this, AvContent.getCPtr(content), content));
  }

  public Plugin$PluginState getState() {
    // Throws IllegalArgumentException if native code returns a state code that no constant
    // carries.
    return Plugin$PluginState.swigToEnum(SwigContentEngineJNI.Plugin_getState(cPtr, this));
  }

  public Plugin$PluginType getType() {
    return Plugin$PluginType.swigToEnum(SwigContentEngineJNI.Plugin_getType(cPtr, this));
  }

  public void halt() {
    SwigContentEngineJNI.Plugin_halt(cPtr, this);
  }

  public int hashCode() {
    return (int)cPtr;
  }

  public boolean init() {
    return SwigContentEngineJNI.Plugin_init__SWIG_0(cPtr, this);
  }

  public boolean init(String username, String password) {
    // Selects the native overload that takes credentials; the no-argument init uses a separate
    // overload.
    return SwigContentEngineJNI.Plugin_init__SWIG_1(cPtr, this, username, password);
  }

  public void notifyReminder(AvContent content) {
    SwigContentEngineJNI.Plugin_notifyReminder(cPtr, this, AvContent.getCPtr(content), content);
  }

  public void removeListener(PluginListener listener) {
    SwigContentEngineJNI.Plugin_removeListener(cPtr, this, PluginListener.getCPtr(listener), listener);
  }

  public void update() {
    SwigContentEngineJNI.Plugin_update(cPtr, this);
  }

}
