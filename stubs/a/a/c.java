// Stand-in for the obfuscated JmDNS interface "a.a.c" (ServiceListener) that DnsServiceListener implements:
// a(i) = serviceAdded, b(i) = serviceRemoved, c(i) = serviceResolved, handed on from org.jmdns:jmdns.
package a.a;

import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceListener;

public interface c extends ServiceListener {

	void a(i event);

	void b(i event);

	void c(i event);

	@Override
	default void serviceAdded(ServiceEvent event) {
		a(new i(event));
	}

	@Override
	default void serviceRemoved(ServiceEvent event) {
		b(new i(event));
	}

	@Override
	default void serviceResolved(ServiceEvent event) {
		c(new i(event));
	}
}
