package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.BroadcastPlugin;
import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin$PluginState;
import fi.eldelin.fuugo.common.plugincontrol.PluginControl$PluginCapability;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

/**
 * Controls one BroadcastPlugin. It always has a StateMediator, has a DiscoveryMediator unless the
 * plugin is named "CustomPlugin", and keeps services collected by BroadcastPluginListener.
 */
final class BroadcastPluginControl implements ValueStore, MediatorOwner, MediatedControl {

	/** BroadcastPlugin */
	final BroadcastPlugin plugin;

	/** plugin listener */
	private BroadcastPluginListener pluginListener;

	/** services */
	Vector services;

	/** capability mediators */
	Vector mediators;

	/** callback */
	private ControlRef callback;
	

	/**
	 * BroadcastPluginControl constructor
	 * 
	 * @param basePlugin the base plugin to be controlled
	 */
	BroadcastPluginControl(Plugin basePlugin) {

		super();
		
		if (basePlugin instanceof BroadcastPlugin) {

			this.plugin = (BroadcastPlugin)basePlugin;

		}
		else {
			
			// A null basePlugin fails here with NullPointerException, since instanceof is false
			// for null.
			throw new IllegalArgumentException("invalid plugin type: " + basePlugin.getName() + ", " + basePlugin.getType());
			
		}
			
		// Created now, but registered with the plugin only in start() and removed again in stop().
		this.pluginListener = new BroadcastPluginListener(this);
		this.services = new Vector();			

		this.mediators = new Vector();
		
		// evaluate current plugin state to determine the initial state of state mediator
		final boolean initialState = (plugin.getState() == Plugin$PluginState.ACTIVE);
		
		// state mediator is initialized with the initial state
		this.mediators.add(new StateMediator(this, initialState));

		// For a plugin with this name, getMediator returns null and hasCapability returns false
		// for DISCOVERY.
		if (!plugin.getName().equals("CustomPlugin")) {
			
			// discovery mediator
			this.mediators.add(new DiscoveryMediator(this));

		}

	}

	
	// === MEDIATED CONTROL INTERFACE ===
	
	
	/**
	 * Returns the mediator for given capability
	 * 
	 * @param capability the capability
	 * @return the mediator
	 */
	@Override
	public final PluginCapabilityMediator getMediator(final PluginControl$PluginCapability capability) {

		// The first match wins. Only CONNECTIVITY and DISCOVERY map to mediators; any other
		// capability yields null. Keep this in step with hasCapability.
		for (final Iterator iter = mediators.iterator(); iter.hasNext();) {
			
			final PluginCapabilityMediator mediator = (PluginCapabilityMediator)iter.next();

			if (mediator instanceof StateMediator && capability == PluginControl$PluginCapability.CONNECTIVITY) {

				return mediator;
				
			}
			else if (mediator instanceof DiscoveryMediator && capability == PluginControl$PluginCapability.DISCOVERY) {

				return mediator;
				
			}

		}
		
		return null;
	
	}


	/**
	 * 
	 * @see fi.eldelin.fuugo.common.plugincontrol.MediatedControl#getPluginName()
	 */
	@Override
	public final String getPluginName() {
		
		return plugin.getName();
		
	}

	
	/**
	 * 
	 * @see fi.eldelin.fuugo.common.plugincontrol.MediatedControl#setCallback(fi.eldelin.fuugo.common.plugincontrol.ControlRef)
	 */
	@Override
	public final boolean setCallback(final ControlRef valueReceiver) {
		
		// Stores the receiver and returns false in every case.
		this.callback = valueReceiver;
		
		return false;
	
	}

	
	/**
	 * 
	 * @see fi.eldelin.fuugo.common.plugincontrol.MediatedControl#start4()
	 */
	@Override
	public final void start4() {
		
		final String dbgMsg = "start() - " + this + " - success";
		
		plugin.addListener(pluginListener);
		
	}


	@Override
	public final boolean hasCapability(final PluginControl$PluginCapability capability) {
		
		// Must accept exactly the capabilities that getMediator resolves.
		for (final Iterator iter = mediators.iterator(); iter.hasNext();) {
			
			final PluginCapabilityMediator mediator = (PluginCapabilityMediator)iter.next();

			if (mediator instanceof StateMediator && capability == PluginControl$PluginCapability.CONNECTIVITY) {

				return (true);
				
			}
			else if (mediator instanceof DiscoveryMediator && capability == PluginControl$PluginCapability.DISCOVERY) {

				return (true);
				
			}
			
		}

		return (false);
	
	}

	
	/**
	 * 
	 * @see fi.eldelin.fuugo.common.plugincontrol.MediatedControl#stop4()
	 */
	@Override
	public final void stop4() {
		
		final String dbgMsg = "stop() - " + this;
		
		plugin.removeListener(pluginListener);
		
	}
	

	/**
	 * 
	 * @see fi.eldelin.fuugo.common.plugincontrol.MediatedControl#getMediators()
	 */
	@Override
	public final Vector getMediators() {

		return mediators;
		
	}


	/**
	 * 
	 * @see fi.eldelin.fuugo.common.plugincontrol.MediatedControl#release()
	 */
	@Override
	public final void release() {
		
	}
	
	
	/**
	 *  This control does not prioritize 
	 *
	 *  @see fi.eldelin.fuugo.common.plugincontrol.MediatedControl#getPriority()
	 */
	@Override
	public final int getPriority() {
		
		return 0;
		
	}


	/**
	 * This control does not pause or re-activate
	 * 
	 * @see fi.eldelin.fuugo.common.plugincontrol.MediatedControl#isPaused()
	 */
	@Override
	public final boolean isPaused() {
		
		return false;
		
	}


	/**
	 * This control does not prioritize 
	 * 
	 * @see fi.eldelin.fuugo.common.plugincontrol.MediatedControl#getComparator()
	 */
	@Override
	public final Comparator getComparator() {
		
		return null;
		
	}


	// === VALUE STORE INTERFACE ===


	/**
	 * 
	 * @see fi.eldelin.fuugo.common.plugincontrol.ValueStore#set(java.lang.String)
	 */
	@Override
	public final void set(final String value) {
		
		// The state is read once, so both checks see the same value.
		final Plugin$PluginState state = this.plugin.getState();
		
		// While DISCOVERING or OFFLINE the request is dropped without notice. Any other state starts
		// discovery with value.
		if (state != Plugin$PluginState.DISCOVERING) {

			if (state == Plugin$PluginState.OFFLINE) {

				final String dbgMsg = "discover() - plugin is in offline: " + plugin.getName();
				return;

			}
			else {
				
				final String dbgMsg = "discover() - start discovery: " + value;

				plugin.requestDiscover(value);

			}

		}
		
	}


	/**
	 * 
	 * @see fi.eldelin.fuugo.common.plugincontrol.ValueStore#isSet()
	 */
	@Override
	public final boolean isSet() {
		
		// return true if plugin is activated
		return (plugin.getState() == Plugin$PluginState.ACTIVE || plugin.getState() == Plugin$PluginState.ACTIVE_NO_DB);
		
	}
	

	/**
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		
		// Used in the start and stop debug messages.
		final String string = "BroadcastPluginControl = " + plugin.getName(); 

		return (string);
		
	}

}
