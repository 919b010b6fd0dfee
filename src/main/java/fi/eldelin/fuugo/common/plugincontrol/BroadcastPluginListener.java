package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin$PluginState;
import fi.eldelin.ce.PluginListener;
import fi.eldelin.ce.Program;
import fi.eldelin.ce.Service;
import fi.eldelin.ce.VectorAvContent;
import fi.eldelin.ce.VectorProgram;
import fi.eldelin.ce.VectorService;
import fi.eldelin.ce.VectorStr;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Receives plugin events for one BroadcastPluginControl, held weakly. Events from other plugins,
 * matched by id, are ignored. Only discovery, service and state events are acted on.
 */
final class BroadcastPluginListener extends PluginListener {

	/** owner of listener */
	private WeakReference owner;

	
	/**
	 * BroadcastPluginListener constructor
	 * 
	 * @param control the control that owns this listener
	 */
	BroadcastPluginListener(BroadcastPluginControl control) {

		this.owner = new WeakReference(control);
		
	}

	
	/**
	 * 
	 * @see fi.eldelin.ce.PluginListener#notifyCurrentProgram(fi.eldelin.ce.Plugin, fi.eldelin.ce.Service, fi.eldelin.ce.Program)
	 */
	@Override
	public final void notifyCurrentProgram(Plugin plugin, Service service, Program content) {
		// ignore for now
	
	}


	/**
	 * 
	 * @see fi.eldelin.ce.PluginListener#notifyDiscover(fi.eldelin.ce.Plugin, boolean, boolean, long, long, long, fi.eldelin.ce.VectorStr)
	 */
	@Override
	public final void notifyDiscover(Plugin plugger, boolean done, boolean finnished, long numOfServicesFound, long numOfServiceProviderFound, long numOfContentsFound, VectorStr supportedExtensions) {

		final BroadcastPluginControl control = (BroadcastPluginControl)owner.get();
		if (control != null) {
			

			// is for us?
			if (plugger.getId().equals(control.plugin.getId())) {

				// Looked up on every event rather than cached; the first DiscoveryMediator in the
				// list is used.
				DiscoveryMediator mediator = null;
				for (final Iterator iter = control.mediators.iterator(); iter.hasNext();) {
					
					final PluginCapabilityMediator mediatorIn = (PluginCapabilityMediator)iter.next();
					if (mediatorIn instanceof DiscoveryMediator) {
						mediator = (DiscoveryMediator)mediatorIn;
						break;
					}
					
				}
				
				// nothing to notify without a discovery mediator
				if (mediator == null) {
					return;
				}

				// are we done?
				if (done) {

					// Requires a DiscoveryMediator, which the constructor adds only for plugins
					// not named "CustomPlugin". While not done, the service count is cast to int,
					// so values above Integer.MAX_VALUE wrap.
					mediator.notifyDiscoveryChanged();

				}
				else {
					
					// notify about number of services found
					mediator.notifyResultCount((int)numOfServicesFound);

				}
				
			}
			
		}
		
	}


	/**
	 * 
	 * @see fi.eldelin.ce.PluginListener#notifyPlayer(fi.eldelin.ce.Plugin, boolean, boolean)
	 */
	@Override
	public final void notifyPlayer(Plugin plugger, boolean load, boolean fullscreen) {
		// ignore for now
	
	}


	/**
	 * 
	 * @see fi.eldelin.ce.PluginListener#notifyProgramEnded(fi.eldelin.ce.Plugin, fi.eldelin.ce.Service, fi.eldelin.ce.Program)
	 */
	@Override
	public final void notifyProgramEnded(Plugin plugger, Service service, Program content) {
		// ignore for now
	
	}


	/**
	 * 
	 * @see fi.eldelin.ce.PluginListener#notifyProgramStarted(fi.eldelin.ce.Plugin, fi.eldelin.ce.Service, fi.eldelin.ce.Program)
	 */
	@Override
	public final void notifyProgramStarted(Plugin plugger, Service service, Program content) {
		// ignore for now

	}


