/*
 * Callbacks that a DiscoveryMediator sends to its listeners when discovery state, result count or
 * activation status change.
 */
package fi.eldelin.fuugo.common.plugincontrol;

public interface DiscoveryMediator$DisvoceryListener {

	public abstract void onDiscoveryChanged(DiscoveryMediator mediator);
	public abstract void onResultCountChanged(DiscoveryMediator mediator, int count);
	public abstract void onStatusChanged(DiscoveryMediator mediator, boolean isActivated);
	
}
