/*
 * Forwards resource load and progress callbacks to a home screen held by weak reference, but only
 * while that screen is the current activity. Each accepted callback is wrapped with its arguments
 * in a task and posted to the screen's handler. The screen then handles it on that handler's
 * thread instead of the caller's.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.ce.Resource;
import fi.eldelin.ce.ResourceListener;
import fi.eldelin.fuugo.common.App;

import java.lang.ref.WeakReference;

final class HomeScreenResourceListener extends ResourceListener {
	/**
	 * A cleared reference, or an exception while reading it, drops the callback.
	 */
	WeakReference screenRef;

	public HomeScreenResourceListener(HomeScreen screen) {
		this.screenRef = new WeakReference(screen);
	}

@Override
    public final void notifyResourceLoaded(int status, Resource resource, boolean completed) {

		HomeScreen screen = null;
		try {
			screen = (HomeScreen) screenRef.get();
		} catch (Exception e) {}
		if (screen == null) {
			return;
		}
		final Activity currentActivity = App.getCurrentActivity();
		if (currentActivity == null) {
			return;
		}
		if (screen == null) {
			return;
		}
		if (currentActivity != screen) {
			return;
		}
		screen.handler.post(new HomeScreenRemoveClipTask(this, status, resource, completed));
	}
	

@Override
    public final void notifyResourceProgress(int status, Resource resource, int cacheState, int percent, int rate) {
		HomeScreen screen = null;
		try {
			screen = (HomeScreen) screenRef.get();
		} catch (Exception e) {}
		if (screen == null) {
			return;
		}
		final Activity currentActivity = App.getCurrentActivity();
		if (currentActivity == null) {
			return;
		}
		if (screen == null) {
			return;
		}
		if (currentActivity != screen) {
			return;
		}
		
		screen.handler.post(new HomeScreenRefreshTask(this, status, resource, cacheState, percent, rate));
	}
}//c
