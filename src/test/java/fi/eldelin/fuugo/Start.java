package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would (not a test by name: run it with `mvn -B test -Dtest=Start`). It opens the
 * launcher activity, then each activity the app starts by intent, prints each screen's name and saves a PNG of it
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Intent intent = AppHost.launchIntent();
		for (int n = 1; intent != null && n <= 20; n++) {
			Activity screen = AppHost.open(intent);
			System.out.println("Screen " + n + ": " + screen.getClass().getSimpleName());
			AppHost.idle(500);
			AppHost.screenshot(screen, n + "-" + screen.getClass().getSimpleName());
			intent = AppHost.nextStartedActivity(20000);
		}
		System.out.println("No further screen opened by the app; waiting for the user.");
	}
}
