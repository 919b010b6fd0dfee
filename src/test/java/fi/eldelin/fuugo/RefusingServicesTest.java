package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The error paths of the scan and the sign-in, on a receiver that finds no channels and an account that
 * refuses. The data differs from the sample, so the tests run in a class loader of their own (a process of their
 * own on a device): the app's singletons keep the engine objects of the start they saw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "fi.eldelin.fuugo.refusing")
public class RefusingServicesTest {
	@BeforeClass
	public static void data() throws Exception {
		System.setProperty("fuugo.ce.data", new File(RefusingServicesTest.class.getResource("refusing-services.txt").toURI()).getPath());
	}

	@AfterClass
	public static void sample() {
		System.clearProperty("fuugo.ce.data");
	}

	@Test
	public void aScanThatFindsNoChannelsEndsWithTheErrorCard() throws Exception {
		ScanActivity[] scan = new ScanActivity[1];
		assertTrue("no progress card", ScanActivityTest.scan(scan));
		assertNull(scan[0].endCard);
		assertTrue(scan[0].errorCard.popupWindow.isShowing());
		assertEquals("The channel scan was interrupted. Please try again.", ScanActivityTest.message(scan[0].errorCard.popupWindow));
	}

	@Test
	public void aRefusedLoginShowsTheFailedMessage() throws Exception {
		SettingsActivity settings = SettingsActivityTest.settings();
		AppHost.network(true);
		SettingsActivityTest.tap(settings, settings.getPreferenceScreen().findPreference(LoginViewTest.TWITTER + "settings.login"));
		LoginView login = (LoginView) AppHost.show(AppHost.nextStartedActivity(3000));
		TextView failed = (TextView) login.findViewById(R.id.loginview_authfailed);
		for (int i = 0; i < 100 && failed.getText().length() == 0; i++) {
			Thread.sleep(20);
			AppHost.idle(20);
		}
		assertEquals("Login failed. Please try again.", failed.getText().toString());
		assertEquals(View.INVISIBLE, login.findViewById(R.id.login_webview).getVisibility());
		assertFalse(settings.accountManager.getCurrentSession() != null);
	}
}
