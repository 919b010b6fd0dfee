package fi.eldelin.fuugo.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

final class WifiConnectionWaiter implements Runnable {

	private DnsDeviceHandler handler;

	WifiConnectionWaiter(DnsDeviceHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		WifiManager wm = (WifiManager) App.getContext().getSystemService(Context.WIFI_SERVICE);
		if (wm.getConnectionInfo() == null) {
			// Retries every second (1000 ms) until Wi-Fi reports connection info with a non-zero
			// address and a screen is current, which startDiscovery needs for the multicast lock.
			handler.handler.postDelayed(this, 1000);
		} else {
			WifiInfo wi = wm.getConnectionInfo();
			String log = "ip=" + wi.getIpAddress();
			if (wi.getIpAddress() == 0 || App.getCurrentActivity() == null) {
				handler.handler.postDelayed(this, 1000);
			} else {
				// lastStart is set just before the search, so resolve times logged in
				// DnsServiceListener are measured from this point.
				handler.lastStart = System.currentTimeMillis();
				DnsDeviceHandler.startDiscovery(handler);
			}
		}
	}
}
