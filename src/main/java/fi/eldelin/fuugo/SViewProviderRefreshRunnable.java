package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.fuugo.common.App;

import java.util.Date;

/**
 * Refreshes a single SViewProviderView, at most once every 500 ms.
 */
final class SViewProviderRefreshRunnable implements Runnable {
	private long lastRefreshTime;
	private SViewProviderView providerView;
	private boolean refreshPending;
	
	SViewProviderRefreshRunnable(SViewProviderView providerView) {
		this.providerView = providerView;
	}
	
	/**
	 * Reposts itself every 100 ms until 500 ms have passed since the last refresh. A run 300 ms
	 * after a refresh retries at about 400 ms and refreshes at about 500 ms.
	 */
	public final void run() {
		
		if ((System.currentTimeMillis() - lastRefreshTime) < 500) {
			// Refresh at most once in 500 ms.
			String out = new Date()+">> Delaying ProviderRefreshRunnable ("+System.currentTimeMillis()+" -- "+lastRefreshTime+") for provider "+this.providerView.provider.getName();
			providerView.handler.postDelayed(this, 100); // retry a bit later so that more changes can queue up
		}
		else {
			String out = new Date()+">> Updating provider << "+this.providerView.provider.getName();
			// The time is stamped even when the activity is not a SearchPreview and nothing is
			// refreshed.
			lastRefreshTime = System.currentTimeMillis();
			
			// Only update if activity-context is still available.
			Activity activity = App.getCurrentActivity();
			if (activity != null && activity instanceof SearchPreview)
			{
				if (providerView.resultList != null) {

					// Adjust list-view's size due to potential changes in
					// playlist (cell heights etc. may have changed in the
					// meantime).
					providerView.resultList.setItemHeight(providerView.providerListView.getLastIndex());
					
					// Update provider view.
					providerView.restoreScrollPosition();
					// refreshPending stays unchanged when resultList is null.
					refreshPending = false;
				}
			}
		}
	}
}
