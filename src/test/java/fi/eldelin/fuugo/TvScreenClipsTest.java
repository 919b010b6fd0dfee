/*
 * Plays clips from the home screen's playlists on the TV screen with the sample data, and checks
 * the player controls, the streaming card and web clips. The app is started through
 * TvScreenTest.start, and the TV screen is opened by intent as Android would open it. The checks
 * read the player through PlayerControl, the app's broadcasts through heard() and the cards
 * through card(). After each test, TvScreenTest's leave() hides the cards and ends every screen,
 * since the app's statics outlive a test.
 */
package fi.eldelin.fuugo;

import static fi.eldelin.fuugo.TvScreenTest.card;
import static fi.eldelin.fuugo.TvScreenTest.gesture;
import static fi.eldelin.fuugo.TvScreenTest.heard;
import static fi.eldelin.fuugo.TvScreenTest.idle;
import static fi.eldelin.fuugo.TvScreenTest.press;
import static fi.eldelin.fuugo.TvScreenTest.screenShows;
import static fi.eldelin.fuugo.TvScreenTest.start;
import static fi.eldelin.fuugo.TvScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Option;
import fi.eldelin.ce.Option$OptionCategory;
import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AppProperties;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.common.player.PlayerControl;

/** The TV screen playing clips (streaming mode 2) from the home screen, on the sample data. */
@RunWith(RobolectricTestRunner.class)
public class TvScreenClipsTest {
	@After
	public void leave() throws Exception {
		// A new TvScreenTest serves only to reach its teardown, which uses no instance state.
		new TvScreenTest().leave();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void clipPausesResumesSeeksAndClipBarPlaysAnother() throws Exception {
		Activity tv = playFeatured();
		// Hidden once the surface has shown and playback has begun.
		assertEquals(View.INVISIBLE, tv.findViewById(R.id.touchlayer_loading_layout).getVisibility());
		// The duration comes from the length registered through AppHost.media, five seconds for
		// this clip.
		assertEquals("00:05", text(tv.findViewById(R.id.duration)));

		// A tap on the picture pauses a clip, unlike live TV in TvScreenTest.
		gesture(tv.findViewById(R.id.touchlayer), 640, 300, 640, 300);
		assertTrue(PlayerControl.getInstance().isPaused());
		assertTrue(heard().contains("player.Paused"));
		SeekBar progress = (SeekBar) tv.findViewById(R.id.progress);
		// Setting the progress alone does not seek; the seek happens when the listener's
		// stop-tracking callback runs, as when a finger lifts.
		progress.setProgress(4000);
		shadowOf(progress).getOnSeekBarChangeListener().onStopTrackingTouch(progress);
		idle(500);
		// The bar and the player share milliseconds: 4000 on the bar is four seconds into the
		// clip.
		assertEquals(4000, PlayerControl.getPosition());
		tv.findViewById(R.id.control_rewind).performClick();
		idle(500);
		assertEquals(0, PlayerControl.getPosition());
		tv.findViewById(R.id.control_play_pause).performClick();
		idle(1500);
		assertFalse(PlayerControl.getInstance().isPaused());
		assertTrue(progress.getProgress() > 0);
		// Elapsed shows whole seconds of the bar's millisecond progress: 1500 gives 00:01.
		assertEquals(String.format("00:%02d", progress.getProgress() / 1000), text(tv.findViewById(R.id.elapsed)));
		AppHost.screenshot(tv, "tv-clip");

		assertEquals(View.VISIBLE, tv.findViewById(R.id.channelbars).getVisibility());
		ViewGroup bar = (ViewGroup) tv.findViewById(R.id.hlvClipBarListView);
		// A 50 ms press counts as a tap and plays the second clip on the bar.
		press(bar, bar.getChildAt(1), 50);
		screenShows(tv);
		Clip second = ContentEngine.getInstance().getLastShownClip();
		assertEquals("Market day", second.getTitle());
		// mediaPlayer() takes the player out of the surface's callback, so this checks that the
		// clip reached the media player and not only the engine.
		assertEquals(Uri.parse(second.getUri()), shadowOf(mediaPlayer(tv)).getSourceUri());
		assertTrue(heard().contains("player.Started"));
	}

	@Test
	public void streamingCardMarksTheClipFavouriteAndSaysSo() throws Exception {
		playFeatured();
		assertEquals(ContentEngine.getInstance().getLastShownClip().getTitle(), text(card(), R.id.clipTitleTxt));
		card().findViewById(R.id.serviceTitleLayout).performClick();
		card().findViewById(R.id.streamingmenucard_favoritebtn).performClick();
		// After the favourite tap, the focused clip is marked and the card shows the
		// added-to-favourites title.
		idle(200);

		assertTrue(StreamingHandler.getFocusedClip().isFavorite());
		assertEquals(App.getInstance().getString(R.string.added_to_favorites_title), text(card(), R.id.txtTitle));
	}

	@Test
	public void webClipPlaysInItsPlayerPageOrInTheYouTubeApp() throws Exception {
		Activity home = start(HomeScreen.class, true);
		Playlist top = playlist("Top clips");
		Clip first = top.getClips2(0, 1).get(0);
		App.setPreviousActivity(home); // as the home screen's play buttons do
		// This clip plays in a web page instead of on a surface; the page is the first child of
		// the picture layer's first child.
		App.playClipWithPlayer(top, first);
		Activity tv = TvScreenTest.open(home, AppHost.nextStartedActivity(3000));

		WebView page = (WebView) ((ViewGroup) ((ViewGroup) tv.findViewById(R.id.touchlayer)).getChildAt(0)).getChildAt(0);
		// The loaded page embeds the clip's string id as its videoId.
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("videoId: '" + first.getStringId() + "'"));
		Object control = shadowOf(page).getJavascriptInterface("control"); // the player page calls it once playing
		Method playing = control.getClass().getMethod("notifyPlaying");
		// notifyPlaying is called as the page would call it; it is made accessible first because
		// the interface's class may not be public.
		playing.setAccessible(true);
		playing.invoke(control);
		idle(200);
		assertTrue(heard().contains("player.Started"));

		// With the YouTube app option on, a pause and resume removes and destroys the page and
		// sends the clip's URI to an outside viewer.
		AppProperties.setBooleanOption(Option.getOptionCategoryString(Option$OptionCategory.general), "settings.useyoutubeplayer", true);
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(tv);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(tv);
		idle(500);
		assertEquals(0, ((ViewGroup) tv.findViewById(R.id.touchlayer)).getChildCount());
		assertTrue(shadowOf(page).wasDestroyCalled());
		Intent external = AppHost.nextStartedActivity(1000);
		assertEquals(Intent.ACTION_VIEW, external.getAction());
		assertEquals(first.getUri(), external.getDataString());
	}

