package fi.eldelin.fuugo.view.introduction;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.DnsDeviceHandler;

/**
 * Checks every second until the tablet is on the network chosen in the network setup phase and
 * has an address, then starts the DNS-SD search for the receiver (as WifiDnsStarter does for
 * InfraActivity). getSSID quotes plain network names.
 */
final class DnsDeviceStarter implements Runnable {
	private WifiNetworkListener holder;

	DnsDeviceStarter(WifiNetworkListener holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		final IntroductionPhaseFactory$NetworkSetupPhase phase = IntroductionPhaseFactory$NetworkSetupPhase.currentInstance;
		WifiInfo i = ((WifiManager) App.getContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
		if (i == null || i.getSSID() == null || !i.getSSID().equals("\"" + phase.ssid + "\"") || i.getIpAddress() == 0) {
			phase.handler.postDelayed(this, 1000);
			return;
		}
		holder.dnsHandler = new DnsDeviceHandler();
		holder.dnsHandler.start();
	}
}
