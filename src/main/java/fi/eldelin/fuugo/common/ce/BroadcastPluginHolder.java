/*
 * Wraps a broadcast plugin together with a retry counter that starts at zero.
 */
package fi.eldelin.fuugo.common.ce;

import fi.eldelin.ce.BroadcastPlugin;

final class BroadcastPluginHolder {
	private int retryCount;
	
	BroadcastPlugin p;
	
	BroadcastPluginHolder(BroadcastPlugin plugin) {
		this.p = plugin;
		retryCount = 0;
	}	
}
