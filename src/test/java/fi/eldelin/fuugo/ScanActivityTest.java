package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import fi.eldelin.fuugo.common.ce.BroadcastHandler;

/** Scanning for channels from the settings: the progress card, then the end card with the channels found. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
	/** Opens the scan from the settings and runs the main looper's tasks one at a time as they fall due, its clock keeping pace with real time, until a card ends the scan; true if the progress card showed. */
	static boolean scan(ScanActivity[] opened) throws Exception {
		SettingsActivity settings = SettingsActivityTest.settings();
		SettingsActivityTest.tap(settings, settings.getPreferenceScreen().findPreference("settings.broadcast/settings.broadcast.discover"));
		ScanActivity scan = (ScanActivity) AppHost.show(AppHost.nextStartedActivity(3000));
		opened[0] = scan;
		boolean progress = false;
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && scan.endCard == null && scan.errorCard == null;) {
			long next = looper.getNextScheduledTaskTime().toMillis();
			if (next != 0 && next <= SystemClock.uptimeMillis()) {
				looper.runOneTask();
			} else {
				Thread.sleep(10);
				ShadowSystemClock.advanceBy(Duration.ofMillis(10));
			}
			progress |= scan.progressCard != null && scan.progressCard.popupWindow.isShowing();
		}
		return progress;
	}

	static String message(PopupWindow card) {
		return ((TextView) card.getContentView().findViewById(R.id.errorCardMessage)).getText().toString();
	}

	@Test
	public void scanShowsItsProgressThenTheChannelsFound() throws Exception {
		ScanActivity[] scan = new ScanActivity[1];
		assertTrue("no progress card", scan(scan));
		assertTrue(scan[0].endCard.popupWindow.isShowing());
		assertEquals("3 channels found.", message(scan[0].endCard.popupWindow));
		assertEquals("", ((TextView) scan[0].endCard.popupWindow.getContentView().findViewById(R.id.errorCardTitle)).getText().toString());
		assertNull(scan[0].progressCard);
		assertEquals(3, BroadcastHandler.getInstance().loadServices().size());

		scan[0].endCard.popupWindow.getContentView().findViewById(R.id.shareBtn).performClick();
		assertTrue(scan[0].isFinishing());
	}
}
