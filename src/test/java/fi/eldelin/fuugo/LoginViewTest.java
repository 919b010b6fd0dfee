/*
 * Logs a Twitter account in and out through the settings screen. Each step taps a preference, and
 * awaitToast then polls the engine's callbacks until the expected toast shows. A second login tap
 * while logged in must only show a toast and start no activity. Logout clears the plugin's current
 * session.
 */
package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fi.eldelin.ce.Plugin;
import fi.eldelin.fuugo.common.ce.SocialMediaHandler;

/** Logging in to a plugin account from the settings, and out again. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewTest {
	/**
	 * Prefix that, joined with a preference key such as settings.login, names an entry in the
	 * Twitter category for SettingsActivityTest.tap.
	 */
	static final String TWITTER = "settings.category.twitter.title/";

	/** Lets the engine's callbacks arrive until the toast shows the text. */
	static void awaitToast(String text) throws InterruptedException {
		// Polls at most 100 rounds of 20 ms real and 20 ms looper time, then asserts, so a timeout
		// fails showing the last toast.
		for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(20);
			AppHost.idle(20);
		}
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginLoadsTheAuthorizationPageAndStartsRecommendations() throws Exception {
		SettingsActivity settings = SettingsActivityTest.settings();
		// the device has found a network by now
		AppHost.network(true);
		SettingsActivityTest.tap(settings, settings.getPreferenceScreen().findPreference(TWITTER + "settings.login"));
		LoginView login = (LoginView) AppHost.show(AppHost.nextStartedActivity(3000));
		awaitToast("viewer is now recommending on Twitter.");
		assertEquals("http://localhost:8080/authorize", shadowOf((WebView) login.findViewById(R.id.login_webview)).getLastLoadedUrl());
		Plugin twitter = SocialMediaHandler.getInstance().findPluginById("fi.eldelin.twitterplugin");
		assertEquals("viewer", twitter.getAccountManager().getCurrentSession().getUserName());

		// Back from the login screen, the settings are shown again before the next tap.
		login.findViewById(R.id.loginback).performClick();
		AppHost.back();
		SettingsActivityTest.tap(settings, settings.getPreferenceScreen().findPreference(TWITTER + "settings.login"));
		awaitToast("Already logged in as viewer.");
		assertNull(shadowOf(AppHost.app()).getNextStartedActivity());

		SettingsActivityTest.tap(settings, settings.getPreferenceScreen().findPreference(TWITTER + "settings.logout"));
		// The logout toast is compared with the app's account_connected string formatted with the
		// user and service names.
		awaitToast(settings.getString(R.string.account_connected, "viewer", "Twitter"));
		assertNull(twitter.getAccountManager().getCurrentSession());
	}
}
