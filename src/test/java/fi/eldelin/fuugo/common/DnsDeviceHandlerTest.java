package fi.eldelin.fuugo.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import fi.eldelin.fuugo.AppHost;
import fi.eldelin.fuugo.SplashView;

import java.net.InetAddress;
import java.time.Duration;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DnsDeviceHandlerTest {
	@Test
	public void discoveryFindsTheAddressOfAReceiverOnTheNetwork() throws Exception {
		System.setProperty("net.mdns.interface", "127.0.0.1"); // the app's DNS-SD binds to this machine's loopback
		JmDNS receiver = JmDNS.create(InetAddress.getLoopbackAddress(), "receiver");
		try {
			receiver.registerService(ServiceInfo.create("_tivizen._tcp.local.", "Hall receiver", 8765, "receiver"));
			AppHost.awaitStarted();
			Robolectric.buildActivity(SplashView.class).setup(); // a screen in front
			WifiInfo wifi = ShadowWifiInfo.newInstance();
			// The shadowed Wi-Fi manager reports a connection on loopback, the interface the
			// receiver announces on.
			shadowOf(wifi).setInetAddress(InetAddress.getLoopbackAddress());
			shadowOf((WifiManager) App.getContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

			DnsDeviceHandler handler = new DnsDeviceHandler(); // as the wizard's network phase starts it
			handler.start();
			handler.join();
			// Runs any main-thread tasks due within fifteen seconds of looper time before the
			// registry is polled.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
			// Polls at most 1000 rounds of 10 ms for the name to appear.
			for (int i = 0; i < 1000 && !DnsDeviceHandler.getRegistry().containsKey("Hall receiver"); i++) {
				Thread.sleep(10);
			}
			handler.stopDiscovery();

			assertEquals("127.0.0.1:8765", DnsDeviceHandler.getRegistry().get("Hall receiver"));
		} finally {
			// The announcing instance and the property are released even when an assertion fails,
			// so no service or interface setting carries over to later tests.
			receiver.close();
			System.clearProperty("net.mdns.interface");
		}
	}
}
