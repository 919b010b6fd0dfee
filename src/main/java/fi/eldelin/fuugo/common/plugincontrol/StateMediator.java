/*
 * Holds one plugin's active flag and, each time it is set, tells registered PluginStateListeners
 * the new state along with the owner's current mediators. Only code in this package can change the
 * flag.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public final class StateMediator extends PluginCapabilityMediator {
	
	private final MediatorOwner source;
	private boolean active;
	private Set listeners;	
	
	public interface PluginStateListener{		
		public void onStateChanged(Vector mediators, boolean newState);
	}
	
	StateMediator(MediatorOwner source, boolean active) {
		super();
		this.source = source;
		this.listeners = new HashSet();
		this.active = active;
	}
	
	public final void addListener(PluginStateListener listener) {
		this.listeners.add(listener);
	}	
	
	final void setActive(boolean status) {
		// The flag is stored before notifying, so a listener calling isActive sees the new value.
		// Listeners are called even when the value did not change, and getMediators is called once
		// per listener.
		this.active = status;
		if (listeners.size() > 0) {
			Iterator iter = this.listeners.iterator();
			while (iter.hasNext()) {
				((PluginStateListener)iter.next()).onStateChanged(this.source.getMediators(), status);
			}
		}
	}
	
	public final boolean isActive() {
		return active;
	}	
	
	public final void removeListener(PluginStateListener listener) {
		listeners.remove(listener);
	}
	
	@Override
	public final String toString() {
		return "" + "StateMediator = plugin: " + source.getPluginName() + ", active: " + active;
	}
	
}
