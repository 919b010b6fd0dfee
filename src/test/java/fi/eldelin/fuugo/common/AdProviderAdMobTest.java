/*
 * Checks the ad provider's refresh timing on the main looper, whose shadowed clock idle advances
 * without real waiting. A listener collects each ad view reported as loaded. One second after the
 * request one load has arrived, thirty seconds later a refresh adds a second, and after refresh is
 * disabled two more minutes add none. The second report is the same view createView returned, so a
 * refresh reloads into that view.
 */
package fi.eldelin.fuugo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import fi.eldelin.fuugo.AppHost;
import fi.eldelin.fuugo.SplashView;
import fi.eldelin.fuugo.common.ads.AdvertisementProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdProviderAdMobTest {
	@Test
	public void anAdIsLoadedAndRefreshedEveryHalfMinuteUntilRefreshIsDisabled() throws Exception {
		AppHost.awaitStarted();
		Activity screen = Robolectric.buildActivity(SplashView.class).setup().get();
		List<View> loaded = new ArrayList<>();

		AdvertisementProvider ads = App.getAdvertisementProvider(); // as the ad layout of a screen uses it
		ads.setListener(loaded::add);
		ads.enableRefresh();
		View ad = ads.createView(screen, 1);
		screen.addContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		ads.requestAd();
		idle(Duration.ofSeconds(1));
		assertEquals(1, loaded.size());
		idle(Duration.ofSeconds(30));
		assertEquals(2, loaded.size());
		ads.disableRefresh();
		idle(Duration.ofMinutes(2));

		assertEquals(2, loaded.size());
		assertSame(ad, loaded.get(1));
	}

	/**
	 * Runs every main-looper task that falls due within time, moving the shadowed clock forward by
	 * that amount.
	 */
	private static void idle(Duration time) {
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}
}
