package fi.eldelin.fuugo.common.plugincontrol;

/**
 * The contract for something that stores a string value and reports whether a value is set.
 */
interface ValueStore {
	void set(String value);
	boolean isSet();
	String getPluginName();
}
