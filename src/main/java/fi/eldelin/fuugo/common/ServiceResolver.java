/*
 * Thread that asks the DNS service for one discovered service's details; JmDNS delivers the answer
 * to registered listeners such as DnsServiceListener.serviceResolved.
 */
package fi.eldelin.fuugo.common;

import javax.jmdns.ServiceEvent;

final class ServiceResolver extends Thread {

	private DnsDeviceHandler handler;
	private ServiceEvent serviceInfo;

	public ServiceResolver(DnsDeviceHandler handler, ServiceEvent info) {
		super();
		this.handler = handler;
		this.serviceInfo = info;
	}

	@Override
	public final void run() {
		// Ask for service info
		handler.dnsService.requestServiceInfo(serviceInfo.getType(), serviceInfo.getName());
	}
}
