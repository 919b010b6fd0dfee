/*
 * Common contract for plugin controls. A control reports which capabilities it has and returns a
 * mediator for each one, and it accepts a callback target. start4 and stop4 bracket the time it
 * listens to its plugin, as in BroadcastPluginControl, which implements it.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.fuugo.common.plugincontrol.PluginControl$PluginCapability;

import java.util.Comparator;
import java.util.Vector;

interface MediatedControl {

	public abstract PluginCapabilityMediator getMediator(final PluginControl$PluginCapability capability);

	public abstract String getPluginName();

	public abstract boolean setCallback(final ControlRef valueReceiver);

	public abstract void start4();

	public abstract boolean hasCapability(final PluginControl$PluginCapability capability);

	public abstract void stop4();

	public abstract Vector getMediators();

	public abstract void release();

	public abstract int getPriority();

	public abstract boolean isPaused();
	
	public abstract Comparator getComparator();

}
