/*
 * Drives the first-run wizard of a build whose engine data comes from its own file, up to its
 * network setup phase, and checks that this phase puts the receiver on the home network the user
 * picks. Class-level setup and teardown set and clear two JVM-wide system properties around the
 * test: one names the engine data, the other binds the app's multicast DNS to loopback. The test
 * fakes the tablet's Wi-Fi state with Robolectric shadows and runs a real JmDNS responder that
 * announces a receiver. It then moves through the wizard's pages with helpers shared from
 * IntroductionViewTest.
 */
package fi.eldelin.fuugo;

import static fi.eldelin.fuugo.IntroductionViewTest.click;
import static fi.eldelin.fuugo.IntroductionViewTest.page;
import static fi.eldelin.fuugo.IntroductionViewTest.phaseLabels;
import static fi.eldelin.fuugo.IntroductionViewTest.position;
import static fi.eldelin.fuugo.IntroductionViewTest.run;
import static fi.eldelin.fuugo.IntroductionViewTest.title;
import static fi.eldelin.fuugo.IntroductionViewTest.until;
import static fi.eldelin.fuugo.IntroductionViewTest.walkTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.net.InetAddress;
import java.util.List;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

import fi.eldelin.ce.ContentEngine;

/**
 * The wizard of a broadcast-only build (its own engine data, named before the app starts), with the receiver's
 * network setup.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastOnlyWizardTest {
	/**
	 * System properties are JVM-wide, so both must be set before the first test opens the wizard.
	 * The data path is relative to the directory the tests run from.
	 */
	@BeforeClass
	public static void broadcastOnlyData() {
		System.setProperty("fuugo.ce.data", "src/test/resources/fi/eldelin/fuugo/broadcast-only.txt");
		System.setProperty("net.mdns.interface", "127.0.0.1");
	}

	@AfterClass
	public static void sampleData() {
		// Clears both properties so that they do not carry over to test classes run later in the
		// same JVM.
		System.clearProperty("fuugo.ce.data");
		System.clearProperty("net.mdns.interface");
	}

	/**
	 * Device's part: the tablet knows and is on the home network; the receiver, once on it, announces itself over
	 * DNS-SD on this machine's loopback interface (net.mdns.interface points the app's JmDNS there).
	 */
	@Test
	public void networkSetupPutsTheReceiverOnTheChosenNetwork() throws Exception {
		// The phase list checked next pins this build's six phases in order. Changing the phases
		// in its data breaks the assertion.
		Activity wizard = walkTo("Network setup");
		assertEquals(List.of("Licence agreement", "Register", "Connect the receiver", "Network setup", "Choose your country",
				"Channel scan"), phaseLabels(wizard));
		WifiManager wifi = (WifiManager) wizard.getSystemService(Context.WIFI_SERVICE);
		// One saved network. Its SSID is quoted, as WifiConfiguration stores an ASCII network
		// name.
		WifiConfiguration home = new WifiConfiguration();
		home.SSID = "\"HomeNet\"";
		wifi.addNetwork(home);
		// The connection reports the tablet as joined to HomeNet. Here the SSID is given unquoted.
		WifiInfo connection = ShadowWifiInfo.newInstance();
		shadowOf(connection).setSSID("HomeNet");
		// a last byte of 128 or more, which WifiInfo's int gives as a negative number
		shadowOf(connection).setInetAddress(InetAddress.getByName("127.0.0.200"));
		// From here on, WifiManager.getConnectionInfo returns this connection.
		shadowOf(wifi).setConnectionInfo(connection);
		// A separate JmDNS instance named "receiver" on loopback stands in for the receiver. It is
		// closed in the finally block so its registration ends even if an assertion fails.
		JmDNS receiver = JmDNS.create(InetAddress.getLoopbackAddress(), "receiver");
		ServiceInfo announced = ServiceInfo.create("_tivizen._tcp.local.", "Kitchen receiver", 4711, "");
		receiver.registerService(announced);
		try {
			// After yes, the page holds a network list, which is expected to have exactly two
			// entries.
			click(wizard, R.id.yes);
			AdapterView<?> networks = (AdapterView<?>) page(wizard).findViewById(R.id.network_list);
			assertEquals(2, networks.getCount());
			// Picks the first network; performItemClick takes the row view, its position and its
			// id. run(300) lets the click take effect before the password field is looked up on
			// the current page.
			networks.performItemClick(networks.getChildAt(0), 0, 0);
			run(300);
			((EditText) page(wizard).findViewById(R.id.network_passwd)).setText("secret123");
			click(wizard, R.id.next_button_right);

			// After next, the same view id lists receivers instead of networks. DNS-SD discovery
			// is asynchronous, so until polls for up to 20 s for the announced name to appear.
			AdapterView<?> receivers = (AdapterView<?>) page(wizard).findViewById(R.id.network_list);
			assertTrue(until(() -> position(receivers, announced.getName()) >= 0, 20000));
			int found = position(receivers, announced.getName());
			// The row's index is passed as both position and id.
			receivers.performItemClick(receivers.getChildAt(found), found, found);
			// Choosing the receiver stores its address in the engine as host:port.
			assertEquals("127.0.0.1:4711", ContentEngine.getInstance().getProperty("plugin.broadcast.receiver_address"));
			// Waits up to 5 s for the page with an image before reading its title.
			assertTrue(until(() -> page(wizard).findViewById(R.id.image) != null, 5000));
			assertEquals("The receiver is now on your network.", ((TextView) page(wizard).findViewById(R.id.title)).getText().toString());
			click(wizard, R.id.next_button_right);
			assertEquals("Choose your country", title(wizard));
		} finally {
			// Stops the announcing responder whether or not the test passed.
			receiver.close();
		}
	}
}
