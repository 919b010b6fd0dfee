package fi.eldelin.fuugo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.util.DataSource;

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

	/** Creates, starts and resumes the activity that the intent names; the window system gives its window focus. */
	public static Activity open(Intent intent) throws ClassNotFoundException {
		return screen(intent).get();
	}

	private static ActivityController<? extends Activity> screen(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true);
	}

	/** The screens that show() opened, the front one last. */
	static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();

	/**
	 * Opens the screen that the intent names over the front one, which Android pauses meanwhile and stops once the new
	 * one shows; the main looper runs on for half a second.
	 */
	public static Activity show(Intent intent) throws ClassNotFoundException {
		ActivityController<? extends Activity> below = SCREENS.isEmpty() ? null : front();
		if (below != null) {
			below.pause();
		}
		ActivityController<? extends Activity> screen = screen(intent);
		if (below != null) {
			below.stop();
		}
		SCREENS.add(screen);
		idle(500);
		return screen.get();
	}

	static ActivityController<? extends Activity> front() {
		return SCREENS.get(SCREENS.size() - 1);
	}

	/** The front screen has finished: Android pauses it, brings the one below back to focus, then stops and destroys it. */
	public static void back() {
		ActivityController<? extends Activity> top = SCREENS.remove(SCREENS.size() - 1);
		top.pause();
		if (!SCREENS.isEmpty()) {
			front().restart().resume().windowFocusChanged(true);
		}
		top.stop().destroy();
	}

	/** The screens end with the test, as they would with the app's process (the app keeps a static list of them). */
	public static void closeScreens() {
		for (int i = SCREENS.size() - 1; i >= 0; i--) {
			(i == SCREENS.size() - 1 ? SCREENS.get(i).pause().stop() : SCREENS.get(i)).destroy();
		}
		SCREENS.clear();
	}

	/** Runs the main looper, its clock keeping pace with real time, until the app's start sequence has sent APP_STARTED (the storage card mounted). */
	public static void awaitStarted() throws InterruptedException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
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

	/** The device's network: a wifi network it is on, or none. */
	public static NetworkInfo network(boolean connected) {
		NetworkInfo wifi = connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
		return wifi;
	}

	/** The device has joined a network: it sends the sticky connectivity broadcast that the app waits for. */
	public static void connect() {
		app().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, network(true)));
	}

	/** The window system creates the surfaces of the surface views in the view (there the players draw). */
	public static void surfaces(View view) {
		if (view instanceof SurfaceView) {
			ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
			for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
				callback.surfaceCreated(holder);
			}
			holder.emitSurfaceChanged(1, view.getWidth(), view.getHeight());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			surfaces(((ViewGroup) view).getChildAt(i));
		}
	}

	/** The device's media player knows how long the media at each address runs (at any address, when none is given). */
	public static void media(int millis, String... uris) {
		if (uris.length == 0) {
			ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(millis, 300));
		}
		for (String uri : uris) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.parse(uri)), new ShadowMediaPlayer.MediaInfo(millis, 300));
		}
	}

	/** The engine's data for this test class: the stand-in reads the file that fuugo.ce.data names when the app starts. */
	public static void engineData(String text) throws IOException {
		File data = File.createTempFile("fuugo-ce", ".txt");
		data.deleteOnExit();
		Files.writeString(data.toPath(), text);
		System.setProperty("fuugo.ce.data", data.getPath());
	}

	/**
	 * The platform's own ViewAnimator, whose page flips animate as on a device (Robolectric's shadow flips at once,
	 * and the wizard sets a page's buttons when its flip animation ends); named in robolectric.properties.
	 */
	@Implements(ViewAnimator.class)
	public static class PlatformViewAnimator extends ShadowViewGroup {
	}

	/** The windows on screen, in the order they opened: the activities', the dialogs' and the cards'. */
	public static List<View> windows(Context context) {
		return ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews();
	}

	/**
	 * Saves a PNG of what the screen shows, the windows opened over it (cards, dialogs) drawn where they stand, as
	 * target/screens/NAME.png. Needs the native graphics (@GraphicsMode(NATIVE)). As on a device, each window is drawn
	 * frame by frame at the clock's time for a second first, so view animations run on the frames drawn.
	 */
	public static void screenshot(Activity screen, String name) {
		try {
			View root = screen.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
			List<View> all = windows(screen);
			for (int frame = 0; frame <= 20; frame++) {
				idle(frame == 0 ? 0 : 50);
				bitmap.eraseColor(0);
				Canvas canvas = new Canvas(bitmap);
				for (View window : all.subList(Math.max(0, all.indexOf(root)), all.size())) {
					// what the view root sets before each frame
					ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
					int[] at = new int[2];
					window.getLocationOnScreen(at);
					canvas.save();
					canvas.translate(at[0], at[1]);
					window.draw(canvas);
					canvas.restore();
				}
			}
			File file = new File("target/screens", name + ".png");
			file.getParentFile().mkdirs();
			try (OutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("  saved " + file);
		} catch (Throwable e) { // e.g. no native graphics library on this machine
			System.out.println("  no picture of the screen: " + e);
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
