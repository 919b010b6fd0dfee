/*
 * Holds one PluginControl, which controls receive through setCallback.
 */
package fi.eldelin.fuugo.common.plugincontrol;

final class ControlRef 
{
	private PluginControl control;
	ControlRef(PluginControl control) 
	{
		super();
		this.control= control;
	}
}
