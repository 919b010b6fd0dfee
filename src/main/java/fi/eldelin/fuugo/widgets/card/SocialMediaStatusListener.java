/*
 * Receives post-status callbacks from a social media plugin. When an activity is current and the
 * SocialMediaCard is still reachable through cardRef, it hands a copy of the status to a
 * StatusUpdateRunnable run through the activity's runOnUiThread. The copy carries the message, the
 * response and the AV content, and StatusUpdateRunnable then reads the message and the AV content.
 */
package fi.eldelin.fuugo.widgets.card;

import android.app.Activity;

import fi.eldelin.ce.MessagePostStatus;
import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.SocialMediaPluginListener;
import fi.eldelin.fuugo.common.App;

import java.lang.ref.WeakReference;

/* package */ final class SocialMediaStatusListener extends SocialMediaPluginListener {

	/**
	 * Weak, so this listener does not keep the card reachable; it is set once in the constructor.
	 */
	WeakReference cardRef;
		
	protected SocialMediaStatusListener(SocialMediaCard card) {
		cardRef = new WeakReference(card);
	}
	
	@Override
	public final void notifyStatusUpdated(Plugin plugin, MessagePostStatus status) {
		Activity activity = App.getCurrentActivity();
		if (activity != null) {
			SocialMediaCard card = null;
			try {
				card = (SocialMediaCard) cardRef.get();
			} catch (Exception e) {
			}
			
			
			if (card != null) {
				// Copy the status and process the notification on the UI thread...
				MessagePostStatus copy = new MessagePostStatus();
				copy.setMessage(status.getMessage());
				copy.setResponse(status.getResponse());
				copy.setAvContent(status.getAvContent());
				String message = "** " + plugin.getName() + " notifyStatusUpdated(): message = " + copy.getMessage() + " response = " + copy.getResponse() + " clipTitle = " + (copy.getAvContent() == null ? "null" : copy.getAvContent().getName());

				// runOnUiThread runs the task at once if called on the UI thread, and otherwise
				// queues it there.
				activity.runOnUiThread(new StatusUpdateRunnable(this, copy, plugin));
			}
		}
	}
	
} // end SocialMediaStatusListener
