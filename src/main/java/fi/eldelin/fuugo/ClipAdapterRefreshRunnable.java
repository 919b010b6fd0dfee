/*
 * Refreshes a weakly held clip adapter at most once per window that is tracked on its list helper,
 * and reposts itself on the adapter's handler when it is called too soon.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.fuugo.common.App;

import java.lang.ref.WeakReference;

final class ClipAdapterRefreshRunnable implements Runnable {
	private WeakReference adapterRef;
	private long lastRefreshTime = 0;
	
	ClipAdapterRefreshRunnable(ClipAdapter adapter) {
		this.adapterRef = new WeakReference(adapter);
	}

	@Override
	public final void run() {
		ClipAdapter adapter = null;
		try {
			adapter = (ClipAdapter) adapterRef.get();
		} catch (Exception e) {}
		if (adapter == null) {
			return;
		}
		// refresh at most every 500 ms, postpone otherwise
		if (System.currentTimeMillis() - adapter.listHelper.lastRefreshTime < 500) {
			// The delay is the rest of the window: a last refresh at 10000 ms and a current time
			// of 10200 ms give 10000 + 500 - 10200 = 300 ms.
			adapter.handler.postDelayed(this, adapter.listHelper.lastRefreshTime + 500 - System.currentTimeMillis());
			return;
		}
		// The time is stamped before the activity check, so a refresh skipped below still starts a
		// new window.
		adapter.listHelper.lastRefreshTime = System.currentTimeMillis();
		
		// Skip the refresh unless the adapter's context is the current activity.
		final Activity currentActivity = App.getCurrentActivity();
		if (currentActivity == null) {
			return;
		}
		if (currentActivity != adapter.listView.getContext()) {
			return;
		}
		
		adapter.refreshData();
	}
}// class