	/** The home screen's play button on its featured clip; the media player knows each clip's length as a device reads it. */
	private static Activity playFeatured() throws Exception {
		Activity home = start(HomeScreen.class, true);
		Playlist featured = playlist("Featured");
		// Each of the first ten featured clips gets its length in milliseconds registered for its
		// URI, so the player reports it.
		for (int i = 0; i < featured.getClips2(0, 10).size(); i++) {
			Clip clip = featured.getClips2(0, 10).get(i);
			AppHost.media((int) clip.getDuration() * 1000, clip.getUri());
		}
		View play = home.findViewById(R.id.home_button_play_element);
		// The play button gets its listener some time after the home screen opens; up to 100
		// rounds of 100 ms wait for it.
		for (int i = 0; i < 100 && !play.hasOnClickListeners(); i++) {
			idle(100);
		}
		play.performClick();
		Intent next = AppHost.nextStartedActivity(3000);
		// The intent asks the next screen to start the player.
		assertTrue(next.getBooleanExtra("invoke_player", false));
		// The home screen pauses before the TV screen opens, in the order Android uses.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(home);
		Activity tv = AppHost.open(next); // its window has focus
		assertEquals(View.VISIBLE, tv.findViewById(R.id.touchlayer_loading_layout).getVisibility());
		screenShows(tv);
		return tv;
	}

	private static Playlist playlist(String title) {
		for (Object p : StreamingHandler.getInstance().getHomePlaylists()) {
			if (((Playlist) p).getTitle().equals(title)) {
				((Playlist) p).loadMore();
				return (Playlist) p;
			}
		}
		return null;
	}

	/** The media player of the adapter whose surface is in the picture. */
	private static MediaPlayer mediaPlayer(Activity tv) throws Exception {
		SurfaceView view = (SurfaceView) ((ViewGroup) tv.findViewById(R.id.touchlayer)).getChildAt(0);
		SurfaceHolder.Callback callback = shadowOf(view).getFakeSurfaceHolder().getCallbacks().iterator().next();
		// Reflection reads the callback's adapter field and then that adapter's mediaPlayer field,
		// so both names must match the app's classes.
		Field adapter = callback.getClass().getDeclaredField("adapter");
		adapter.setAccessible(true);
		Field player = adapter.getType().getDeclaredField("mediaPlayer");
		player.setAccessible(true);
		return (MediaPlayer) player.get(adapter.get(callback));
	}
}
