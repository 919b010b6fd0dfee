/*
 * Settles one pending upload on the UI thread. It finds the entry in card.pendingItems whose
 * plugin id and AV-content object id match the status, removes it, and sends action 23 when the
 * message is exactly "Success" and 24 otherwise. If nothing matches, nothing happens.
 */
package fi.eldelin.fuugo.widgets.card;

import fi.eldelin.ce.MessagePostStatus;
import fi.eldelin.ce.Plugin;

import java.util.Iterator;

final class StatusUpdateRunnable implements Runnable {
	private SocialMediaStatusListener listener;
	private MessagePostStatus status;
	private Plugin plugin;
	
	StatusUpdateRunnable(SocialMediaStatusListener listener, MessagePostStatus status, Plugin plugin) {
		this.listener = listener;
		this.status = status;
		this.plugin = plugin;
	}

	@Override
	public final void run() {
		SocialMediaCard card = null;
		
		try {
			card = (SocialMediaCard) listener.cardRef.get();
		} catch (Exception e) {
		}

		if (card != null) {
			// Remove the matching record from the pendingItems list...
			PendingContent item = null;
			Iterator iterator = card.pendingItems.iterator();
			while (iterator.hasNext()) {
				item = (PendingContent) iterator.next();
				// Entries without content, and statuses without AV content, never match.
				if (item.content != null && status.getAvContent() != null) {
					if (item.pluginId.equals(plugin.getId())) {
						if (item.content.getObjectId() == status.getAvContent().getObjectId()) {
							// Found and removed from pending items...
							card.pendingItems.remove(item);
							if (status.getMessage().equals("Success")) {
								CardHandler.getInstance().performAction(23, status);
							} else {
								CardHandler.getInstance().performAction(24, status);
							}
							// Returning right after the removal keeps the iterator from advancing
							// over a collection changed outside it, which standard Java
							// collections reject with ConcurrentModificationException.
							return;
						}
					}
				}
			}
		}
	}
}
