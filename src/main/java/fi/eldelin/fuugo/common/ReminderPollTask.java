/*
 * Reposts itself on the UI handler every 120000 ms, showing a due reminder unless the volume flag
 * was set.
 */
package fi.eldelin.fuugo.common;

final class ReminderPollTask implements Runnable {
	@Override
	public final void run() {
		if (!App.volumeControlSet) {
			ReminderStorage.showDueReminder();
		} else {
			// Reset the volume change flag
			App.volumeControlSet = false;
		}
		App.uiHandler.postDelayed(this, 120000L);
	}
}
