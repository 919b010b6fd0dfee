// Stand-in for the ad SDK's banner view (com.google.ads.AdView, old AdMob SDK, obfuscated member names),
// as AdProviderAdMob and AdRequestTask call it. No ad service is reached: a load request completes on the
// UI thread with a new empty banner of the requested size (a plain strip described "stand-in ad N"), reported to the listener as a received ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements e {

	private final d size;
	private final String adUnitId;
	private b listener;
	private boolean loading;
	private int delivered;

	private final Runnable received = new Runnable() {
		@Override
		public void run() {
			loading = false;
			// each delivered banner is a new one, named by its number, and takes its size as the SDK's ad content does
			setContentDescription("stand-in ad " + ++delivered);
			requestLayout();
			if (listener != null) {
				listener.a(AdView.this);
			}
		}
	};

	public AdView(Activity activity, d size, String adUnitId) {
		super(activity);
		this.size = size;
		this.adUnitId = adUnitId;
		setBackgroundColor(0xFFC8B040); // the empty banner shows as a plain yellow strip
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
