// Stand-in for the ad SDK's banner view (com.google.ads.AdView, old AdMob SDK, obfuscated member names),
// as AdProviderAdMob and AdRequestTask call it. No ad service is reached: a load request completes on the
// UI thread with an empty banner of the requested size, reported to the listener as a received ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements e {

	private final d size;
	private final String adUnitId;
	private b listener;
	private boolean loading;

	private final Runnable received = new Runnable() {
		@Override
		public void run() {
			loading = false;
			if (listener != null) {
				listener.a(AdView.this);
			}
		}
	};

	public AdView(Activity activity, d size, String adUnitId) {
		super(activity);
		this.size = size;
		this.adUnitId = adUnitId;
	}

	public void setAdListener(b listener) {
		this.listener = listener;
	}

	/** loadAd */
	public void a(g request) {
		loading = true;
		removeCallbacks(received);
		post(received);
	}

	/** isLoading: a request is pending */
	public boolean b() {
		return loading;
	}

	/** stopLoading */
	public void c() {
		removeCallbacks(received);
		loading = false;
	}

	/** destroy */
	public void a() {
		c();
		listener = null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (size.width * density), (int) (size.height * density));
	}

	@Override
	public String toString() {
		return "AdView[" + adUnitId + " " + size.width + "x" + size.height + "]";
	}
}
