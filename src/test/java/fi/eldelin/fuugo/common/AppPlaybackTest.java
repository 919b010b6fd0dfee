/*
 * Checks the cases in which App refuses to start playback, on sample engine data where the
 * receiver plugin counts as scanned and one streaming service is offline. The refusals come in
 * order: a service while streaming mode is off, null, a playlist clip before and after streaming
 * mode 1 is set, a protected service, and a service requested during a scan. Once the scan's
 * discovery ends and the scan state is reset, the first service plays and becomes the last shown
 * service. Only two error broadcasts result, with codes 1 and 2 in that order.
 */
package fi.eldelin.fuugo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Service;
import fi.eldelin.ce.VectorService;
import fi.eldelin.fuugo.AppHost;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPlaybackTest {
	/** The sample data, with the channels of the receiver known and YouTube offline. */
	@BeforeClass
	public static void receiverScannedYouTubeOffline() throws Exception {
		// The stub file is edited by plain text replacement before the engine loads it, so every
		// test in the class sees the altered data.
		AppHost.engineData(Files.readString(Paths.get("stubs/fuugo-ce.txt"))
				.replace("name=AxelReceiver", "name=AxelReceiver scanned=true")
				.replace("type=streaming name=YouTube", "type=streaming name=YouTube state=offline"));
	}

	@AfterClass
	public static void sampleData() {
		// Cleared after the class so that its value does not reach later test classes in the same
		// JVM.
		System.clearProperty("fuugo.ce.data");
	}

	@Test
	public void contentIsRefusedForTheWrongModeNoContentAProtectedServiceAScanOrAnInactivePlugin() throws Exception {
		AppHost.awaitStarted();
		ContentEngine ce = ContentEngine.getInstance();
		VectorService services = BroadcastHandler.getInstance().loadServices();
		Playlist recommended = ce.getPlaylist("ce_playlist_recommended"); // a clip of YouTube

		assertFalse(App.playService(services.get(0))); // streaming mode
		assertFalse(App.playService(null));
		assertFalse(App.playClipInPlaylist(recommended, null));
		App.setStreamingMode(1);
		assertFalse(App.playClipInPlaylist(recommended, null));
		assertFalse(App.playService(services.get(2))); // protected
		assertTrue(App.startScan());
		assertFalse(App.playService(services.get(0)));
		// Waits up to about ten seconds, in 10 ms steps, for discovering plugins to become null at
		// the end of the scan.
		for (int i = 0; i < 1000 && BroadcastHandler.getInstance().getDiscoveringPlugins() != null; i++) {
			Thread.sleep(10);
		}
		App.resetScanState(); // as the scan's end does
		assertTrue(App.playService(services.get(0)));

		assertEquals("Channel One", ce.getLastShownService().getName());
		// Keeps only the error broadcasts, reduces each to its int extra (0 when absent) and
		// requires exactly the list [1, 2].
		assertEquals("[1, 2]", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "fi.eldelin.fuugo.Error".equals(i.getAction()))
				.map(i -> i.getIntExtra("fi.eldelin.fuugo.Error", 0)).collect(Collectors.toList()).toString());
	}
}
