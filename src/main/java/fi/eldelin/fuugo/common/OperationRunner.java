/*
 * Runnable wrapper that calls App.closeContentEngine with the listener given at construction.
 */
package fi.eldelin.fuugo.common;

final class OperationRunner implements Runnable {

	private App$AsyncOperationListener listener;

	OperationRunner(App$AsyncOperationListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		App.closeContentEngine(listener);
	}
}
