/*
 * Polls once a second until the broadcast handler reports no non-active plugins. It then stops DNS
 * discovery and binds the action button for step 4.
 */
package fi.eldelin.fuugo;

import fi.eldelin.fuugo.common.ce.BroadcastHandler;

final class WifiConnectionChecker implements Runnable {
	private InfraActivity activity;

	WifiConnectionChecker(InfraActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (BroadcastHandler.getInstance().getNonActivePlugins() == null) {
			activity.networkCallback.getDnsDeviceHandler().stopDiscovery();
			activity.bindActionButton(4);
		} else {
			activity.handler.postDelayed(this, 1 * 1000);
		}
	}
}
