/*
 * Drives the home screen end to end on the sample data. Most tests open it through home(), which
 * waits for the app's start, marks the licence accepted, opens the screen and lets nine seconds of
 * looper time pass. They then click rows or buttons and read the next started intent from the
 * application's shadow. Rows are reached by section index through section() and clicked by
 * position through click(). Tests that change engine data (a saved search, a favourite tag,
 * downloads) do so after awaitStarted and before home(), since the screen is expected to show that
 * data when it opens.
 */
package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.StreamingPlugin;
import fi.eldelin.ce.Tag;
import fi.eldelin.ce.VectorStr;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.StreamingHandler;

/** The home screen's jobs, from the app's start on the sample data (stubs/fuugo-ce.txt). */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void browseShowsFeaturedClipsSectionsAndDate() throws Exception {
		HomeScreen home = home();

		assertSame(home.featuredAdapter, home.featuredGallery.getAdapter());
		// The sample data gives three gallery entries; the first clip's title and its plugin's
		// name fill the title and subtitle.
		assertEquals(3, home.featuredAdapter.size());
		assertNotNull(((UriImageView) home.featuredGallery.getSelectedView()).getDrawable());
		assertEquals("Harbour at dawn", home.titleText.getText().toString());
		assertEquals("Podcasts", home.subtitleText.getText().toString());
		// The date line is compared with the same pattern formatted from the current calendar: a
		// weekday, month name and day of month, followed by a comma and a space.
		assertEquals(DateFormat.format("EEEE MMMM dd, ", Calendar.getInstance()).toString(), text(home, R.id.time_text_view));
		// Section 1 holds the services and section 3 the playlists; row 1 of each is checked for
		// its drawn image, and the thumbnail path must lie under the external storage
		// fuugo/resources folder.
		ListView services = section(home, 1), playlists = section(home, 3);
		assertEquals(3, services.getChildCount());
		assertEquals("Podcasts", text(services.getChildAt(1), R.id.service_text));
		assertNotNull(((UriImageView) services.getChildAt(1).findViewById(R.id.service_logo_image)).getDrawable());
		assertEquals("Recommended", text(playlists.getChildAt(1), R.id.listitem_playlist_title_text_view));
		UriImageView thumb = (UriImageView) playlists.getChildAt(1).findViewById(R.id.listitem_right_image_view);
		assertNotNull(thumb.getDrawable());
		assertTrue(thumb.getImagePath().startsWith(Environment.getExternalStorageDirectory() + "/fuugo/resources/"));

		// Eight seconds of looper time are expected to move the gallery on from the first featured
		// clip to the next one.
		AppHost.idle(8000);
		assertEquals("Market day", home.titleText.getText().toString());
		AppHost.screenshot(home, "home");
	}

	@Test
	public void aFeaturedImageThatCannotBeDecodedGivesWayToThePlaceholder() throws Exception {
		UriImageView image = (UriImageView) home().featuredGallery.getSelectedView();
		// the load that ResourceDecodeTask posts once the bounds decode, for an id that holds no drawable
		UriImageView.mainHandler.post(new UriImageLoadRunnable(new ResourceDecodeTask(image, R.string.app_name)));
		String placeholder = "Unknown Id = " + R.drawable.unknownwide;
		// Polls at most 100 rounds, each sleeping 10 ms of real time and idling 10 ms of looper
		// time, so the load has about a second to set the placeholder tag.
		for (int i = 0; i < 100 && !placeholder.equals(image.getTag()); i++) {
			Thread.sleep(10);
			AppHost.idle(10);
		}
		assertEquals(placeholder, image.getTag());
		assertNotNull(image.getDrawable());
	}

	@Test
	public void playingAFeaturedClipOpensTheTvScreenOnIt() throws Exception {
		HomeScreen home = home();
		App.setDisplayMode(1); // back from watching a channel: the updater opens the TV screen so
		App.setStreamingMode(1);

		home.playButtonImage.performClick();

		// The play button starts MainActivity asking it to invoke the player, and records the clip
		// and the home screen's main playlist as the last shown ones.
		Intent tv = shadowOf(App.getInstance()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), tv.getComponent().getClassName());
		assertTrue(tv.getBooleanExtra("invoke_player", false));
		assertEquals("Harbour at dawn", ContentEngine.getInstance().getLastShownClip().getTitle());
		assertEquals(home.mainPlaylist.getObjectId(), ContentEngine.getInstance().getLastShownPlaylist().getObjectId());
		AppHost.open(tv);
		assertEquals("Harbour at dawn", StreamingHandler.getFocusedClip().getTitle());
	}

	@Test
	public void aServiceRowOpensItsGuide() throws Exception {
		HomeScreen home = home();

		// Row 0 of the services section is the YouTube tag; the guide gets its name as header, and
		// the cached list is just the id of that tag's first playlist.
		click(section(home, 1), 0);

		Intent guide = shadowOf(App.getInstance()).getNextStartedActivity();
		assertEquals(MmgView.class.getName(), guide.getComponent().getClassName());
		assertEquals("YouTube", guide.getStringExtra("header"));
		Playlist top = (Playlist) StreamingHandler.getInstance().getPlaylistsWithTag(new Tag("provider.youtube", "YouTube")).get(0);
		assertEquals(List.of(top.getObjectId()), App.getCachedList());
	}

	@Test
	public void playlistSearchAndFavouriteRowsOpenExtrasOnThem() throws Exception {
		AppHost.awaitStarted();
		savedSearch();
		// The saved search and the favourite tag are added before home(), so the rows checked
		// below exist when the screen opens.
		Playlist favourite = (Playlist) StreamingHandler.getInstance().getPlaylistsWithTag(new Tag("provider.rss", "Podcasts")).get(0);
		favourite.addTag(new Tag("catalog.favorite", "Favorite Playlists"));
		HomeScreen home = home();

		// Each pair is a section index and a row: a playlist row, the saved-search row and the
		// favourite row. Every click must open ExtrasView focused on the playlist that row's
		// adapter holds, and the last click leaves the favourite focused.
		for (int[] row : new int[][] {{3, 1}, {7, 0}, {5, 0}}) {
			click(section(home, row[0]), row[1]);
			Intent extras = shadowOf(App.getInstance()).getNextStartedActivity();
			assertEquals(ExtrasView.class.getName(), extras.getComponent().getClassName());
			Playlist shown = (Playlist) ((ClipAdapter) section(home, row[0]).getAdapter()).getAvContent2(row[1]);
			assertEquals(shown.getObjectId(), StreamingHandler.getFocusedPlaylist().getObjectId());
		}
		assertEquals(favourite.getObjectId(), StreamingHandler.getFocusedPlaylist().getObjectId());
	}

	@Test
	public void favouritesAndAddOpenTheCollections() throws Exception {
		AppHost.awaitStarted();
		Playlist search = savedSearch();
		HomeScreen home = home();

		((ViewGroup) section(home, 5).getParent()).findViewById(R.id.library_button).performClick();
		// The favourites section's library button is expected to open CollectionView with mode 2.
		assertEquals(2, startedCollection().getIntExtra("INTENT_EXTRAS_MODE", 0));

		((ViewGroup) section(home, 7).getParent()).findViewById(R.id.library_button).performClick();
		// The saved-search section's library button shows a dialog instead; its search button
		// opens CollectionView with mode 1 and closes the dialog.
		Dialog add = ShadowDialog.getLatestDialog();
		add.findViewById(R.id.btn_search).performClick();
		assertEquals(1, startedCollection().getIntExtra("INTENT_EXTRAS_MODE", 0));
		assertFalse(add.isShowing());

		((ViewGroup) section(home, 7).getParent()).findViewById(R.id.library_button).performClick();
		// Opened again, the dialog's other button goes straight to ExtrasView on the saved search,
		// with no progress dialog left on the home screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dmysearch).performClick();
		Intent extras = shadowOf(App.getInstance()).getNextStartedActivity();
		assertEquals(ExtrasView.class.getName(), extras.getComponent().getClassName());
		assertEquals(search.getObjectId(), StreamingHandler.getFocusedPlaylist().getObjectId());
		assertNull(home.progressDialog);
	}

	@Test
	public void searchButtonsOpenTheSearch() throws Exception {
		HomeScreen home = home();

		for (int button : new int[] {R.id.home_button_search, R.id.home_button_finder}) {
			home.findViewById(button).performClick();
			assertEquals(SearchPreview.class.getName(), shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void settingsAndHelpButtonsOpenTheirScreens() throws Exception {
		HomeScreen home = home();

		home.findViewById(R.id.home_button_settings).performClick();
		assertEquals(SettingsActivity.class.getName(), shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.home_button_help).performClick();
		assertEquals(HelpView.class.getName(), shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theAdBannerShowsAndRefreshes() throws Exception {
		HomeScreen home = home();

		View banner = home.findViewById(R.id.header_ad_view);
		// The ad view is the first child of the banner's first child; it must be shown with a
		// non-zero size.
		View ad = ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(ad.isShown() && ad.getWidth() > 0 && ad.getHeight() > 0);
		CharSequence first = ad.getContentDescription();

		// After 30 seconds of looper time the ad is expected to have refreshed, which shows as a
		// changed content description.
		AppHost.idle(30000);
		assertNotEquals(first, ad.getContentDescription());
		assertTrue(ad.isShown());
	}

	@Test
	public void backAsksBeforeTheAppStops() throws Exception {
		HomeScreen home = home();

		home.onBackPressed();
		Dialog exit = ShadowDialog.getLatestDialog();
		// Dismissing the exit dialog keeps the process alive. Confirming it a second time must
		// kill the process, which is polled for up to 500 rounds of 10 ms, about five seconds of
		// real time.
		exit.findViewById(R.id.dismisBTN).performClick();
		assertFalse(exit.isShowing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		home.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.takeMeBTN).performClick();
		for (int i = 0; i < 500 && !ShadowProcess.wasKilled(Process.myPid()); i++)
			Thread.sleep(10);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	// ---- rules

	@Test
	public void featuredClipsAreTwoDownloadsThenTheFeaturedPlaylist() throws Exception {
		AppHost.awaitStarted();
		Playlist top = (Playlist) StreamingHandler.getInstance().getPlaylistsWithTag(new Tag("provider.youtube", "YouTube")).get(0);
		// loadMore plus half a second of looper time fills the top playlist, whose first three
		// clips are then added to the downloads playlist.
		top.loadMore();
		AppHost.idle(500);
		Playlist downloads = ContentEngine.getInstance().getPlaylist("ce_playlist_downloads");
		for (int i = 0; i < 3; i++)
			downloads.addClip(top.getClips2(i, 1).get(0));
		HomeScreen home = home();

		// Of the three downloads only the first two lead the preview, followed by the three
		// featured clips. That gives five clips in the main playlist and in the gallery, with the
		// play button shown.
		String[] preview = {"Cats on a piano", "Mountain bike downhill", "Harbour at dawn", "Market day", "Snow in the park"};
		assertEquals(preview.length, home.mainPlaylist.getSize());
		for (int i = 0; i < preview.length; i++)
			assertEquals(preview[i], home.mainPlaylist.getClips2(i, 1).get(0).getTitle());
		assertEquals(5, home.featuredAdapter.size());
		assertEquals(View.VISIBLE, home.playButtonImage.getVisibility());
	}

	// ---- the host

	/** The home screen as the app opens it once started, its licence accepted the app's way; its first refreshes done. */
	static HomeScreen home() throws Exception {
		AppHost.awaitStarted();
		App.setEulaAccepted(true);
		HomeScreen home = (HomeScreen) AppHost.openStarted(HomeScreen.class);
		// Nine seconds of looper time let the screen's first refreshes run before tests read its
		// views.
		AppHost.idle(9000);
		return home;
	}

	private static ListView section(HomeScreen home, int index) {
		// Each child of the sections container holds its rows in a list_contents ListView; the
		// index is the child's position, such as 1 for services or 7 for saved searches.
		return (ListView) ((ViewGroup) home.findViewById(R.id.sections_container)).getChildAt(index).findViewById(R.id.list_contents);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String text(HomeScreen home, int id) {
		return text(home.getWindow().getDecorView(), id);
	}

	private static void click(ListView list, int position) {
		// Uses the child at the same index as the item position, which holds only while the list
		// shows its first row at the top; the item id comes from the adapter.
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
	}

	private static Intent startedCollection() {
		Intent intent = shadowOf(App.getInstance()).getNextStartedActivity();
		// Pops the next started intent and requires it to target CollectionView, so callers only
		// need to check its extras.
		assertEquals(CollectionView.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** A search saved as the app's search control saves one. */
	private static Playlist savedSearch() {
		// Searches "cats" with an empty parameter vector through the first provider of the
		// streaming plugin with id StreamingPluginYT. The result is then tagged catalog.mysearches
		// so the home screen lists it among the saved searches.
		Playlist search = ((StreamingPlugin) StreamingHandler.getInstance().findPluginById("StreamingPluginYT")).getProviders().get(0).search("cats", new VectorStr());
		search.addTag(new Tag("catalog.mysearches", "My Searches"));
		return search;
	}
}
