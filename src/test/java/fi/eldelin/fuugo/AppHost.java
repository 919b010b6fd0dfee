package fi.eldelin.fuugo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The host's part of a run, as Android does it: starts the launcher activity from the manifest, then each activity
 * that the app itself starts by intent, and lets the main looper and its clock run meanwhile. It supplies nothing of
 * the app.
 */
public final class AppHost {
	private AppHost() {
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The launcher's intent, on a device whose storage card is mounted. */
	public static Intent launchIntent() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
	}

	/** Creates, starts and resumes the activity that the intent names. */
	public static Activity open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Runs the main looper, its clock keeping pace with real time, until the app's start sequence has sent APP_STARTED. */
	public static void awaitStarted() throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (shadowOf(app()).getBroadcastIntents().stream().noneMatch(i -> "fi.eldelin.fuugo.APP_STARTED".equals(i.getAction()))) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the app did not start");
			}
			step();
		}
	}

	/** Once the app has started, opens one of its screens as the app's own intent for it would. */
	public static Activity openStarted(Class<? extends Activity> screen) throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		awaitStarted();
		return open(new Intent(app(), screen));
	}

	/** Runs the main looper, its clock keeping pace with real time, until the app starts an activity; null after the given real time. */
	public static Intent nextStartedActivity(long realMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + realMillis;
		while (System.currentTimeMillis() < end) {
			Intent next = shadowOf(app()).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			step();
		}
		return null;
	}

	/** Lets real time pass and the main looper's clock with it, as on a device. */
	private static void step() throws InterruptedException {
		Thread.sleep(20);
		idle(20);
	}

	/**
	 * Lets the main looper run for the given time of its clock, one task at a time, the clock moving on a little
	 * with each task as on a device (a task that posts itself again at once cannot stall it).
	 */
	public static void idle(long millis) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long end = SystemClock.uptimeMillis() + millis;
		while (SystemClock.uptimeMillis() < end) {
			long next = looper.getNextScheduledTaskTime().toMillis();
			if (next != 0 && next <= SystemClock.uptimeMillis()) {
				looper.runOneTask();
				ShadowSystemClock.advanceBy(Duration.ofMillis(1));
			} else {
				LockSupport.parkNanos(1000000); // the engine's and the image loader's threads post in real time
				ShadowSystemClock.advanceBy(Duration.ofMillis(Math.min(10, end - SystemClock.uptimeMillis())));
			}
		}
	}

	/**
	 * Robolectric's activity manager drops what startActivityIfNeeded asks for; the host records it like any other
	 * started activity (named in robolectric.properties).
	 */
	@Implements(Activity.class)
	public static class ActivityStarts extends ShadowActivity {
		@RealObject
		private Activity activity;

		@Implementation
		protected boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
			activity.startActivity(intent, options);
			return true;
		}
	}
}
