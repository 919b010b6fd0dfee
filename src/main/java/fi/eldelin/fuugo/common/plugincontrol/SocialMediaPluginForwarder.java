/*
 * Relays social media plugin events to a SocialMediaPluginControl through its static forward
 * methods: received messages, fetched recommendations and plugin state changes. The control is
 * referenced weakly, so each callback resolves it first and silently drops the event once it has
 * been garbage collected. The plugin that raised each event is passed along unchanged as the
 * second argument.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Plugin$PluginState;
import fi.eldelin.ce.SocialMediaPluginListener;
import fi.eldelin.ce.VectorMessage;
import fi.eldelin.ce.VectorRecommender;

import java.lang.ref.WeakReference;

final class SocialMediaPluginForwarder extends SocialMediaPluginListener {

	/** forwarder's owner */
	private WeakReference owner;

	SocialMediaPluginForwarder(SocialMediaPluginControl control) {
		
		owner = new WeakReference(control);
		
	}

	
	/**
	 * 
	 * @see fi.eldelin.ce.SocialMediaPluginListener#notifyMessagesReceived(fi.eldelin.ce.Plugin, fi.eldelin.ce.VectorMessage)
	 */
	@Override
	public final void notifyMessagesReceived(final Plugin plugin, final VectorMessage messages) {
		
		final SocialMediaPluginControl control = (SocialMediaPluginControl)owner.get();
		if (control != null) {
			
			// No plugin-id check is made here, unlike in the broadcast listener, so every received
			// batch reaches the control.
			SocialMediaPluginControl.forwardMessages(control, plugin, messages);
			
		}
	
	}

	
	/**
	 * 
	 * @see fi.eldelin.ce.SocialMediaPluginListener#notifyRecommendationsFetched(fi.eldelin.ce.Plugin, fi.eldelin.ce.VectorRecommender)
	 */
	@Override
	public final void notifyRecommendationsFetched(final Plugin plugin, final VectorRecommender recommendations) {

		final SocialMediaPluginControl control = (SocialMediaPluginControl)owner.get();
		if (control != null) {
			
			SocialMediaPluginControl.forwardRecommenders(control, plugin, recommendations);
			
		}
		
	}

	
	/**
	 * 
	 * @see fi.eldelin.ce.SocialMediaPluginListener#pluginStateChanged(fi.eldelin.ce.Plugin, fi.eldelin.ce.Plugin$PluginState, fi.eldelin.ce.Plugin$PluginState)
	 */
	@Override
	public final void pluginStateChanged(final Plugin plugin, final Plugin$PluginState oldState, final Plugin$PluginState newState) {

		final SocialMediaPluginControl control = (SocialMediaPluginControl)owner.get();
		if (control != null) {
			
			// Only the new state is forwarded, because oldState is not passed on. The control
			// therefore learns where the plugin ended up but not what state it left.
			SocialMediaPluginControl.forwardStateChange(control, plugin, newState);
			
		}
		
	}

	
	
}
