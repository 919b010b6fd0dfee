/*
 * Runs on the UI thread for AdProviderAdMob.requestAd. It bumps the shared request counter, passes
 * a new g to the provider's adView, then queues the next refresh message after refreshDelayMs.
 */
package fi.eldelin.fuugo.common.ads;

import android.os.Message;

import com.google.ads.g;

final class AdRequestTask implements Runnable {

	private AdProviderAdMob adProvider = null;
	
	AdRequestTask(AdProviderAdMob adProvider) {
		this.adProvider = adProvider;
	}
	
	@Override
	public void run() {
		AdProviderAdMob.requestCount++;
		
		String msg = "Sending new adrequest (num " + AdProviderAdMob.requestCount + ")";
		
		g adRequest = new g();
		
		adProvider.adView.a(adRequest);
		
		// Send message to refresh the ad
		Message m = Message.obtain(adProvider.refreshHandler, 1);
		adProvider.refreshHandler.sendMessageDelayed(m, adProvider.refreshDelayMs);
	}

}
