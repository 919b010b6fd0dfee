package fi.eldelin.fuugo.common;

import fi.eldelin.fuugo.common.ApplicationUpdater.UpdateDownloadListener;

/**
 * Runnable wrapper so doDownloadUpdate can run on another thread. The listener is passed through
 * unchanged.
 */
final class UpdateDownloadTask implements Runnable {
	private ApplicationUpdater updater;
	private UpdateDownloadListener listener;

	UpdateDownloadTask(ApplicationUpdater updater, UpdateDownloadListener listener) {
		this.updater = updater;
		this.listener = listener;
	}

	@Override
	public final void run() {
		ApplicationUpdater.doDownloadUpdate(updater, listener);
	}
}
