/*
 * Callback through which AdProviderAdMob hands its ad view to the registered listener.
 */
package fi.eldelin.fuugo.common.ads;

import android.view.View;

public interface AdvertisementProvider$AdvertisementListener {

	public void onAdLoaded(View view);
	
}
