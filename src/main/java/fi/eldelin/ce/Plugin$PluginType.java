/*
 * Maps native plugin type codes to Java constants with a typesafe enum, which swigToEnum uses to
 * turn a returned int code into its constant. UNKNOWN takes its code from a native getter.
 * BROADCAST, STREAMING, SOCIAL_MEDIA and INPUT then count up from that code plus one through the
 * shared swigNext counter.
 */
package fi.eldelin.ce;

public final class Plugin$PluginType
{
    private static Plugin$PluginType UNKNOWN = new Plugin$PluginType("PLUGIN_TYPE_UNKNOWN", fi.eldelin.ce.SwigContentEngineJNI.Plugin_PLUGIN_TYPE_UNKNOWN_get());
    public static final Plugin$PluginType BROADCAST = new Plugin$PluginType("PLUGIN_TYPE_BROADCAST");
    public static final Plugin$PluginType STREAMING = new Plugin$PluginType("PLUGIN_TYPE_STREAMING");
    public static final Plugin$PluginType SOCIAL_MEDIA = new Plugin$PluginType("PLUGIN_TYPE_SOCIAL_MEDIA");
    private static Plugin$PluginType INPUT = new Plugin$PluginType("PLUGIN_TYPE_INPUT");

    public final int swigValue()
    {
        return swigValue;
    }

    public final String toString()
    {
        return name;
    }

    public static Plugin$PluginType swigToEnum(int swigValue)
    {
        // Returns the constant at the code's index when that constant carries the code. Otherwise
        // it scans all constants, and an unmatched code throws IllegalArgumentException.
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

            throw new IllegalArgumentException((new StringBuilder()).append("No enum ").append(fi.eldelin.ce.Plugin$PluginType.class).append(" with value ").append(swigValue).toString());
        }
    }

    private Plugin$PluginType(String swigName)
    {
        name = swigName;
        // Uses the counter and then increments it, so if UNKNOWN had code u, BROADCAST gets u+1
        // and STREAMING gets u+2.
        swigValue = swigNext++;
    }

    private Plugin$PluginType(String swigName, int swigValue)
    {
        name = swigName;
        this.swigValue = swigValue;
        // Sets the counter one past the explicit code so the next implicit constant follows it.
        swigNext = swigValue + 1;
    }

    private Plugin$PluginType(String swigName, Plugin$PluginType swigEnum)
    {
        name = swigName;
        swigValue = swigEnum.swigValue;
        swigNext = swigValue + 1;
    }

    /**
     * Placed after the constants so the array receives the built instances. The index order here
     * is what the swigToEnum fast path relies on.
     */
    private static Plugin$PluginType constants[] = {
        UNKNOWN, BROADCAST, STREAMING, SOCIAL_MEDIA, INPUT
    };
    /**
     * Initialized only after all constants exist, so this reset does not affect their codes.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String name;

}
