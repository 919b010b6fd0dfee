package fi.eldelin.fuugo.common;

import fi.eldelin.fuugo.common.App.AsyncOperationListener;

final class OperationRunner implements Runnable {

	private AsyncOperationListener listener;

	OperationRunner(AsyncOperationListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// Runnable form of closeContentEngine that passes the listener through.
		App.closeContentEngine(listener);
	}
}
