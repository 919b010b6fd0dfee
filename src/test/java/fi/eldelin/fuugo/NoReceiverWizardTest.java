/*
 * Runs the setup wizard on engine data in which no receiver is found, and checks that the receiver
 * step says so and keeps Next disabled. The data file is named through a system property before
 * any test of the class starts the app, and cleared afterwards so that later classes read the
 * sample data again.
 */
package fi.eldelin.fuugo;

import static fi.eldelin.fuugo.IntroductionViewTest.next;
import static fi.eldelin.fuugo.IntroductionViewTest.status;
import static fi.eldelin.fuugo.IntroductionViewTest.walkTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wizard of a broadcast-only build whose receiver is not plugged in (its own engine data, named before the app
 * starts).
 */
@RunWith(RobolectricTestRunner.class)
public class NoReceiverWizardTest {
	@BeforeClass
	public static void noReceiverData() {
		// Set before the first test starts the app, so the engine reads this file rather than the
		// sample.
		System.setProperty("fuugo.ce.data", "src/test/resources/fi/eldelin/fuugo/no-receiver.txt");
	}

	@AfterClass
	public static void sampleData() {
		System.clearProperty("fuugo.ce.data");
	}

	@Test
	public void receiverSetupWaitsWhileNoReceiverIsFound() throws Exception {
		Activity wizard = walkTo("Connect the receiver");

		assertEquals("No TV receiver found. Check that it is plugged in.", status(wizard));
		assertFalse(next(wizard).isEnabled());
	}
}
