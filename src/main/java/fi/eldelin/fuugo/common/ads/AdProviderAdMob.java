/*
 * Runs a periodic ad refresh cycle around an AdView. createView builds the view and registers this
 * object as its listener. requestAd then posts an AdRequestTask to the current activity's UI
 * thread; the task sends a request and queues a delayed message, which AdMobHandler turns back
 * into requestAd while active is true. destroy ends the cycle.
 */
package fi.eldelin.fuugo.common.ads;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.ads.AdView;
import com.google.ads.b;
import com.google.ads.d;
import com.google.ads.e;

public class AdProviderAdMob implements b, AdvertisementProvider {

	static int requestCount = 0;
	private String adUnitId = "YOUR_ADMOB_PUBLISHER_ID";
	private String logTag = "AdProviderAdMob";
	private AdvertisementProvider$AdvertisementListener listener = null;
	private Activity activity;
	
	AdView adView = null;
	/**
	 * AdMobHandler checks this before each refresh, and destroy also clears it.
	 */
	boolean active = true;
	int refreshDelayMs = 30000; // delay between ad requests
	Handler refreshHandler = new AdMobHandler(this);
		
	/**
	 * Types 2, 4 and 3 get their own sizes and any other type gets the default: type 4 gives
	 * 300x250 and type 7 gives 320x50.
	 */
	@Override
	public Point getAdSize(int avdisementType) {
		d adSize = d.a;

		switch (avdisementType) {
			case 2: adSize = d.c; break;
			case 4: adSize = d.b; break;
			case 3: adSize = d.d; break;
		}
		
		if (adSize == d.a)
			return new Point(320, 50);
		else if (adSize == d.c)
			return new Point(468, 60);
		else if (adSize == d.b)
			return new Point(300, 250);
		else if (adSize == d.d)
			return new Point(728, 90);
		else
			return new Point(-1,-1);
	}
	
	@Override
	public View createView(Activity parent, int avdisementType) {
		d adSize = d.a;
		activity = parent;

		switch (avdisementType) {
			case 2: adSize = d.c; break;
			case 4: adSize = d.b; break;
			case 3: adSize = d.d; break;
		}		
		
		// Replaces any earlier view, so later requests and destroy act on the newest one.
		adView = new AdView(parent, adSize, adUnitId);
		
		String msg = logTag + " ads GETVIEW";
		String advertMsg = adView.toString() + "parent:" + parent;
		
		adView.setAdListener(this);		
		
		return adView;
	}
	
	/**
	 * createView must run first because the posted task uses adView; with no current activity, the
	 * request is retried after refreshDelayMs through AdMobHandler.
	 */
	@Override
	public void requestAd() {
		Activity current = fi.eldelin.fuugo.common.App.getCurrentActivity();
		
		if (current != null) {
			current.runOnUiThread(new AdRequestTask(this));
		} else {
			Message m = Message.obtain(refreshHandler, 1);
			refreshHandler.sendMessageDelayed(m, refreshDelayMs);			
		}
	}
	
	/**
	 * Passes the stored adView, not the argument, to the listener, and only when a listener is
	 * set.
	 */
	@Override
	public void a(e ad) {
		String msg = "onReceiveAd " + ad + " listener is " + listener;
				
		if (listener != null) {
			listener.onAdLoaded(adView);
		}
	}
	
	@Override
	public void setListener(AdvertisementProvider$AdvertisementListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void enableRefresh() {
		active = true;
	}
	
	@Override
	public void b(e ad) {
		String msg = "onPresentScreen " + ad;
	}
	
	@Override
	public void disableRefresh() {
		active = false;
	}
	
	@Override
	public void destroy() {
		active = false;
		refreshHandler.removeCallbacksAndMessages(null);
		// Each teardown call has its own try, so a failure in one call, or a null adView, does not
		// stop the other.
		try {
			if (adView.b())
				adView.c();
		} catch (Exception e) {
			// ignore		
		}
		
		try {
			adView.a();
		} catch (Exception e) {
			// ignore		
		}
	}
	
}
