/*
 * Polls the Wi-Fi connection once a second on the activity's handler until it is on the network
 * chosen in the activity and has an IP address. It then creates and starts a DnsDeviceHandler and
 * stores it on the listener.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.DnsDeviceHandler;

final class WifiDnsStarter implements Runnable {
	private InfraWifiListener holder;
	
	WifiDnsStarter(InfraWifiListener holder) {
		this.holder = holder;
	}

@Override
    public final void run() {
		WifiManager wifi = (WifiManager) App.getContext()
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo i = wifi.getConnectionInfo();
		if (i == null) {// retry + 1000
			// Each retry reposts this same runnable with no attempt limit, so polling goes on
			// until the connection is ready.
			this.holder.activity.handler.postDelayed(this, 1000);
			return;
		}
		if (i.getSSID() == null) {// retry + 1000
			this.holder.activity.handler.postDelayed(this, 1000);
			return;
		}
		
		String message = "wInfo.getSSID()=" + i.getSSID() + " selectedNetwork="
				+ this.holder.activity.ssid;
		
		// getSSID quotes plain names, so the chosen ssid is compared in quotes.
		if (!(i.getSSID().equals("\"" + this.holder.activity.ssid + "\""))) {// retry if expected
			                                  // network not
			                                  // connected
			this.holder.activity.handler.postDelayed(this, 1000);
			return;
		}
		
		// WifiInfo reports 0 while no address is assigned, so even a matched network keeps waiting
		// for one.
		if (i.getIpAddress() == 0) {// retry
			this.holder.activity.handler.postDelayed(this, 1000);
			return;
		}
		// connected
		this.holder.dnsDeviceHandler = new DnsDeviceHandler();
		// The new handler replaces whatever reference the listener held before.
		this.holder.dnsDeviceHandler.start();
		
		return;
	}
	
}
