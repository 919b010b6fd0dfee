// Stand-in for the obfuscated JmDNS class "a.a.i" (ServiceEvent): a thin wrapper of javax.jmdns.ServiceEvent.
package a.a;

import javax.jmdns.ServiceEvent;

public class i {

	private final ServiceEvent event;

	i(ServiceEvent event) {
		this.event = event;
	}

	/** getType */
	public String b() {
		return event.getType();
	}

	/** getName */
	public String c() {
		return event.getName();
	}

	/** getInfo */
	public k d() {
		return new k(event.getInfo());
	}
}
