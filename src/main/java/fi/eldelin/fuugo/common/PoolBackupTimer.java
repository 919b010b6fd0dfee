package fi.eldelin.fuugo.common;

final class PoolBackupTimer implements Runnable {

	@Override
	public final void run() {
		long time1 = System.currentTimeMillis();
		String log = "performance monitor: startPoolBackup() took: " + (System.currentTimeMillis() - time1)
				+ "ms";

		// Runnable wrapper so that startPoolBackup can be scheduled.
		App.startPoolBackup();
	}

}
