package fi.eldelin.fuugo.common;

import fi.eldelin.fuugo.common.App.AsyncOperationListener;

final class ProcessKillListener implements AsyncOperationListener {
	@Override
	public final void onCeClosed() {
		// Loggers are flushed first because killProcess ends the process immediately.
		App.flushLoggers();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
