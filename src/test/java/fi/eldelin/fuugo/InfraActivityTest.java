/*
 * Walks the settings' infrastructure setup with a simulated tablet and a real DNS-SD receiver. The
 * test registers a service on the loopback interface with JmDNS and fakes a wifi connection to
 * HomeNet through Robolectric's wifi shadows. It then opens InfraActivity from the settings and
 * steps through network choice, password, receiver discovery and connecting. awaitItems bridges
 * real threads and the main looper by sleeping and idling until the activity's list fills.
 */
package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.net.InetAddress;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

import fi.eldelin.ce.ContentEngine;

/** Connecting the receiver to the home wifi from the settings. */
@RunWith(RobolectricTestRunner.class)
public class InfraActivityTest {
	static String items(ListView list) {
		// Joins each adapter item's string form with a trailing bar, so two items give
		// "HomeNet|Neighbour|" and an empty adapter gives an empty string.
		String s = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			s += list.getAdapter().getItem(i) + "|";
		return s;
	}

	/** Lets real time pass, the main looper's clock with it, until the list holds an item. */
	static ListView awaitItems(InfraActivity infra, long realMillis) throws InterruptedException {
		ListView list = (ListView) infra.contentLayout.findViewById(R.id.listView1);
		// Stops at the deadline or once the list exists, has an adapter and holds an item. The
		// list is looked up again each round because the view with that id can change between
		// pages; on timeout the last lookup is returned as it is.
		for (long end = System.currentTimeMillis() + realMillis; System.currentTimeMillis() < end
				&& (list == null || list.getAdapter() == null || list.getAdapter().getCount() == 0);) {
			Thread.sleep(10);
			AppHost.idle(100);
			list = (ListView) infra.contentLayout.findViewById(R.id.listView1);
		}
		return list;
	}

	@Test
	public void theReceiverJoinsTheChosenNetworkAndIsFoundThere() throws Exception {
		// this machine plays the receiver on the home network (DNS-SD on the loopback interface) and the
		// tablet, which knows the home network and is connected to it
		System.setProperty("net.mdns.interface", "127.0.0.1");
		JmDNS receiver = JmDNS.create(InetAddress.getLoopbackAddress(), "receiver");
		receiver.registerService(ServiceInfo.create("_tivizen._tcp.local.", "Living room receiver", 8765, "receiver"));
		try {
			WifiManager wifi = (WifiManager) AppHost.app().getSystemService(Context.WIFI_SERVICE);
			WifiConfiguration home = new WifiConfiguration();
			// WifiConfiguration expects a quoted SSID, unlike the unquoted name set on WifiInfo
			// below.
			home.SSID = "\"HomeNet\"";
			int homeId = wifi.addNetwork(home);
			WifiInfo connected = ShadowWifiInfo.newInstance();
			shadowOf(connected).setSSID("HomeNet");
			// a last byte of 128 or more, which WifiInfo's int gives as a negative number
			shadowOf(connected).setInetAddress(InetAddress.getByName("127.0.0.200"));
			shadowOf(wifi).setConnectionInfo(connected);

			SettingsActivity settings = SettingsActivityTest.settings();
			SettingsActivityTest.tap(settings, settings.getPreferenceScreen().findPreference("settings.broadcast/settings.broadcast.infra"));
			InfraActivity infra = (InfraActivity) AppHost.show(AppHost.nextStartedActivity(3000));
			ListView networks = awaitItems(infra, 5000);
			assertEquals("HomeNet|Neighbour|", items(networks));

			shadowOf(networks).performItemClick(0);
			assertEquals("Password for HomeNet", ((TextView) infra.contentLayout.findViewById(R.id.textView1)).getText().toString());
			((EditText) infra.contentLayout.findViewById(R.id.editText1)).setText("secret123");
			infra.actionButton.performClick();
			// The action button stays hidden while the tablet joins the network; the wait below
			// allows 20 seconds of real time for the JmDNS service to be found.
			assertEquals(View.INVISIBLE, infra.actionButton.getVisibility());
			ListView receivers = awaitItems(infra, 20000);
			assertTrue(shadowOf(wifi).isNetworkEnabled(homeId));
			assertEquals("Living room receiver|", items(receivers));

			shadowOf(receivers).performItemClick(0);
			// Choosing the receiver stores its loopback address and registered port, 8765, as the
			// engine's receiver address.
			assertEquals("127.0.0.1:8765", ContentEngine.getInstance().getProperty("plugin.broadcast.receiver_address"));
			infra.actionButton.performClick();
			assertEquals("Connecting to the receiver…", ((TextView) infra.contentLayout.findViewById(R.id.networkSetupSearchInfo)).getText().toString());
			assertEquals(View.INVISIBLE, infra.actionButton.getVisibility());

			// Polls at most 40 rounds of 10 ms real and 100 ms looper time for the connect attempt
			// to end and bring the action button back.
			for (int i = 0; i < 40 && infra.actionButton.getVisibility() != View.VISIBLE; i++) {
				Thread.sleep(10);
				AppHost.idle(100);
			}
			assertEquals(View.VISIBLE, infra.actionButton.getVisibility());
			infra.actionButton.performClick();
			assertEquals("No connection to the receiver. Please try again later.",
					((TextView) infra.contentLayout.findViewById(R.id.networkSetupStartTitle)).getText().toString());
		} finally {
			// Runs even when an assertion fails, so the JmDNS instance is closed and the interface
			// property removed.
			receiver.close();
			System.clearProperty("net.mdns.interface");
		}
	}
}
