package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.player.PlayerControl;
import fi.eldelin.fuugo.widgets.card.CardHandler;

/**
 * The TV screen of a broadcast-only device (a receiver whose channels are known, no streaming): the app opens it
 * after the wizard and plays the first channel. The helpers here serve TvScreenClipsTest too.
 */
@RunWith(RobolectricTestRunner.class)
public class TvScreenTest {
	private static final List<String> heard = new ArrayList<>();

	@BeforeClass
	public static void broadcastOnly() {
		System.setProperty("fuugo.ce.data", "src/test/resources/fi/eldelin/fuugo/tv-broadcast.txt");
	}

	@AfterClass
	public static void sampleData() {
		System.clearProperty("fuugo.ce.data");
	}

	/** The user leaves the app: cards go, the screen in front pauses and every screen ends (the app's statics outlive a test). */
	@After
	public void leave() throws Exception {
		CardHandler.getInstance().hideAllCards();
		if (App.getCurrentActivity() != null) {
			ShadowInstrumentation.getInstrumentation().callActivityOnPause(App.getCurrentActivity());
		}
		for (Object screen : App.getActivities().toArray()) {
			ShadowInstrumentation.getInstrumentation().callActivityOnDestroy((Activity) screen);
		}
		idle(1000);
	}

	@Test
	public void watchesTheFirstChannelAndTapDoesNotPauseTv() throws Exception {
		Activity tv = start(MainActivity.class, false);
		ViewGroup picture = (ViewGroup) tv.findViewById(R.id.touchlayer);

		assertTrue(picture.getChildAt(0) instanceof SurfaceView);
		assertTrue(heard().contains("player.Started"));
		assertEquals("Channel One", ContentEngine.getInstance().getLastShownService().getName());

		gesture(picture, 640, 300, 640, 300);
		assertFalse(PlayerControl.getInstance().isPaused());
		assertEquals("Weather", text(card(), R.id.clipTitleTxt));
	}

