package fi.eldelin.fuugo.common;

import android.os.Handler;
import android.os.Looper;

import fi.eldelin.ce.ContentEngine;

// Start content engine in separate thread.

// The code in run start Content Engine and once the CE instance
// is available it will notify the Application about started
// CE instance.
final class AppInitializer implements Runnable {
	final App app;

	AppInitializer(App app) {
		this.app = app;
	}

	/**
	 * Initialize application
	 */
	@Override
	public final void run() {
		String dataPath = App.getAppDataPath();
		App.contentEngine = ContentEngine.getInstance(dataPath + "/lib",
				dataPath);

		// This thread becomes a looper thread. The notifier runs on it once the engine exists, and
		// loop() then keeps it running.
		Looper.prepare();
		new Handler().post(new AppStartedNotifier(this));
		Looper.loop();

	}
}
