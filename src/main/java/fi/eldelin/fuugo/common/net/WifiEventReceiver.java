/*
 * Dispatches incoming Wi-Fi broadcasts by intent action. Network-state and supplicant-connection
 * changes make WifiHandler append a history snapshot. Scan results are collected into a local SSID
 * list unless Wi-Fi is active on the noHotSpotSsid network. The supplicant-state and Wi-Fi-state
 * branches only compute local values. wifiManager is fetched lazily in the scan-results branch
 * alone, so the network-state branch reads connection info only once a scan-results broadcast has
 * arrived.
 */
package fi.eldelin.fuugo.common.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class WifiEventReceiver extends BroadcastReceiver {
	/**
	 * Matched against the connected SSID ignoring case, so "fuugonohotspot" also counts.
	 */
	private static String noHotSpotSsid = "FuugoNoHotSpot";
	private WifiManager wifiManager;
	private WifiHandler wifiHandler;

	@Override
	public void onReceive(Context context, Intent intent) {

		String event = "WiFi Event BroadReceiver:onReceive()======================================="
				+ intent.getAction();

		if (intent.getAction().equals(
				WifiManager.NETWORK_STATE_CHANGED_ACTION)) {

			if (wifiManager != null) {
				WifiInfo connection = wifiManager.getConnectionInfo();

				String currentConnection = "Check for current connection: SSID: "
						+ connection.getSSID();

				int ipAddress = connection.getIpAddress();

				String connectionAddress = "IP Address for connection: " + ipAddress;

				// An IP address of 0 means no address has been assigned yet, so the SSID is read
				// only for a connection with an address.
				if (ipAddress != 0) {

					String viableConnection = connection.getSSID();
				}
			}
			// Called on every network-state change, even when wifiManager is still null.
			wifiHandler.writeWifiHistory();

		} else if (intent.getAction().equals(
				WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
			// Stays true unless the intent carries a supplicant error extra or the new state is
			// DISCONNECTED.
			boolean locked = true;
			SupplicantState supState = (SupplicantState) intent
					.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
			if (intent.hasExtra(WifiManager.EXTRA_SUPPLICANT_ERROR)) {
				locked = false;
				String extraSupplicantError = "===== EXTRA_SUPPLICANT_ERROR"
						+ intent.getIntExtra(
								WifiManager.EXTRA_SUPPLICANT_ERROR, 0);
			} else if (supState == SupplicantState.DISCONNECTED)
				locked = false;

			String action = "===== SUPPLICANT_STATE_CHANGE_ACTION event happened.... locked = "
					+ locked;

		} else if (intent.getAction().equals(
				WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION)) {
			boolean connected = intent.getBooleanExtra(
					WifiManager.EXTRA_SUPPLICANT_CONNECTED, false);
			wifiHandler.writeWifiHistory();

			String action = "===== SUPPLICANT_CONNECTION_CHANGE_ACTION event happened...."
					+ connected;

		} else if (intent.getAction().equals(
				WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {

			if (wifiManager == null) {
				wifiManager = (WifiManager) context
						.getSystemService(Context.WIFI_SERVICE);
			}
			// scan results are skipped while wifi is active and connected to
			// the no-hotspot SSID
			if (!(wifiHandler.isWifiActive() && wifiHandler
					.getConnectedSsid().equalsIgnoreCase(noHotSpotSsid))) {

				// getScanResults can return null, which the next check skips.
				List<ScanResult> results = wifiManager.getScanResults();

				if (results != null) {
					Vector<String> newSsids = new Vector<String>();

					Iterator<ScanResult> iter = results.iterator();

					while (iter.hasNext()) {
						ScanResult sr = iter.next();
						newSsids.add(sr.SSID);
					}
				}

			}

		} else if (!intent.getAction().equals(1)
				&& !intent.getAction().equals(
						WifiManager.EXTRA_SUPPLICANT_ERROR)
				&& intent.getAction().equals(
						WifiManager.WIFI_STATE_CHANGED_ACTION)) {
			// WIFI_STATE_UNKNOWN is used when the intent carries no state extra.
			int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
					WifiManager.WIFI_STATE_UNKNOWN);
		}
	}

}