	@Test
	public void aTvScreenOpenedWithClearTopResumesOnceTheOldOneIsGone() throws Exception {
		Activity old = start(MainActivity.class, false);
		// as a collection item opens the TV screen: Android finishes the old one and destroys it after the new one shows
		Activity tv = open(old, new Intent(old, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		old.finish();
		ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(old);
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(tv);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(tv);
		assertSame(tv, App.getCurrentActivity());
	}

	@Test
	public void channelBarPlaysOnTapAndFocusesOnLongPress() throws Exception {
		Activity tv = start(MainActivity.class, false);
		gesture(tv.findViewById(R.id.touchlayer), 640, 500, 640, 150);
		ViewGroup bar = (ViewGroup) tv.findViewById(R.id.ce_channelbar);
		View two = bar.getChildAt(1);

		assertEquals(View.VISIBLE, tv.findViewById(R.id.channelbars).getVisibility());
		assertEquals(R.drawable.icon_no_logo, shadowOf(((ImageView) two.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
		assertEquals("Channel Two", text(two, R.id.textView));

		press(bar, two, 1000);
		assertEquals("Channel Two", BroadcastHandler.getFocusedService().getName());
		assertEquals("Channel One", ContentEngine.getInstance().getLastShownService().getName());

		heard();
		press(bar, two, 50);
		screenShows(tv);
		assertEquals("Channel Two", ContentEngine.getInstance().getLastShownService().getName());
		assertTrue(heard().contains("player.Started"));
		assertEquals("Football", text(card(), R.id.clipTitleTxt));
	}

	@Test
	public void viewBarShowsClockBatteryAndOpensTheGuide() throws Exception {
		Activity tv = start(MainActivity.class, false);
		tv.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42));
		gesture(tv.findViewById(R.id.touchlayer), 640, 150, 640, 500);

		assertEquals(View.VISIBLE, tv.findViewById(R.id.ViewBarSegment).getVisibility());
		assertTrue(text(tv.findViewById(R.id.ViewBarClockTitle)).matches(".*\\d:\\d\\d.*"));
		assertEquals(42, ((ProgressBar) tv.findViewById(R.id.BatteryProgress)).getProgress());
		tv.findViewById(R.id.ViewBarGuideButton).performClick();
		assertEquals(Esg2View.class.getName(), shadowOf(tv).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void programmeCardShowsNowAndNextKeepsFavouritesAndDismissesItself() throws Exception {
		Activity tv = start(MainActivity.class, false);
		gesture(tv.findViewById(R.id.touchlayer), 640, 500, 640, 150);
		ViewGroup bar = (ViewGroup) tv.findViewById(R.id.ce_channelbar);
		press(bar, bar.getChildAt(1), 1000);
		View card = card();

		assertEquals("Channel Two", text(card, R.id.titleTxt));
		assertEquals("League match, live", text(card, R.id.cardDescription));
		AppHost.screenshot(tv, "tv-service");
		card.findViewById(R.id.selectBtn).performClick();
		assertEquals("Quiz Night", text(card, R.id.clipTitleTxt));
		card.findViewById(R.id.addfavoriteBtn).performClick();
		assertTrue(BroadcastHandler.getFocusedProgram().isFavorite());

		idle(21000);
		assertFalse(shadowOf(App.getInstance()).getLatestPopupWindow().isShowing());
	}

	@Test
	public void backAsksBeforeQuittingAndCancelResumes() throws Exception {
		Activity tv = start(MainActivity.class, false);
		heard();
		tv.onBackPressed();
		idle(500);
		View exit = card();
		assertEquals("Quit", text(exit, 2131427451));

		exit.findViewById(2131427452).performClick();
		screenShows(tv);
		assertTrue(heard().contains("player.Started"));
	}

	@Test
	public void withNoChannelsTheUpdaterOpensTheTvScreenPlayingNothing() throws Exception {
		System.setProperty("fuugo.ce.data", "src/test/resources/fi/eldelin/fuugo/no-receiver.txt");
		Activity tv;
		try {
			tv = start(MainActivity.class, false); // the updater opens the TV screen on the first channel, here none
		} finally {
			broadcastOnly();
		}
		assertFalse(heard().contains("player.Started"));
		// the time line's buttons, with nothing to pause or seek
		tv.findViewById(R.id.control_play_pause).performClick();
		tv.findViewById(R.id.control_rewind).performClick();
		assertFalse(PlayerControl.getInstance().isPaused());
	}

	// ---- the app's start and the device's part

	/** Once the app has started, the screen it opens after the wizard, then each screen that one opens until the given one (EULA accepted as the wizard does). */
	static Activity start(Class<? extends Activity> until, boolean online) throws Exception {
		// as in a new process: cards dismiss themselves (a touch on the picture turns that off, and the app's statics outlive a test of this class), streaming mode
		Field autoDismiss = CardHandler.class.getDeclaredField("autoDismissEnabled");
		autoDismiss.setAccessible(true);
		autoDismiss.set(null, true);
		App.setStreamingMode(2);
		App.setDisplayMode(2);
		App.setEulaAccepted(true);
		if (online) {
			AppHost.connect();
		} else {
			AppHost.network(false);
		}
		Activity screen = AppHost.openStarted(UpdaterView.class);
		while (!until.isInstance(screen)) {
			screen = open(screen, AppHost.nextStartedActivity(20000));
		}
		return screen;
	}

	/** Android pauses the screen in front, opens the next one and destroys the finished ones; the window system gives the new one focus (AppHost.open) and surfaces. */
	static Activity open(Activity front, Intent next) throws Exception {
		if (front != null && !front.isFinishing()) {
			ShadowInstrumentation.getInstrumentation().callActivityOnPause(front);
		}
		Activity screen = AppHost.open(next);
		for (Object done : App.getActivities().toArray()) {
			if (((Activity) done).isFinishing()) {
				ShadowInstrumentation.getInstrumentation().callActivityOnDestroy((Activity) done);
			}
		}
		screenShows(screen);
		return screen;
	}

	/** The window system creates the surfaces of new surface views (there the player draws). */
	static void screenShows(Activity screen) throws Exception {
		idle(200);
		AppHost.surfaces(screen.getWindow().getDecorView());
		idle(1500);
	}

	/** A touch from (x0,y0) to (x1,y1) in 50 ms: a tap where they meet, else a fling. */
	static void gesture(View view, float x0, float y0, float x1, float y1) throws Exception {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 25, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x1, y1, 0));
		idle(1000);
	}

	/** Presses the item of the bar for the given time: a tap, or a long press. */
	static void press(ViewGroup bar, View item, long millis) throws Exception {
		float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		idle(millis);
		bar.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		idle(1000);
	}

	/** The card (popup) shown last. */
	static View card() {
		return shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
	}

	static String text(View parent, int id) {
		return text(parent.findViewById(id));
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** The app's own broadcasts since the last call, without their prefix. */
	static List<String> heard() {
		heard.clear();
		for (Intent sent : shadowOf(App.getInstance()).getBroadcastIntents()) {
			heard.add(sent.getAction().replace("fi.eldelin.fuugo.", ""));
		}
		shadowOf(App.getInstance()).clearBroadcastIntents();
		return heard;
	}

	/** The main looper runs for the given time while the engine's event thread delivers. */
	static void idle(long millis) throws Exception {
		for (long t = 0; t < millis; t += 100) {
			Thread.sleep(10);
			AppHost.idle(100);
		}
	}
}
