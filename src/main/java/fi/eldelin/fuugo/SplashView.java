/*
 * Launch screen that waits for the app-started broadcast before moving on. On large screens it
 * registers with App and opens the introduction at once if appStarted is already set. Otherwise it
 * registers SplashView$IncomingReceiver, shows a square logo and notes the start time, and the
 * receiver later posts startAction to the handler. Small screens get dialog 145 instead. onDestroy
 * unregisters the receiver and removes any pending start action.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;

import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.utils.DialogFactory;

public final class SplashView extends Activity {
	/**
	 * Static, so it outlives this activity; only the receiver sets it.
	 */
	static boolean appStarted = false;
	/**
	 * Time in milliseconds when the logo was shown.
	 */
	long startTime = 0;
	Runnable startAction = null;

	Handler handler = new Handler();

	private SplashView$IncomingReceiver receiver;
	
	/**
	 * Back is ignored so the splash cannot be dismissed.
	 */
	@Override
	public final void onBackPressed() {
		// Do nothing
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		String trace = this.getClass().getName() + " -> onCreate "
				+ this.toString();
		super.onCreate(savedInstanceState);
		if (AxelMeasureTool.isLargeScreen()) {
			this.startAction = new SplashDelayRunnable(this);

			App.registerActivity(this);
			App.attachErrorReporter(this);

			if (appStarted) {
				openIntroduction();
			} else {
				receiver = new SplashView$IncomingReceiver(this);
						
				IntentFilter i = new IntentFilter("fi.eldelin.fuugo.APP_STARTED");
				
				registerReceiver(receiver, i);
				this.getWindow().setFormat(PixelFormat.RGBA_8888);
				this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
				LayoutInflater inflater = 
					(LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				LinearLayout mainView = (LinearLayout)inflater.inflate(R.layout.splash_screen, 
					null);
				setContentView(mainView);
				UriImageView imgView = (UriImageView) findViewById(R.id.splashView);
				Resources ressu = App.getContext().getResources();
				Drawable splashImage = ressu.getDrawable(R.drawable.fuugo_splash_logo);
				
				int imgWidht = splashImage.getIntrinsicWidth();
				int imgHeight = splashImage.getIntrinsicHeight();				

				Point p = AxelMeasureTool.getDisplaySize();
				
				// Each dimension is capped at half the display size when that size is known
				// (non-zero), and the smaller cap gives a square. Example: an 800x600 logo on a
				// 1280x720 display gives min(800, 640) = 640 and min(600, 360) = 360, so the logo
				// is 360x360.
				int viewWidth = imgWidht;
				int viewHeight = imgHeight;

				if (p.x != 0) {
					viewWidth = Math.min(viewWidth, p.x / 2);
				}

				if (p.y != 0) {
					viewHeight = Math.min(viewHeight, p.y / 2);
				}
				
				int splashImgSize = Math.min(viewWidth, viewHeight);

				imgView.getLayoutParams().width = splashImgSize;
				imgView.getLayoutParams().height = splashImgSize;

				imgView.setBackgroundDrawable(splashImage);

				this.startTime = System.currentTimeMillis();
			}
		} else {
			// Small screen - no UI
			showDialog(145);
		}
	}

	/**
	 * Starts IntroductionView from whichever activity is current and finishes that activity; with
	 * no current activity the process is killed first.
	 */
	public static void openIntroduction() {
		Activity currentActivity = App.getCurrentActivity();

		if (currentActivity == null) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}

		Intent intent = new Intent(currentActivity, IntroductionView.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		currentActivity.startActivityIfNeeded(intent, -1);
		currentActivity.finish();
	}

	@Override
	protected final Dialog onCreateDialog(int id) {
		Dialog dlog = null;
		switch (id) {
		case 145:
			dlog = DialogFactory.createInfoDialog(this);
			break;
		default:
			break;
		}

		return dlog;
	}
	
	@Override
	public final void onDestroy() {
		String trace = this.getClass().getName() + " -> onDestroy "
				+ this.toString();
		
		// The receiver exists only on the path where the app had not started yet, hence the null
		// check.
		if(receiver != null) {
			unregisterReceiver(receiver);
		}
		if (startAction != null) {
			handler.removeCallbacks(startAction);
		}
		App.unregisterActivity(this);
		super.onDestroy();
		System.gc();
	}

	@Override
	public final void onPause() {
		String trace = this.getClass().getName() + " -> onPause "
				+ this.toString();

		App.clearCurrentActivity(this);
		super.onPause();
	}

	@Override
	public final void onResume() {
		String trace = this.getClass().getName() + " -> onResume "
				+ this.toString();
		super.onResume();
		App.activityResumed(this);
		App.attachErrorReporter(this);
	}

	@Override
	public final void onStart() {
		String trace = this.getClass().getName() + " -> onStart "
				+ this.toString();
		super.onStart();
		App.activityStarted(this);
	}
	
	@Override
	public final void onStop() {
		String trace = this.getClass().getName() + " -> onStop "
				+ this.toString();
		App.activityStopped(this);
		super.onStop();
	}
}
