/*
 * Tests the startup update check from end to end against a local HTTP server that stands in for
 * the update host. The JVM's proxy properties send the updater's requests to this server. It
 * answers update.xml with the version code held in newest, and any other path with the bytes in
 * apk. Each test sets those two fields before opening the updater. It then drives the updater's
 * dialogs and polls, with short sleeps and looper idling, until the expected dialog, window or
 * started activity appears.
 */
package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fi.eldelin.fuugo.common.App;

/** The update check at the start, against an update server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class UpdaterViewTest {
	/**
	 * A new server is started on a free port before each test and stopped after it.
	 */
	HttpServer server;
	/**
	 * The version code the server advertises. A test sets "2" to offer an update, and the default
	 * "1" lets the updater go straight on to the home screen.
	 */
	String newest = "1";
	/**
	 * The body served for every path except update.xml: 50000 zero bytes by default, while null
	 * makes the server answer 404.
	 */
	byte[] apk = new byte[50000];
	/**
	 * Holds host plus path for each request. The host is present because a proxied request line
	 * carries the absolute address. The list is filled on the server's thread and read by the
	 * tests.
	 */
	final List<String> asked = new ArrayList<>();

	/** The update server, played by this machine: the JVM's proxy setting points the updater's fixed address here. */
	@Before
	public void serve() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below for the proxy setting.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			asked.add(x.getRequestURI().getHost() + x.getRequestURI().getPath());
			// The description links fuugo-2.apk, the file name the first test looks for in the
			// updater's files directory.
			byte[] body = x.getRequestURI().getPath().endsWith("/update.xml")
					? ("<update><package versionCode=\"" + newest + "\" versionName=\"2.0\" link=\"http://update1.updates.example/fuugo-2.apk\"/></update>").getBytes()
					: apk;
			// A null body gives 404 with no content, which is how the failed download test makes
			// the apk request fail; -1 tells HttpServer there is no body.
			x.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try (OutputStream out = x.getResponseBody()) {
				// as over a network: a piece at a time
				for (int at = 0; body != null && at < body.length; at += 10000) {
					// With the default 50000 bytes this writes five chunks of 10000 with a 50 ms
					// pause after each, so progress can be reported before the whole file has
					// arrived.
					out.write(body, at, Math.min(10000, body.length - at));
					out.flush();
					sleep(50);
				}
			}
		});
		server.start();
		// System properties are JVM-wide, so the updater's HTTP connections go through the local
		// server whatever host they name.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Restores the interrupt flag instead of swallowing the interruption.
			Thread.currentThread().interrupt();
		}
	}

	@After
	public void stop() {
		// Cleared before the server stops, so that later tests in the same JVM send no HTTP
		// traffic to a closed port.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	/** From the launcher to the updater, the licence accepted as its phase accepts it. */
	static UpdaterView updater() throws Exception {
		AppHost.SCREENS.clear();
		AppHost.connect();
		AppHost.show(AppHost.launchIntent());
		Intent next = AppHost.nextStartedActivity(20000);
		AppHost.awaitStarted();
		// Set after the app has started and before the launcher's next screen opens, in place of
		// pressing Accept.
		App.setEulaAccepted(true);
		AppHost.show(next);
		return (UpdaterView) AppHost.show(AppHost.nextStartedActivity(3000));
	}

	static Dialog awaitDialog(int viewId) throws InterruptedException {
		// Makes at most 300 rounds, each sleeping 10 ms and then idling the host so the main
		// looper can show the dialog, then fails with an AssertionError.
		for (int i = 0; i < 300; i++) {
			Dialog d = ShadowDialog.getLatestDialog();
			// Only the latest dialog is examined, and only once it is showing and holds the wanted
			// view.
			if (d != null && d.isShowing() && d.findViewById(viewId) != null)
				return d;
			Thread.sleep(10);
			AppHost.idle(20);
		}
		throw new AssertionError("no dialog with " + viewId);
	}

	/**
	 * Searches the view tree depth first for a TextView whose text equals text exactly; Button
	 * extends TextView, so button labels match too.
	 */
	static boolean shows(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return true;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (shows(((ViewGroup) v).getChildAt(i), text))
					return true;
		return false;
	}

	@Test
	public void anUpdateIsDownloadedWithProgressAndHandedToTheInstaller() throws Exception {
		// Above the default 1, so the updater offers the download.
		newest = "2";
		UpdaterView updater = updater();
		awaitDialog(R.id.btnKnownIssues).findViewById(R.id.btnKnownIssues).performClick();
		ProgressBar progress = (ProgressBar) awaitDialog(R.id.pbFuugoDownload).findViewById(R.id.pbFuugoDownload);
		// The download button is looked up in the dialog that also holds the cancel button. The
		// progress bar was taken earlier so its final value can be read once the download has
		// finished.
		awaitDialog(R.id.btnCancelDownload).findViewById(R.id.btnDownloadFuugo).performClick();

		assertEquals(100, progress.getProgress());
		File downloaded = new File(updater.getFilesDir(), "fuugo-2.apk");
		// All 50000 bytes, served in five chunks, must have been written to the file.
		assertEquals(apk.length, downloaded.length());
		// The installer is the next activity started, viewing the downloaded file as a package
		// archive.
		Intent install = AppHost.nextStartedActivity(3000);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(downloaded.getPath(), install.getData().getPath());
		// The update description was requested from the update host under the android/arm/sim
		// path.
		assertTrue(asked.contains("update1.updates.example/android/arm/sim/update.xml"));
	}

	@Test
	public void withoutNetworkOrANewerVersionTheAppGoesStraightOn() throws Exception {
		// Reaching the home screen this way runs no update check: no toast is shown and no request
		// is made.
		SettingsActivityTest.home();
		assertFalse(ShadowToast.showedToast("Checking for updates…"));
		assertTrue(asked.isEmpty());

		AppHost.connect();
		AppHost.show(new Intent(AppHost.app(), UpdaterView.class));
		Intent next = AppHost.nextStartedActivity(5000);
		assertTrue(ShadowToast.showedToast("Checking for updates…"));
		// Only update.xml is requested, with no apk request, because version 1 is not offered as
		// an update.
		assertEquals(1, asked.size());
		assertEquals(HomeScreen.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void aFailedDownloadOffersTheRetryCard() throws Exception {
		newest = "2";
		// The apk request now answers 404, while update.xml still offers version 2.
		apk = null;
		UpdaterView updater = updater();
		awaitDialog(R.id.btnKnownIssues).findViewById(R.id.btnKnownIssues).performClick();
		View card = null;
		// Polls up to 300 rounds for a window that shows the retry text, keeping the last matching
		// window.
		for (int i = 0; i < 300 && card == null; i++) {
			Thread.sleep(10);
			AppHost.idle(20);
			for (View v : AppHost.windows(updater))
				if (shows(v, "Please try again"))
					card = v;
		}
		assertTrue(shows(card, "Checking for updates failed."));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// The card's btnAddToFav button leads on to the home screen and takes the card away.
		card.findViewById(R.id.btnAddToFav).performClick();
		assertEquals(HomeScreen.class.getName(), AppHost.nextStartedActivity(3000).getComponent().getClassName());
		assertFalse(AppHost.windows(updater).contains(card));
	}
}
