/*
 * Receives wifi callbacks for an InfraActivity. After an access point is added, and only once
 * setNetworkId has stored an id other than -1, it enables that network through WifiManager with
 * attemptConnect set, which disables the other networks. It then posts a WifiDnsStarter to the UI
 * thread. Each non-null network list report is merged into ssids without duplicates and posts a
 * ConnectionRetryRunnable.
 */
package fi.eldelin.fuugo;

import android.content.Context;
import android.net.wifi.WifiManager;

import fi.eldelin.ce.VectorWifiApInfo;
import fi.eldelin.ce.WifiReceiverControlListener;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.DnsDeviceHandler;

import java.util.ArrayList;

final class InfraWifiListener extends WifiReceiverControlListener {

	final InfraActivity activity;
	/**
	 * While this stays -1, notifyAccessPointAdded does nothing.
	 */
	private int networkId = -1;
	DnsDeviceHandler dnsDeviceHandler = null;	
	ArrayList ssids = new ArrayList();
	
	InfraWifiListener(InfraActivity activity)
	{
		this.activity = activity;
	}
	
	/** @return the DNS device handler. */
	public final DnsDeviceHandler getDnsDeviceHandler() {
		return this.dnsDeviceHandler;
	}
	
	public final void setNetworkId(int networkId) {
		this.networkId = networkId;
	}
	public void notifyAccessPointAdded(boolean success){
		if (networkId != -1) {
		WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			wifi.enableNetwork(networkId, true); // disable others
			// The runnable is posted only when App reports a current activity.
			if (App.getCurrentActivity() != null) App.getCurrentActivity().runOnUiThread(new WifiDnsStarter(this));
		}		
	}
	/** Collects the reported SSIDs and retries the connection on the UI thread. */
	public void notifyNetworksList(VectorWifiApInfo ssids)
	{
		if(ssids !=null){
			for(int i=0;i< ssids.size();++i){
				String out="notifyNetworksList"+ssids.get(i).getSsid();
				// contains compares with equals, so an SSID seen again is kept once; lists [a,b]
				// then [b,c] leave [a,b,c].
				if(this.ssids.contains(ssids.get(i).getSsid())){
					// already known
				}else{
					this.ssids.add(ssids.get(i).getSsid());
				}
			}
			if(App.getCurrentActivity()!=null){
				ConnectionRetryRunnable retryRunnable = new ConnectionRetryRunnable(this);
				App.getCurrentActivity().runOnUiThread(retryRunnable);
			}
		}
	}
}
