// Stand-in for the obfuscated JmDNS ServiceInfo class that a.a.i.d() returns: a thin wrapper of
// javax.jmdns.ServiceInfo with the members DnsServiceListener calls.
package a.a;

import java.net.InetAddress;

import javax.jmdns.ServiceInfo;

public class k {

	private final ServiceInfo info;

	k(ServiceInfo info) {
		this.info = info;
	}

	/** getName */
	public String d() {
		return info.getName();
	}

	/** getInetAddresses */
	public InetAddress[] f() {
		return info.getInetAddresses();
	}

	/** getPort */
	public int h() {
		return info.getPort();
	}
}
