/*
 * The contract for controls that report a plugin name.
 */
package fi.eldelin.fuugo.common.plugincontrol;

interface NamedControl {
	String getPluginName();
}
