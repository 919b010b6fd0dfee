package fi.eldelin.fuugo.common.ce;

import fi.eldelin.ce.BroadcastPlugin;

/**
 * Pairs a broadcast plugin with a retry counter that starts at zero.
 */
final class BroadcastPluginHolder {
	private int retryCount;
	
	BroadcastPlugin plugin;
	
	BroadcastPluginHolder(BroadcastPlugin plugin) {
		this.plugin = plugin;
		retryCount = 0;
	}	
}
