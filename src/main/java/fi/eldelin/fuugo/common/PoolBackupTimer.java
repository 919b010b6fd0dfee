package fi.eldelin.fuugo.common;

import fi.eldelin.ce.ContentEngine;

final class PoolBackupTimer implements Runnable {

	@Override
	public final void run() {
		long time1 = System.currentTimeMillis();
		ContentEngine.getInstance().flushPools(false);
		String log = "performance monitor: startPoolBackup() took: " + (System.currentTimeMillis() - time1)
				+ "ms";

		// The backup is done, so the next startPoolBackup starts a new one.
		App.clearPoolBackupRunning();
	}

}
