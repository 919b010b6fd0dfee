/*
 * Implements AdvertisementProvider without showing anything: every createView call returns one
 * invisible View made at construction. Sizes per type match those of AdProviderAdMob, and the
 * request, listener, refresh and destroy calls do nothing.
 */
package fi.eldelin.fuugo.common.ads;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

public class AdProviderBlank implements AdvertisementProvider {

	private View blankView;
	private String logTag = "AdProviderBlank";
	
	public AdProviderBlank() {
		toString();
		
		// App must already have a context when this provider is constructed, since the view is
		// created here.
		blankView = new View(fi.eldelin.fuugo.common.App.getContext());
		blankView.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public Point getAdSize(int avdisementType) {
		switch (avdisementType) {
			case 2: return new Point(468, 60);
			case 3: return new Point(728, 90);
			case 4: return new Point(300, 250);
			default: return new Point(320, 50);
		}
	}

	@Override
	public View createView(Activity activity, int advertisementType) {
		return blankView;
	}

	@Override
	public void requestAd() { }

	@Override
	public void setListener(AdvertisementProvider$AdvertisementListener listener) { }

	@Override
	public String toString() {
		return "Blank AdvertisementProvider implementation";
	}
	
	@Override
	public void enableRefresh() { }

	@Override
	public void disableRefresh() { }

	@Override
	public void destroy() { }
	
}
