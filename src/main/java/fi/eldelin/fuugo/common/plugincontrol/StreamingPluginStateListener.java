/*
 * Relays plugin state changes to the StateMediator of a StreamingPluginControl that it holds only
 * through a WeakReference, so that being registered with the plugin does not keep the control
 * alive. Once the control has been collected, events are dropped. Events for other plugin ids are
 * ignored. ACTIVE marks the mediator active, OFFLINE marks it inactive, and any other state
 * changes nothing.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin$PluginState;
import fi.eldelin.ce.StreamingPluginListener;

import java.lang.ref.WeakReference;
import java.util.Iterator;

final class StreamingPluginStateListener extends StreamingPluginListener {
	private WeakReference owner;
	StreamingPluginStateListener(StreamingPluginControl owner) 
	{
		super();
		this.owner= new WeakReference(owner);
	}
	public final void pluginStateChanged(Plugin plugin, Plugin$PluginState oldState, Plugin$PluginState newState) 
	{
		StreamingPluginControl masterControl= (StreamingPluginControl)owner.get();
		if (masterControl != null) 
		{
			if (plugin.getId().equals(masterControl.plugin.getId())) {
				StateMediator mediator= null;
				// Takes the first StateMediator in the list; initMediators places one at index 0.
				for (Iterator it= masterControl.mediators.iterator() ; it.hasNext() ; ) {
					PluginCapabilityMediator pluginCapabilityMediator= (PluginCapabilityMediator)it.next();
					if (pluginCapabilityMediator instanceof StateMediator) {
						mediator= (StateMediator)pluginCapabilityMediator;
						break;
					}
				}
				if (newState == Plugin$PluginState.ACTIVE) {
					mediator.setActive(true);
				}
				else if (newState == Plugin$PluginState.OFFLINE) {
					mediator.setActive(false);
				}
			}
		}
	}
}
