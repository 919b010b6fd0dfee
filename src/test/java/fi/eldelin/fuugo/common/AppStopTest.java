package fi.eldelin.fuugo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.fuugo.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/**
 * The stop ends in Process.killProcess, which Robolectric records instead of killing the test's JVM.
 * App.restartIfStopped, which a screen calls once the app has stopped, ends in System.exit: no test reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStopTest {
	@Test
	public void stopStopsThePluginsResetsTheSelectionClosesTheEngineAndEndsTheProcess() throws Exception {
		AppHost.awaitStarted();

		App.stopApplication(); // the confirmed exit of the home screen, the about dialog or the updater
		assertFalse(App.applicationControl.isStarted());
		for (int i = 0; i < 500 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
			Thread.sleep(10);
		}

		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertEquals("fuugo.selection.no_plugin", ContentEngine.getInstance().getProperty("fuugo.selection.plugin"));
	}
}
