/*
 * Turns each delayed refresh message into a fresh ad request on the owning provider while refresh
 * stays enabled.
 */
package fi.eldelin.fuugo.common.ads;

import android.os.Handler;
import android.os.Message;

final class AdMobHandler extends Handler {
	
	private AdProviderAdMob owner = null;
	
	AdMobHandler(AdProviderAdMob owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		owner.refreshHandler.removeMessages(1);
		
		if (owner.active) {
			owner.requestAd();
		}		
	}

}
