// Stand-in for the obfuscated JmDNS class "a.a.h" (JmDNS) that DnsDeviceHandler and ServiceResolver call:
// a thin class handing each call on to org.jmdns:jmdns (javax.jmdns.JmDNS).
package a.a;

import java.io.IOException;

import javax.jmdns.JmDNS;

public class h {

	private final JmDNS jmdns;

	private h(JmDNS jmdns) {
		this.jmdns = jmdns;
	}

	/** JmDNS.create(): binds to the address that jmdns picks (system property net.mdns.interface, if set). */
	public static h E() throws IOException {
		return new h(JmDNS.create());
	}

	/** addServiceListener */
	public void a(String type, c listener) {
		jmdns.addServiceListener(type, listener);
	}

	/** removeServiceListener */
	public void b(String type, c listener) {
		jmdns.removeServiceListener(type, listener);
	}

	/** requestServiceInfo */
	public void a(String type, String name) {
		jmdns.requestServiceInfo(type, name);
	}

	/** unregisterAllServices */
	public void l() {
		jmdns.unregisterAllServices();
	}

	/** close */
	public void close() throws IOException {
		jmdns.close();
	}
}