	/**
	 * 
	 * @see fi.eldelin.ce.PluginListener#notifyProgramUpdate(fi.eldelin.ce.Plugin, fi.eldelin.ce.Service, fi.eldelin.ce.VectorProgram)
	 */
	@Override
	public final void notifyProgramUpdate(Plugin plugin, Service refiid, VectorProgram listOfAirings) {
		// ignore for now
		
	}


	/**
	 * 
	 * @see fi.eldelin.ce.PluginListener#notifyReminder(fi.eldelin.ce.Plugin, fi.eldelin.ce.AvContent)
	 */
	@Override
	public final void notifyReminder(Plugin plugin, AvContent scheduled) {
		// ignore for now
	
	}


	/**
	 * 
	 * @see fi.eldelin.ce.PluginListener#notifySearch(fi.eldelin.ce.Plugin, fi.eldelin.ce.VectorAvContent)
	 */
	@Override
	public final void notifySearch(Plugin plugin, VectorAvContent avcontents) {
		// ignore for now
		
	}


	/**
	 * 
	 * @see fi.eldelin.ce.PluginListener#notifyServiceUpdate(fi.eldelin.ce.Plugin, fi.eldelin.ce.VectorService)
	 */
	@Override
	public final void notifyServiceUpdate(Plugin plugin, VectorService services) {
		// The owner is re-read for every element. A service already in the list, compared by
		// equals, is not added again, so the list only grows.
		for (int i = 0; i < services.size(); i++) {
			final BroadcastPluginControl control = (BroadcastPluginControl)owner.get();
			if (control != null) {
				
				final Service service = services.get(i);
				
				// is for us?
				if (plugin.getId().equals(control.plugin.getId()) && !control.services.contains(service)) {
					control.services.add(service);
				}
				
			}
			
		}
	
	}


	/**
	 * 
	 * @see fi.eldelin.ce.PluginListener#notifyStatistics(fi.eldelin.ce.Plugin, long, long, boolean, short, short)
	 */
	@Override
	public final void notifyStatistics(Plugin plugin, long totalSearchableServices, long matchingServices, boolean firstBoot, short bestPlugin, short currentPlugin) {
		// ignore for now
	
	}


	/**
	 * 
	 * @see fi.eldelin.ce.PluginListener#pluginStateChanged(fi.eldelin.ce.Plugin, fi.eldelin.ce.Plugin$PluginState, fi.eldelin.ce.Plugin$PluginState)
	 */
	@Override
	public final void pluginStateChanged(Plugin plugger, Plugin$PluginState oldState, Plugin$PluginState newState) {

		final BroadcastPluginControl control = (BroadcastPluginControl)owner.get();
		if (control != null) {
			

			// is for us?
			if (plugger.getId().equals(control.plugin.getId())) {

				// The constructor always adds a StateMediator, so connectivityMediator gets set;
				// discoveryMediator may stay null.
				StateMediator connectivityMediator = null;
				DiscoveryMediator discoveryMediator = null;

				for (final Iterator iter = control.mediators.iterator(); iter.hasNext();) {
					
					final PluginCapabilityMediator mediator = (PluginCapabilityMediator)iter.next();
					if (mediator instanceof StateMediator) {

						connectivityMediator = (StateMediator)mediator;
								
					}
					else if (mediator instanceof DiscoveryMediator) {
				
						discoveryMediator = (DiscoveryMediator)mediator;
					}
					
					
				}

				// notify connectivity mediator about the new connectivity
				if (newState == Plugin$PluginState.ACTIVE || newState == Plugin$PluginState.ACTIVE_NO_DB) {

					// ACTIVE and ACTIVE_NO_DB both count as active, matching isSet. OFFLINE
					// deactivates, and any other state, such as DISCOVERING, changes nothing.
					connectivityMediator.setActive(true);

					if (discoveryMediator != null) {
						
						discoveryMediator.notifyStatusChanged(true);

					}

				}
				else if (newState == Plugin$PluginState.OFFLINE) {

					connectivityMediator.setActive(false);
					
					if (discoveryMediator != null) {

						discoveryMediator.notifyStatusChanged(false);
						
					}
					
				}
				
			}
			
		}
		
	}


}
