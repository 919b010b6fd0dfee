/*
 * Checks the app's start: the splash opens first, stays at least two seconds, then starts the
 * wizard and finishes. The last awaitStarted lets start-up complete before the test ends.
 */
package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashWaitsForTheEngineAndHandsOverToTheWizard() throws Exception {
		Activity splash = AppHost.open(AppHost.launchIntent());
		assertEquals(SplashView.class, splash.getClass());

		Intent next = AppHost.nextStartedActivity(20000);

		assertNotNull("the splash opened no screen", next);
		assertEquals(IntroductionView.class.getName(), next.getComponent().getClassName());
		// startTime is when the splash began, so the wizard's intent came at least 2000 ms after
		// it.
		assertTrue(System.currentTimeMillis() - ((SplashView) splash).startTime >= 2000);
		assertTrue(splash.isFinishing());
		AppHost.awaitStarted();
	}
}
