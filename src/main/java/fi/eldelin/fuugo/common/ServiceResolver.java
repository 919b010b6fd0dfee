package fi.eldelin.fuugo.common;

/**
 * Each instance performs one request on its own thread and is started by DnsServiceListener.
 */
final class ServiceResolver extends Thread {

	private DnsDeviceHandler handler;
	private a.a.i serviceInfo;

	public ServiceResolver(DnsDeviceHandler handler, a.a.i info) {
		super();
		this.handler = handler;
		this.serviceInfo = info;
	}

	@Override
	public final void run() {
		// Ask for service info
		handler.dnsService.a(serviceInfo.b(), serviceInfo.c());
	}
}
