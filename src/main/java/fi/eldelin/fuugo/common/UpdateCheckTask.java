package fi.eldelin.fuugo.common;

import fi.eldelin.fuugo.common.ApplicationUpdater.UpdateCheckListener;

/**
 * Runnable wrapper so doCheckForUpdate can run on another thread. The listener is passed through
 * unchanged.
 */
final class UpdateCheckTask implements Runnable {

	private ApplicationUpdater updater;
	private UpdateCheckListener listener;

	UpdateCheckTask(ApplicationUpdater updater, UpdateCheckListener listener) {
		this.updater = updater;
		this.listener = listener;
	}

	@Override
	public final void run() {
		ApplicationUpdater.doCheckForUpdate(updater, listener);
	}
}
