/*
 * Discovers services of one multicast DNS type over Wi-Fi with JmDNS. run only schedules a
 * WifiConnectionWaiter 15 seconds later on a Handler. startDiscovery takes a multicast lock and
 * registers a DnsServiceListener, and stopDiscovery undoes both. The static registry map is shared
 * by every instance.
 */
package fi.eldelin.fuugo.common;

import android.app.Activity;
import android.net.wifi.WifiManager;
import android.os.Handler;

import java.io.IOException;
import java.util.HashMap;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceListener;

public class DnsDeviceHandler extends Thread {
	long lastStart;
	WifiManager.MulticastLock multicastLock ;
	/**
	 * Built when the object is constructed, so posted tasks run on the Looper of the constructing
	 * thread, which must have one, not on this thread.
	 */
	Handler handler = new Handler();
	String serviceType = "_tivizen._tcp.local.";
	// Discovered devices
	static HashMap registry = new HashMap();
	
	JmDNS dnsService = null;
	ServiceListener serviceListener = null;
	
	public static HashMap getRegistry()
	{
		return registry;
	}

	/*
	 * Acquires a multicast lock and starts listening for services of the configured type.
	 */
	static void startDiscovery(DnsDeviceHandler deviceHandler)
	{
		Activity activity = App.getCurrentActivity();
		// Without a current activity, no lock is taken and no discovery is started.
		if (activity != null) {
			deviceHandler.multicastLock = ((WifiManager) activity.getSystemService("wifi")).createMulticastLock("fuugolock");
			// The lock is reference counted, so each acquire must be matched by exactly one
			// release in stopDiscovery.
			deviceHandler.multicastLock.setReferenceCounted(true);
			deviceHandler.multicastLock.acquire();
			try {
				deviceHandler.dnsService = JmDNS.create();
				Logger logger = Logger.getLogger(JmDNS.class.getName());
				ConsoleHandler consoleHandler = new ConsoleHandler();
				// Adds the console handler only when the logger has none, so repeated starts do
				// not stack handlers.
				if (logger.getHandlers().length == 0) {
					logger.addHandler(consoleHandler);
				}
				logger.setLevel(Level.FINER);
				consoleHandler.setLevel(Level.FINER);
				deviceHandler.dnsService.addServiceListener(deviceHandler.serviceType, deviceHandler.serviceListener = new DnsServiceListener(deviceHandler));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public final void stopDiscovery()
	{
		if (dnsService != null) {
			if (serviceListener != null) {
				dnsService.removeServiceListener(serviceType, serviceListener);
				serviceListener = null;
			}
			
			dnsService.unregisterAllServices();
			
			try {
				dnsService.close();
			} catch (IOException e) {
				e.printStackTrace();
			} 

			dnsService = null;
		}
		if (multicastLock != null) {
			multicastLock.release();
		}
	}

	@Override
	public void run()
	{
		handler.postDelayed(new WifiConnectionWaiter(this), 15000);		
	}	
}
