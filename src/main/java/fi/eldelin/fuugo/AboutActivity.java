/*
 * Shows the about text in one view: the application name, the engine version from ContentEngine,
 * then the about message. Before anything else onCreate calls App.restartIfStopped with the splash
 * view. Each lifecycle step is reported to App, with registration on create and unregistration on
 * destroy.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.fuugo.common.App;

/**
 * About screen opened from the settings: the application's name and version, then the about text.
 */
public final class AboutActivity extends Activity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		App.restartIfStopped(SplashView.class);
		super.onCreate(savedInstanceState);
		App.registerActivity(this);
		setContentView(R.layout.settings_about);
		((TextView) findViewById(R.id.tvAbout)).setText(getString(R.string.app_name) + " "
				+ ContentEngine.getVersion().getVersion() + "\n\n" + getString(R.string.messages_about1));
	}

	@Override
	public final void onStart() {
		super.onStart();
		App.activityStarted(this);
	}

	@Override
	public final void onResume() {
		super.onResume();
		App.activityResumed(this);
	}

	@Override
	public final void onPause() {
		// App is told before the superclass call in pause, stop and destroy, and after it in
		// create, start and resume.
		App.clearCurrentActivity(this);
		super.onPause();
	}

	@Override
	public final void onStop() {
		App.activityStopped(this);
		super.onStop();
	}

	@Override
	public final void onDestroy() {
		App.unregisterActivity(this);
		super.onDestroy();
	}
}
