package fi.eldelin.fuugo.common;

final class DnsServiceListener implements a.a.c {

	private DnsDeviceHandler handler;

	DnsServiceListener(DnsDeviceHandler handler) {
		this.handler = handler;
	}

	// Service found: resolve its info in a separate thread
	@Override
	public final void a(a.a.i info) {
		String log = "service found, fetching info.type=" + info.b()
				+ " name=" + info.c();
		// Each found service gets its own resolver thread, so several can be in flight at once.
		new ServiceResolver(handler, info).start();
	}

	// Service removed: drop the device from the registry
	@Override
	public final void b(a.a.i info) {
		if (DnsDeviceHandler.registry.remove(info.d().d()) != null) {
			String log = "Device removed: " + info.d().d();
		} else {
			String log = "No such device in list " + info.d().d();
		}
	}

	// Service resolved: store the device's address and port
	@Override
	public final void c(a.a.i info) {
		long searchTime = System.currentTimeMillis() - handler.lastStart;
		String log = "service resolved: " + info.d().d() + " in " + searchTime / 1000;
		// The first resolution stored for a key wins, and later ones are ignored.
		if (!DnsDeviceHandler.registry.containsKey(info.d().d())) {
			// substring(1) drops the first character of the first entry's string form. The stored
			// value is that text, a colon, then h().
			String host = info.d().f()[0].toString().substring(1);
			String res = host + ":" + info.d().h();
			DnsDeviceHandler.registry.put(info.d().d(), res);
		}
	}

}
