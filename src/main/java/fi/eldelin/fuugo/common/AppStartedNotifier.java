/*
 * Posted by AppInitializer on its looper thread; tells the app it started, clears browser and
 * webview caches, then broadcasts an app-started intent.
 */
package fi.eldelin.fuugo.common;

import android.content.Intent;

final class AppStartedNotifier implements Runnable {
	private AppInitializer task;

	AppStartedNotifier(AppInitializer task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.app.handleAppStarted();
		App.clearBrowserCache();
		App.clearWebviewCache();

		Intent intent = new Intent("fi.eldelin.fuugo.APP_STARTED");
		App.getContext().sendBroadcast(intent);
	}
}
