package fi.eldelin.fuugo;

import android.graphics.Point;

import fi.eldelin.fuugo.widgets.AdvertisementContainerLayout$OnSizeChangedListener;
import fi.eldelin.fuugo.widgets.AdvertisementLayout;

final class HomeScreenSizeChangedListener implements AdvertisementContainerLayout$OnSizeChangedListener
{
	private HomeScreen	screen	= null;

	HomeScreenSizeChangedListener(HomeScreen screen)
	{
		super();
		this.screen = screen;
	}

	@Override
	public final void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight)
	{
		// Sizes of 0 x 0 and unchanged sizes are skipped; ad size 4 is used only when it fits in
		// both dimensions, otherwise size 1.
		if ((newWidth != 0) || (newHeight != 0))
		{
			if ((newWidth != oldWidth) || (newHeight != oldHeight))
			{
				final AdvertisementLayout ad = (AdvertisementLayout) screen.findViewById(R.id.header_ad_view);
				if (ad != null)
				{
					Point big = ad.getAdSize(4);
					if ((big.x <= newWidth) && (big.y <= newHeight))
					{
						ad.setSize(4);
					}
					else
					{
						ad.setSize(1);
					}
					// This runs while the container is laid out, where the ad's own layout request
					// is dropped, so the ad asks for it again once this layout is over.
					ad.post(new Runnable() { public void run() { ad.requestLayout(); } });
				}
			}
		}
	}
}
