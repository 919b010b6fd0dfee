/*
 * Runs the home screen over a one-clip catalogue. The class setup hands the engine a small data
 * text before any test runs. The shared HomeScreenTest.home() opens the screen on that data, and
 * the class teardown clears the fuugo.ce.data system property once all tests are done.
 */
package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen over a catalogue of one podcast plugin, whose featured playlist holds one clip. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenSmallCatalogueTest {

	@BeforeClass
	public static void data() throws Exception {
		AppHost.engineData("engine version=2.4.1 variant=sim buildDate=20240101T000000 pageSize=4\n"
				+ "plugin id=RssPlugin type=streaming name=Podcasts\n"
				+ "tag id=provider.break kind=provider name=Break\n"
				+ "playlist id=featured plugin=RssPlugin title=Featured tags=provider.break\n"
				+ "clip id=f1 playlist=featured title=Alone uri=http://localhost:8080/f1 player=stream duration=5\n"
				+ "special id=ce_playlist_downloads title=contentengine.playlist.downloads custom=true\n"
				+ "special id=ce_playlist_preview title=contentengine.playlist.preview custom=true\n");
	}

	@AfterClass
	public static void sampleData() {
		System.clearProperty("fuugo.ce.data");
	}

	@Test
	public void oneFeaturedClipShowsNoControlsAndSearchIsOffWithoutTheCapability() throws Exception {
		HomeScreen home = HomeScreenTest.home();

		// With a single featured clip the screen is expected to hide the play button and leave the
		// gallery without an adapter. The catalogue declares no search capability, so the search
		// button is disabled and performClick returns false, meaning no click listener ran.
		assertEquals(1, home.mainPlaylist.getSize());
		assertEquals(View.INVISIBLE, home.playButtonImage.getVisibility());
		assertNull(home.featuredGallery.getAdapter());
		View search = home.findViewById(R.id.home_button_search);
		assertFalse(search.isEnabled());
		assertFalse(search.performClick());
	}
}
