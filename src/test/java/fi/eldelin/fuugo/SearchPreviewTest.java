/*
 * Drives the search screen as a user reaches it. search() starts the app, accepts the licence,
 * opens the home screen and taps its search button. Each test then types into the field, submits
 * with Enter or the search button, and waits in await() until the engine's results reach the first
 * provider column. titles() reads the results back from that column's adapter, and savedSearches()
 * reads the streaming handler's playlists tagged as the user's searches. The app's statics survive
 * between tests, so search() first resets the search results and the screen list, and close() ends
 * every screen after each test.
 */
package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Tag;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.SearchResultPlaylists;
import fi.eldelin.fuugo.common.ce.StreamingHandler;

/** The search screen, opened from the home screen's search button as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class SearchPreviewTest {
	@Test
	public void searchShowsEachProvidersResultsWithLoadingMoreAndNoResults() throws Exception {
		SearchPreview search = search();
		SViewProviderView youtube = column(search);
		assertEquals("YouTube", ((TextView) youtube.findViewById(R.id.sviewprovidertitle)).getText().toString());

		type(search, "a");
		enter(search);
		// Checked straight after Enter, before any idling, so the bar is seen while the engine has
		// not answered yet.
		assertEquals(View.VISIBLE, youtube.progressBar.getVisibility()); // loading
		// The first page holds four rows for this query; the fifth arrives only through the load
		// that the last row starts.
		await(() -> titles(search).size() == 4);
		assertEquals(View.VISIBLE, youtube.getMoreProgressBar().getVisibility()); // the last row asked for more
		await(() -> titles(search).size() == 5);
		// Hidden again once the extra row has arrived.
		assertEquals(View.INVISIBLE, youtube.getMoreProgressBar().getVisibility());

		// A second query in the same screen replaces the column's results; the search button is
		// used here because a first search has already run from the field.
		type(search, "piano");
		search.findViewById(R.id.preview_search_btn).performClick();
		await(() -> titles(search).equals(List.of("Cats on a piano")));

		type(search, "zebra");
		search.findViewById(R.id.preview_search_btn).performClick();
		// With no match, the column shows its no-results view and its result list holds no rows.
		await(() -> youtube.getNoResultsView().getVisibility() == View.VISIBLE);
		assertEquals(List.of(), titles(search));
	}

	@Test
	public void withoutANetworkASearchOnlyShowsTheConnectionToast() throws Exception {
		SearchPreview search = search();
		// A null active network makes the screen's connectivity check see the device as offline.
		shadowOf((ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		type(search, "cats");
		enter(search);

		assertEquals(search.getString(R.string.connection), ShadowToast.getTextOfLatestToast());
		assertEquals(null, SearchPreview.playlistAt(0)); // no search started
	}

	@Test
	public void anEmptyQueryIsSearchedAndFindsNothing() throws Exception {
		SearchPreview search = search();
		assertFalse(search.findViewById(R.id.preview_search_btn).isEnabled()); // the first search starts from the field
		// An empty field is still submitted from the keyboard.
		enter(search);

		await(() -> column(search).getNoResultsView().getVisibility() == View.VISIBLE);
		assertEquals(List.of(), titles(search));
		assertFalse(search.findViewById(R.id.preview_secondary_btn).isEnabled()); // nothing to save
	}

	@Test
	public void aResultOpensInTheExtrasView() throws Exception {
		SearchPreview search = search();
		type(search, "piano");
		enter(search);
		await(() -> titles(search).size() == 1);
		// The item click goes through the list itself with position 0 and id 0, as a tap on the
		// first row would.
		ViewGroup results = column(search).getResultList();
		((SViewSearchResultList) results).performItemClick(results.getChildAt(0), 0, 0);

		assertEquals(ExtrasView.class.getName(), started().getComponent().getClassName());
		// The focused clip and playlist are what the extras view works on; the playlist's name
		// joins the query and the provider, giving piano - YouTube.
		assertEquals("Cats on a piano", StreamingHandler.getFocusedClip().getTitle());
		assertEquals("piano - YouTube", StreamingHandler.getFocusedPlaylist().getName());
		search.findViewById(R.id.player_pl_queue_btn).performClick(); // the queue: the focused playlist
		assertEquals(ExtrasView.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void savingASearchAsksForProvidersThenKeepsTheResultsAcrossAnEngineRestart() throws Exception {
		SearchPreview search = search();
		type(search, "cats");
		enter(search);
		await(() -> titles(search).size() == 1);
		// The secondary button starts a save: the screen enters mode 4, the provider prompt, which
		// is checked below.
		search.findViewById(R.id.preview_secondary_btn).performClick();

		assertEquals(4, search.getMode());
		assertEquals(View.VISIBLE, search.findViewById(R.id.message).getVisibility());
		assertEquals(search.getString(R.string.search_saveplaylists), ((TextView) search.findViewById(R.id.searchInfoTitle)).getText().toString());
		View check = column(search).findViewById(R.id.sviewprovidertitlecontainer);
		check.performClick();
		// Each tap on the provider's title container toggles whether its results are saved; after
		// two taps it is enabled again, so the save below includes YouTube.
		assertFalse(((SViewProviderAdapter) search.avContentList.getAdapter()).isProviderEnabled(0));
		check.performClick();
		assertTrue(((SViewProviderAdapter) search.avContentList.getAdapter()).isProviderEnabled(0));
		// The primary button confirms the save and returns the screen to mode 0.
		search.findViewById(R.id.preview_primary_btn).performClick();

		assertEquals(0, search.getMode());
		assertEquals(search.getString(R.string.saved_playlist), ShadowToast.getTextOfLatestToast());
		// The saved playlist is named from the query and the provider, here cats - YouTube.
		assertEquals(List.of("cats - YouTube"), savedSearches());
		ContentEngine.getInstance().close(); // the engine starts again, as at the app's next start
		// Still listed after the engine restarts, so the save reached the engine's storage and not
		// only the screen.
		assertEquals(List.of("cats - YouTube"), savedSearches());
	}

	@Test
	public void savingTheSameQueryAgainAsksToReplaceTheOlderSearch() throws Exception {
		SearchPreview search = search();
		type(search, "cats");
		enter(search);
		await(() -> titles(search).size() == 1);
		search.findViewById(R.id.preview_secondary_btn).performClick();
		search.findViewById(R.id.preview_primary_btn).performClick();
		// The playlist of the first search, kept to tell when the new search has replaced it.
		Playlist older = SearchPreview.playlistAt(0);
		type(search, "Cats");
		search.findViewById(R.id.preview_search_btn).performClick();
		// Waiting for a new playlist as well as its one row means the rows shown belong to the
		// Cats search and not to the earlier cats one.
		await(() -> SearchPreview.playlistAt(0) != older && titles(search).size() == 1);
		search.findViewById(R.id.preview_secondary_btn).performClick();

		assertEquals(0, search.getMode()); // the conflict dialog instead of the prompt
		// The dialog's delete button drops the older saved search and goes on to the provider
		// prompt (mode 4).
		ShadowDialog.getLatestDialog().findViewById(R.id.delete_button).performClick();
		assertEquals(4, search.getMode());
		search.findViewById(R.id.preview_primary_btn).performClick();

		// Only the new capitalised name remains, so cats and Cats counted as the same query.
		assertEquals(List.of("Cats - YouTube"), savedSearches());
	}

	@Test
	public void cancelSettingsAndHomeButtons() throws Exception {
		SearchPreview search = search();
		type(search, "cats");
		enter(search);
		await(() -> titles(search).size() == 1);
		search.findViewById(R.id.preview_secondary_btn).performClick();
		// Cancel in the provider prompt goes back to mode 0, shows the search bar and save button
		// again, and saves nothing.
		search.findViewById(R.id.preview_cancel_btn).performClick();

		assertEquals(0, search.getMode());
		assertEquals(View.VISIBLE, search.findViewById(R.id.search_layout).getVisibility());
		assertEquals(View.VISIBLE, search.findViewById(R.id.preview_secondary_btn).getVisibility());
		assertEquals(List.of(), savedSearches());
		// The settings button opens the settings screen by intent; the home button then finishes
		// the search screen.
		search.findViewById(R.id.player_btn_settings).performClick();
		assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());
		search.findViewById(R.id.player_btn_home).performClick();
		assertTrue(search.isFinishing());
	}

	// ---- the app as the user reaches it

	/** The home screen's search button, once the app has started. */
	private SearchPreview search() throws Exception {
		// a new process has no search results and no screens (Robolectric keeps the app's statics between tests)
		App.setSearchResultPlaylists(new SearchResultPlaylists());
		App.getActivities().clear();
		// The launch intent starts the app, and awaitStarted waits for its start-up before the
		// licence flag is set.
		AppHost.open(AppHost.launchIntent());
		AppHost.awaitStarted();
		App.setEulaAccepted(true);
		// The home screen is opened directly by intent rather than through the splash and the
		// wizard.
		Activity home = AppHost.show(new Intent(AppHost.app(), HomeScreen.class));
		home.findViewById(R.id.home_button_search).performClick();
		// started() asserts that the search button started a screen, and show turns that intent
		// into the running SearchPreview.
		return (SearchPreview) AppHost.show(started());
	}

	/** The screens end with the test, as they would with the app's process (the app keeps a static list of them). */
	@After
	public void close() {
		AppHost.closeScreens();
	}

	private static void type(SearchPreview search, String text) {
		((EditText) search.findViewById(R.id.preview_search_field)).setText(text);
	}

	private static void enter(SearchPreview search) {
		// Only a key-down of Enter is dispatched, and the field takes it as a submit.
		search.findViewById(R.id.preview_search_field).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
	}

	/** Lets the engine's callbacks arrive until the condition holds. */
	private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
		// At most 200 rounds of a 10 ms sleep and 20 ms of looper time, so about two seconds of
		// wall time before the final check.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			AppHost.idle(20);
		}
		// Checked once more so that a timeout fails as an assertion instead of returning quietly.
		assertTrue(condition.getAsBoolean());
	}

	private static Intent started() {
		// Takes the next started intent from the app's queue, so each call uses up one.
		Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
		assertNotNull("no screen started", next);
		return next;
	}

	private static SViewProviderView column(SearchPreview search) {
		// The first provider column, which is YouTube with the sample data, as the first test
		// checks.
		return (SViewProviderView) ((SViewProviderAdapter) search.avContentList.getAdapter()).viewAt(0);
	}

	private static List<String> titles(SearchPreview search) {
		List<String> titles = new ArrayList<>();
		ClipAdapter results = (ClipAdapter) column(search).getResultList().getAdapter();
		// A null adapter, before any search, gives an empty list.
		for (int i = 0; results != null && i < results.getCount(); i++)
			titles.add(results.getAvContent2(i).getTitle());
		return titles;
	}

	private static List<String> savedSearches() {
		List<String> names = new ArrayList<>();
		// Saved searches are the playlists tagged catalog.mysearches with an empty value.
		for (Object p : StreamingHandler.getInstance().getPlaylistsWithTag(new Tag("catalog.mysearches", "")))
			names.add(((Playlist) p).getName());
		return names;
	}
}
