package fi.eldelin.fuugo.common;

import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceListener;

final class DnsServiceListener implements ServiceListener {

	private DnsDeviceHandler handler;

	DnsServiceListener(DnsDeviceHandler handler) {
		this.handler = handler;
	}

	// Service found: resolve its info in a separate thread
	@Override
	public final void serviceAdded(ServiceEvent info) {
		String log = "service found, fetching info.type=" + info.getType()
				+ " name=" + info.getName();
		// Each found service gets its own resolver thread, so several can be in flight at once.
		new ServiceResolver(handler, info).start();
	}

	// Service removed: drop the device from the registry
	@Override
	public final void serviceRemoved(ServiceEvent info) {
		if (DnsDeviceHandler.registry.remove(info.getInfo().getName()) != null) {
			String log = "Device removed: " + info.getInfo().getName();
		} else {
			String log = "No such device in list " + info.getInfo().getName();
		}
	}

	// Service resolved: store the device's address and port
	@Override
	public final void serviceResolved(ServiceEvent info) {
		long searchTime = System.currentTimeMillis() - handler.lastStart;
		String log = "service resolved: " + info.getInfo().getName() + " in " + searchTime / 1000;
		// The first resolution stored for a key wins, and later ones are ignored.
		if (!DnsDeviceHandler.registry.containsKey(info.getInfo().getName())) {
			// substring(1) drops the first character of the first entry's string form. The stored
			// value is that text, a colon, then the port.
			String host = info.getInfo().getInetAddresses()[0].toString().substring(1);
			String res = host + ":" + info.getInfo().getPort();
			DnsDeviceHandler.registry.put(info.getInfo().getName(), res);
		}
	}

}
