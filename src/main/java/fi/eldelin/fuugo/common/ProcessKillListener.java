/*
 * After the content engine closes, flushes loggers first and then kills this process.
 */
package fi.eldelin.fuugo.common;

final class ProcessKillListener implements App$AsyncOperationListener {
	@Override
	public final void onCeClosed() {
		App.flushLoggers();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
