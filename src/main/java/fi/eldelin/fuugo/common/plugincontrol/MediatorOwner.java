/*
 * The contract for controls that expose their mediator vector and plugin name.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import java.util.Vector;

interface MediatorOwner {
	Vector getMediators();
	String getPluginName();
}
