/*
 * Contract shared by AdProviderAdMob and AdProviderBlank: build a view for an advertisement type,
 * report its size, request ads, toggle refresh and release resources.
 */
package fi.eldelin.fuugo.common.ads;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

public interface AdvertisementProvider {

	public View createView(Activity activity, int advertisementType);	
	public void requestAd();
	public void setListener(AdvertisementProvider$AdvertisementListener listener);
	public void enableRefresh();
	public void disableRefresh();
	public void destroy();
	public Point getAdSize(int advertisementType);
	
}
