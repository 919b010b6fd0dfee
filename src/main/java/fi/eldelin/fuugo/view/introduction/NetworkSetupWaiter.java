package fi.eldelin.fuugo.view.introduction;

import fi.eldelin.fuugo.common.DnsDeviceHandler;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

/**
 * Waits, checking every second, until every broadcast plugin is active again on the new network;
 * then stops the DNS-SD search and shows the network setup phase's last page (as
 * WifiConnectionChecker does for InfraActivity).
 */
final class NetworkSetupWaiter implements Runnable {
	private IntroductionPhaseFactory$NetworkSetupPhase phase;

	NetworkSetupWaiter(IntroductionPhaseFactory$NetworkSetupPhase phase) {
		this.phase = phase;
	}

	@Override
	public final void run() {
		if (BroadcastHandler.getInstance().getNonActivePlugins() == null) {
			DnsDeviceHandler dnsHandler = phase.networkHelper.getDnsHandler();
			if (dnsHandler != null) {
				dnsHandler.stopDiscovery();
			}
			phase.goToNextPage();
		} else {
			phase.handler.postDelayed(this, 1000);
		}
	}
}
