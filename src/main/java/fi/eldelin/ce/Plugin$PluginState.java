/*
 * Maps native plugin state codes to Java constants using a typesafe enum, where each constant
 * holds a name and an int code. swigToEnum turns a code returned by a native call back into its
 * constant. UNKNOWN and ERROR take their codes from native getters. Each later constant takes
 * swigNext, which the previous constructor left at its own code plus one, so OFFLINE through
 * ACTIVE_NO_DB get consecutive codes after ERROR's.
 */
package fi.eldelin.ce;

public final class Plugin$PluginState
{
    private static Plugin$PluginState UNKNOWN = new Plugin$PluginState("PLUGIN_UNKNOWN", fi.eldelin.ce.SwigContentEngineJNI.Plugin_PLUGIN_UNKNOWN_get());
    private static Plugin$PluginState ERROR = new Plugin$PluginState("PLUGIN_ERROR", fi.eldelin.ce.SwigContentEngineJNI.Plugin_PLUGIN_ERROR_get());
    public static final Plugin$PluginState OFFLINE = new Plugin$PluginState("PLUGIN_OFFLINE");
    public static final Plugin$PluginState ACTIVE = new Plugin$PluginState("PLUGIN_ACTIVE");
    public static final Plugin$PluginState DISCOVERING = new Plugin$PluginState("PLUGIN_DISCOVERING");
    public static final Plugin$PluginState ACTIVE_NO_DB = new Plugin$PluginState("PLUGIN_ACTIVE_NO_DB");

    public final int swigValue()
    {
        return swigValue;
    }

    public final String toString()
    {
        return name;
    }

    public static Plugin$PluginState swigToEnum(int swigValue)
    {
        // The fast path applies when a code equals its array index. Any other code, including a
        // negative one, goes to a linear scan, and a code that no constant carries throws
        // IllegalArgumentException.
        if(swigValue < constants.length && swigValue >= 0 && constants[swigValue].swigValue == swigValue)
        {
            return constants[swigValue];
        } else
        {
            for(int i = 0; i < constants.length; i++)
            {
                if(constants[i].swigValue == swigValue)
                {
                    return constants[i];
                }
            }

            throw new IllegalArgumentException((new StringBuilder()).append("No enum ").append(fi.eldelin.ce.Plugin$PluginState.class).append(" with value ").append(swigValue).toString());
        }
    }

    private Plugin$PluginState(String swigName)
    {
        name = swigName;
        // Takes the next code and advances the counter, so with ERROR at code n, OFFLINE gets n+1
        // and ACTIVE gets n+2.
        swigValue = swigNext++;
    }

    private Plugin$PluginState(String swigName, int swigValue)
    {
        name = swigName;
        this.swigValue = swigValue;
        // Resets the counter so the next constant built without an explicit code continues from
        // here.
        swigNext = swigValue + 1;
    }

    private Plugin$PluginState(String swigName, Plugin$PluginState swigEnum)
    {
        name = swigName;
        swigValue = swigEnum.swigValue;
        swigNext = swigValue + 1;
    }

    /**
     * Declared after the constants so the array holds the built instances and not nulls. Its order
     * sets the indexes that the swigToEnum fast path checks.
     */
    private static Plugin$PluginState constants[] = {
        UNKNOWN, ERROR, OFFLINE, ACTIVE, DISCOVERING, ACTIVE_NO_DB
    };
    /**
     * This initializer runs after every constant above is built, so resetting the counter to zero
     * leaves their codes unchanged.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String name;

}
