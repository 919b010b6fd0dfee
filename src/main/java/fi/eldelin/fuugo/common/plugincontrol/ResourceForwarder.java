/*
 * Passes resource load completion and transfer progress to a ResourceMediator. The mediator is
 * held weakly, so this listener does not keep it alive. Each callback resolves the mediator and
 * calls the matching static method on ResourceMediator, and drops the event when the mediator has
 * been collected.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.Resource;
import fi.eldelin.ce.ResourceListener;

import java.lang.ref.WeakReference;

final class ResourceForwarder extends ResourceListener {

	/** resource mediator (owner of forwarder) */
	private WeakReference owner;

 	
	public ResourceForwarder(ResourceMediator mediator) {

		this.owner = new WeakReference(mediator);
	
	}

	
	/**
	 * 
	 * @see fi.eldelin.ce.ResourceListener#notifyResourceLoaded(int, fi.eldelin.ce.Resource, boolean)
	 */
	@Override
	public final void notifyResourceLoaded(int requestId, Resource res, boolean status) {

		// The check covers a null field as well as a collected referent.
		ResourceMediator mediator = (owner != null) ? (ResourceMediator)owner.get() : null;
		if (mediator != null) {

			ResourceMediator.notifyResourceLoaded(mediator, requestId, res, status);

		}
	
	}

	
	/**
	 * 
	 * @see fi.eldelin.ce.ResourceListener#notifyResourceProgress(int, fi.eldelin.ce.Resource, int, int, int)
	 */
	@Override
	public final void notifyResourceProgress(int requestId, Resource resource, int bytesTransferred, int chunkSize, int totalSize) {

		ResourceMediator mediator = (owner != null) ? (ResourceMediator)owner.get() : null;
		if (mediator != null) {

			// The byte counts are passed on unchanged, with no totals or percentages computed
			// here.
			ResourceMediator.notifyResourceEvent(mediator, requestId, resource, bytesTransferred, chunkSize, totalSize);
			
		}
		
	}

	
}
