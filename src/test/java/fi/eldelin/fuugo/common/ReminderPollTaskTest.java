/*
 * Checks the reminder poll that starts when a screen comes to the front. A channel scan runs first
 * so that loadServices returns the receiver's channels. Two reminders are set, for programmes 20
 * and 15 minutes ahead. Two minutes of looper time must then bring exactly one reminder card
 * broadcast. The shown programme must be the one due within the quarter hour.
 */
package fi.eldelin.fuugo.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import fi.eldelin.ce.Program;
import fi.eldelin.ce.VectorProgram;
import fi.eldelin.fuugo.AppHost;
import fi.eldelin.fuugo.SplashView;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReminderPollTaskTest {
	@Test
	public void theReminderPollShowsTheFirstReminderDueWithinAQuarterOfAnHour() throws Exception {
		AppHost.awaitStarted();
		App.startScan(); // the channel scan finds the receiver's channels
		// Waits up to about ten seconds, in 10 ms steps, for the scan's discovery to finish.
		for (int i = 0; i < 1000 && BroadcastHandler.getInstance().getDiscoveringPlugins() != null; i++) {
			Thread.sleep(10);
		}
		App.resetScanState(); // as the scan's end does
		VectorProgram film = BroadcastHandler.getInstance().loadServices().get(0).getPrograms(true); // Channel One
		VectorProgram nature = BroadcastHandler.getInstance().loadServices().get(2).getPrograms(true); // Kids Channel
		// At 20 minutes this programme lies beyond the quarter hour, so only the second reminder
		// qualifies even though it was added later.
		ReminderStorage.addReminder(film.get(1)); // "Evening Film", in 20 minutes
		ReminderStorage.addReminder(nature.get(1)); // "Nature Hour", in 15 minutes

		Robolectric.buildActivity(SplashView.class).setup(); // a screen comes to front
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));

		// Exactly one reminder card broadcast over the two minutes of looper time.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "fi.eldelin.fuugo.SHOW_REMINDER_CARD".equals(i.getAction())).count());
		assertEquals("Nature Hour", ReminderStorage.getShownProgram().getTitle());
	}
}
