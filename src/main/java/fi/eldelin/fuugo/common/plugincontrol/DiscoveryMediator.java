/*
 * Exposes a plugin's discovery capability. It holds a location, starts discovery by writing that
 * location into its ValueStore backend, and reports discovery as active whenever the backend is
 * set. The package-private notify methods pass events from the backend side on to every registered
 * listener. The location starts as a placeholder, and startDiscovery refuses to run until
 * setLocation has replaced it.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import java.util.HashSet;
import java.util.Set;

public final class DiscoveryMediator extends PluginCapabilityMediator {
	
	private final ValueStore backend;
	
	/**
	 * A HashSet, so adding the same listener twice keeps one entry and the order of notification
	 * is not fixed.
	 */
	private Set listeners;
	
	/**
	 * "unknown_location" is the placeholder that startDiscovery checks for.
	 */
	private String location;
		
	DiscoveryMediator(ValueStore backend) {
		
		this.backend = backend;
		
		listeners = new HashSet();
		
		location = "unknown_location";
	}

	@Override
	public final String toString() {
		
		return "DiscoveryMediator = " + "plugin: " + backend.getPluginName()
				+ ", location: " + location;
		
	}
	
	/**
	 * Each notify method calls the matching callback on every listener, passing this mediator so
	 * that a listener can tell which plugin sent it.
	 */
	final void notifyResultCount(int count) {
		
		if (listeners.size() > 0) {
			
			for (Object listener : listeners) {
				
				DiscoveryMediator$DisvoceryListener listener2 = (DiscoveryMediator$DisvoceryListener) listener;
				
				listener2.onResultCountChanged(this, count);
			}
		}
	}
	
	final void notifyDiscoveryChanged() {
		
		if (listeners.size() > 0) {
			
			for (Object listener : listeners) {
				
				DiscoveryMediator$DisvoceryListener listener2 = (DiscoveryMediator$DisvoceryListener) listener;
				
				listener2.onDiscoveryChanged(this);
			}
		}
	}
	
	final void notifyStatusChanged(boolean isActivated) {
		
		if (listeners.size() > 0) {
			
			for (Object listener : listeners) {
				
				DiscoveryMediator$DisvoceryListener listener2 = (DiscoveryMediator$DisvoceryListener) listener;
				
				listener2.onStatusChanged(this, isActivated);
			}
		}
	}
	
	public final void addListener(DiscoveryMediator$DisvoceryListener listener) {
		
		listeners.add(listener);
	}
	
	public final void removeListener(DiscoveryMediator$DisvoceryListener listener) {
		
		listeners.remove(listener);
	}
	
	public final void setLocation(String location) {
		
		this.location = location;
		
		String msg1 = "setLocation() - " + this.toString();
	}
	
	/**
	 * The backend is the only source of this state; the mediator keeps no flag of its own.
	 */
	public final boolean isDiscoveryActive() {
		return backend.isSet();
	}
	
	public final void startDiscovery() {
		
		// Passing the placeholder string to setLocation again makes this check throw once more.
		if (this.location.equals("unknown_location")) {
			
			throw new IllegalStateException("Unknown location. Call setLocation() first!");
		}
		
		backend.set(this.location);
	}
}
