/*
 * Minimal plugin contract: a display name plus a test of whether the plugin can handle a given
 * piece of content.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.AvContent;

interface PluginHost {
		
	String getPluginName();
	
	boolean canHandle(AvContent content);
	
}
