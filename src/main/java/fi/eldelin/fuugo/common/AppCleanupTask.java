/*
 * Waits for pending share actions, but only when a social media handler is set.
 */
package fi.eldelin.fuugo.common;

final class AppCleanupTask implements Runnable {
	@Override
	public final void run() {
		if (App.socialMediaHandler != null) {
			App.waitAllShareActions();
		}
	}
}
