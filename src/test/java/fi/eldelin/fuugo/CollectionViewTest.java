/*
 * Opens the collections screen the way a user reaches it (start the app, open the home screen,
 * press its Favourites or Add button) and checks its modes: browsing, editing favourites, and
 * selecting and deleting saved searches. Screens are opened through AppHost. Each screen that a
 * click starts is read back from Robolectric's record of started activities, then shown with
 * AppHost.show when the test carries on there. Columns, their headers and their item titles are
 * found by walking the views under the screen's collection adapter, so the assertions follow what
 * is drawn. The app keeps static screen and position state between tests, so home clears it first
 * and close shuts the screens after each test.
 */
package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Provider;
import fi.eldelin.ce.Tag;
import fi.eldelin.ce.VectorStr;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.ce.Collection;
import fi.eldelin.fuugo.common.ce.StreamingHandler;

/** The collections screen, opened from the home screen as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class CollectionViewTest {
	@Test
	public void browseShowsAColumnPerCollectionAndOpensItemsAndHeaders() throws Exception {
		// A scan first, so the TV column has channels to list.
		CollectionView view = favourites(home(true));
		view.findViewById(R.id.button_4).performClick(); // OK: the normal browsing state

		// Mode 0 is browsing. The later tests reach modes 2, 3 and 4 for editing and searches.
		assertEquals(0, view.getMode());
		// Only the first five headers are pinned; more columns may follow them.
		assertEquals(List.of("TV", "Favorite Playlists", "Shows", "Music", "My Searches"), headers(view).subList(0, 5));
		// The TV column lists the three scanned services of the sample data in this order.
		assertEquals(List.of("Channel One", "Channel Two", "Kids Channel"), titles(column(view, "TV")));
		ViewGroup channels = column(view, "TV").getAvContentList();
		for (int i = 0; i < channels.getChildCount(); i++)
			assertFalse(channels.getChildAt(i).findViewById(R.id.clip_progress_bar).isShown()); // a channel has no thumbnail to wait for
		// In browsing mode, tapping a Shows item opens ExtrasView and makes that playlist the
		// focused one in StreamingHandler.
		tap(column(view, "Shows"), "Top clips");
		assertEquals(ExtrasView.class.getName(), started().getComponent().getClassName());
		assertEquals("Top clips", StreamingHandler.getFocusedPlaylist().getTitle());
		// Each column's collection button opens its own screen: TV opens Esg2View, and Shows opens
		// MmgView with the column's header as an extra.
		column(view, "TV").findViewById(R.id.cviewpagecollectionbutton).performClick();
		assertEquals(Esg2View.class.getName(), started().getComponent().getClassName());
		column(view, "Shows").findViewById(R.id.cviewpagecollectionbutton).performClick();
		Intent mmg = started();
		assertEquals(MmgView.class.getName(), mmg.getComponent().getClassName());
		assertEquals("Shows", mmg.getStringExtra("header"));
		// The Shows button leaves two entries in the app's cached list.
		assertEquals(2, App.getCachedList().size());
		AppHost.show(mmg).findViewById(R.id.buttonSearch).performClick(); // the playlists screen's way to the search
		assertEquals(SearchPreview.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void editingFavouritesTogglesMarksAndOkKeepsThem() throws Exception {
		// Without a scan, the screen opens straight into mode 2, editing favourites.
		CollectionView view = favourites(home(false));
		assertEquals(2, view.getMode());
		Playlist top = item(column(view, "Shows"), "Top clips");
		assertFalse(top.isFavorite());

		// In edit mode a tap toggles the mark at once. The Favorite Playlists column only redraws
		// after the 500 ms idle.
		tap(column(view, "Shows"), "Top clips");
		assertTrue(top.isFavorite());
		AppHost.idle(500);
		assertEquals(List.of("Top clips"), titles(column(view, "Favorite Playlists")));
		// OK leaves edit mode and keeps the mark. The engine then holds exactly one playlist
		// tagged catalog.favorite.
		view.findViewById(R.id.button_4).performClick();

		assertEquals(0, view.getMode());
		assertTrue(top.isFavorite());
		assertEquals(1, StreamingHandler.getInstance().getPlaylistsWithTag(new Tag("catalog.favorite", "")).size());
	}

	@Test
	public void backLeavesFavouritesAsTheyWereWhenEditingBegan() throws Exception {
		CollectionView view = favourites(home(false));
		// Marks Top clips and commits it with OK, so that the later back press has a kept
		// favourite to restore.
		tap(column(view, "Shows"), "Top clips");
		view.findViewById(R.id.button_4).performClick();
		view.findViewById(R.id.time_button).performClick(); // the collection dialog: edit favourites again
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog's first entry puts the screen back into edit mode 2.
		dialog.findViewById(R.id.dialogLayout1).performClick();
		assertEquals(2, view.getMode());

		// Unmarks the favourite inside the second edit. Back must undo only this change, leaving
		// the single favourite kept earlier.
		tap(column(view, "Shows"), "Top clips");
		assertFalse(item(column(view, "Shows"), "Top clips").isFavorite());
		view.onBackPressed();

		assertTrue(item(column(view, "Shows"), "Top clips").isFavorite());
		Vector favourites = StreamingHandler.getInstance().getPlaylistsWithTag(new Tag("catalog.favorite", ""));
		assertEquals(1, favourites.size());
		assertEquals("Top clips", ((Playlist) favourites.get(0)).getTitle());
	}

	@Test
	public void mySearchesAreSelectedAndDeleted() throws Exception {
		HomeScreen home = home(false);
		// Two saved searches exist before the screen opens, so one can be deleted and the other
		// checked as left over.
		saveSearch("cats");
		saveSearch("pasta");
		// Several home buttons share the library_button id, so the Add button is picked by its
		// text as well.
		find(home.getWindow().getDecorView(), R.id.library_button, home.getString(R.string.add_title)).performClick(); // Add
		// The dialog's search button opens the collections screen in mode 3, selecting saved
		// searches.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_search).performClick();
		CollectionView view = (CollectionView) AppHost.show(started());
		assertEquals(3, view.getMode());
		View searches = column(view, "My Searches");
		// Titles are "query - provider name", as saveSearch builds them.
		assertEquals(List.of("cats - YouTube", "pasta - YouTube"), titles(searches));

		// Selects cats. The first OK moves to mode 4, whose action text is edit_creating_playlist;
		// the second OK deletes the selection and returns to mode 0.
		tap(searches, "cats - YouTube");
		view.findViewById(R.id.button_4).performClick();
		assertEquals(4, view.getMode());
		assertEquals(view.getString(R.string.edit_creating_playlist), ((TextView) view.findViewById(R.id.actionTextCreate)).getText().toString());
		view.findViewById(R.id.button_4).performClick();

		assertEquals(0, view.getMode());
		// Only pasta is left tagged catalog.mysearches. The column shows the change after the
		// idle.
		Vector left = StreamingHandler.getInstance().getPlaylistsWithTag(new Tag("catalog.mysearches", ""));
		assertEquals(1, left.size());
		assertEquals("pasta - YouTube", ((Playlist) left.get(0)).getName());
		AppHost.idle(500);
		assertEquals(List.of("pasta - YouTube"), titles(column(view, "My Searches")));
	}

	// ---- the app as the user reaches it

	/** The home screen once the app has started, after a channel scan if asked (the scan screen's discoverAll). */
	private HomeScreen home(boolean scanned) throws Exception {
		// a new process remembers no collection position and has no screens (Robolectric keeps the app's statics between tests)
		App.getActivities().clear();
		App.getMuGridListPos().clear();
		App.getMuGridListPos().setTitle("NO_TITTLE");
		// The app must have started before the EULA flag is set and a scan is begun.
		AppHost.open(AppHost.launchIntent());
		AppHost.awaitStarted();
		App.setEulaAccepted(true);
		if (scanned)
			BroadcastHandler.getInstance().discoverAll();
		// With scanned false, the loop guard skips the wait. Otherwise it polls up to 100 times 50
		// ms (5 s) for services, and goes on without failing if none have appeared by then.
		for (int i = 0; scanned && i < 100 && BroadcastHandler.getInstance().loadServices().size() == 0; i++)
			AppHost.idle(50);
		// The home screen is shown straight from an intent, not reached through the launch screen.
		return (HomeScreen) AppHost.show(new Intent(AppHost.app(), HomeScreen.class));
	}

	/** The home screen's Favourites button. */
	private CollectionView favourites(HomeScreen home) throws Exception {
		// find returns null when no button has this text, so the click then throws a
		// NullPointerException.
		find(home.getWindow().getDecorView(), R.id.library_button, home.getString(R.string.favorites_title)).performClick();
		return (CollectionView) AppHost.show(started());
	}

	/** A search saved as the search screen saves it. */
	private static void saveSearch(String query) {
		// The first provider in the engine's list does the search. In the sample data its name is
		// YouTube, hence titles such as "cats - YouTube".
		Provider youtube = ContentEngine.getInstance().getProviderObjects().get(0);
		VectorStr terms = new VectorStr();
		terms.add(query);
		Playlist playlist = youtube.search(query + " - " + youtube.getName(), terms);
		// The tag puts the playlist in the My Searches column, and persistence makes the engine
		// keep it.
		playlist.addTag(new Tag("catalog.mysearches", "My Searches"));
		playlist.setPersistence(true);
	}

	/** The screens end with the test, as they would with the app's process (the app keeps a static list of them). */
	@After
	public void close() {
		AppHost.closeScreens();
	}

	private static Intent started() {
		// getNextStartedActivity removes the intent it returns, so each call yields the next
		// activity started, in order. Null means the click started nothing.
		Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
		assertNotNull("no screen started", next);
		return next;
	}

	private static List<String> headers(CollectionView view) {
		// Header names come from each collection's tag name, in adapter order.
		List<String> headers = new ArrayList<>();
		for (Object c : ((CViewCollectionAdapter) view.avContentList.getAdapter()).getCollections())
			headers.add(((Collection) c).getTagName());
		return headers;
	}

	private static CViewCollectionView column(CollectionView view, String header) {
		// The adapter's views list can hold null entries for columns not built, so these are
		// skipped when matching a header.
		for (Object c : ((CViewCollectionAdapter) view.avContentList.getAdapter()).getViews())
			if (c != null && ((CViewCollectionView) c).titleView.getText().toString().equals(header))
				return (CViewCollectionView) c;
		// On a miss, the error lists every column title (null for unbuilt ones) and the child
		// count, to show what was actually on screen.
		String all = "";
		for (Object c : ((CViewCollectionAdapter) view.avContentList.getAdapter()).getViews())
			all += c == null ? "null," : ((CViewCollectionView) c).titleView.getText() + ",";
		throw new AssertionError("no column " + header + " in " + all + " children " + view.avContentList.getChildCount());
	}

	private static List<String> titles(View column) {
		List<String> titles = new ArrayList<>();
		// Reads only the rows that are laid out as children of the column's list, in child order.
		ViewGroup list = ((CViewCollectionView) column).getAvContentList();
		for (int i = 0; i < list.getChildCount(); i++)
			titles.add(((TextView) list.getChildAt(i).findViewById(R.id.clip_title)).getText().toString());
		return titles;
	}

	private static Playlist item(View column, String title) {
		// The title's index among the shown rows indexes the collection's items. This holds only
		// while the rows start at the first item and follow item order.
		return (Playlist) ((CViewCollectionView) column).getCollection().getItems().get(titles(column).indexOf(title));
	}

	private static void tap(View column, String title) {
		CViewAvContentList list = ((CViewCollectionView) column).getAvContentList();
		// A title not shown gives index -1, so getChildAt returns null for the click. The index is
		// passed as both position and id.
		int i = titles(column).indexOf(title);
		list.performItemClick(list.getChildAt(i), i, i);
	}

	private static View find(View v, int id, String text) {
		// Depth-first in child order, returning the first TextView with both this id and exactly
		// this text; null if none.
		if (v.getId() == id && v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), id, text);
				if (found != null)
					return found;
			}
		return null;
	}
}
