/*
 * Tests of ExtrasView, the screen that shows the extras of a home playlist or of the programme on
 * air, together with static helpers that other test classes import. Each test starts in
 * openFromHome. It launches the app, drains the wizard's started activities, shows the home
 * screen, and sets focus in App, StreamingHandler or BroadcastHandler as the home tap or the guide
 * would, then starts ExtrasView. The test then drives the views with clicks and synthetic touches,
 * letting AppHost.idle run the queued work between steps. It checks texts, visibilities, started
 * activities and counts of sent broadcasts. Screens are kept in static app state, so close() ends
 * them after every test.
 */
package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.FakeEngine;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Resource;
import fi.eldelin.ce.Service;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.PackageUpdaterTool;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.view.extras.ExtrasPlaylistTab;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExtrasViewTest {
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void clipExtrasShowTheClipGridAndTheInfoPaneAndFollowTheSelectedClip() throws Exception {
		ExtrasView extras = openFromHome("Top clips");

		// The first child of featureLayout holds the tab buttons; the other texts() skips any
		// child that is not a TextView.
		assertEquals("[My places, Cats on a piano, Related in YouTube]", texts((ViewGroup) extras.featureLayout.getChildAt(0)).toString());
		GridView grid = (GridView) view(extras, R.id.grid);
		// getCount is the adapter's clip count, not the number of child views laid out.
		assertEquals(6, grid.getCount());
		assertEquals("Cats on a piano", text(view(extras, R.id.clipTitle)));
		assertEquals("alice", text(view(extras, R.id.uploader)));
		assertEquals("2 days ago | 1200 views", text(view(extras, R.id.playDetails)));
		assertEquals("Two cats play a duet", text(view(extras, R.id.description)));
		assertEquals("00:01:35", text(view(extras, R.id.duration_text_1)));
		assertEquals("★★★★★", text(view(extras, R.id.rating_text_1)));
		assertTrue(((UriImageView) view(extras, R.id.past_photo_11_image)).imagePath.endsWith("c1.png"));
		// The test runs with GraphicsMode NATIVE, so the screenshot is drawn with real rendering.
		AppHost.screenshot(extras, "extras");

		// Position 4 (id 4) is the fifth clip; after the idle, the info pane and the selected
		// tab's button both follow it.
		grid.performItemClick(grid.getChildAt(4), 4, 4);
		AppHost.idle(1000);

		assertEquals("Guitar lesson", text(view(extras, R.id.clipTitle)));
		assertEquals("dave", text(view(extras, R.id.uploader)));
		assertEquals("00:07:00", text(view(extras, R.id.duration_text_1)));
		assertTrue(((UriImageView) view(extras, R.id.past_photo_11_image)).imagePath.endsWith("c4.png"));
		assertEquals("Guitar lesson", ((TextView) extras.tabControl.getTabButton(extras.tabControl.getSelectedTab())).getText());
	}

	@Test
	public void thePreviewPlaysInTheInfoPanePausesResumesAndGoesToFullScreen() throws Exception {
		ExtrasView extras = openFromHome("News podcast");
		ViewFlipper preview = (ViewFlipper) view(extras, R.id.previewAnimator);
		View player = view(extras, R.id.detailsVideoHolder);

		play(extras);

		// Robolectric gives each test a fresh application, so the count covers only broadcasts
		// sent during this test.
		assertEquals(1, broadcasts("fi.eldelin.fuugo.player.Started"));
		// Child 1 of the preview flipper is the player; child 0 is the clip's image, shown again
		// once the preview ends.
		assertEquals(1, preview.getDisplayedChild());
		assertTrue(player.isShown()); // through the clear child
		// One tap pauses and the next resumes, each checked by exactly one broadcast of its
		// action.
		tap(extras, player);
		assertEquals(1, broadcasts("fi.eldelin.fuugo.player.Paused"));
		tap(extras, player);
		assertEquals(1, broadcasts("fi.eldelin.fuugo.player.Resumed"));
		assertEquals(1, preview.getDisplayedChild());
		tap(extras, player, 2); // full screen
		// The double tap starts MainActivity; next() brings it to the front.
		MainActivity tv = (MainActivity) next();
		// The full-screen player needs a surface in the new screen's window as well.
		AppHost.surfaces(tv.getWindow().getDecorView());
		AppHost.idle(1000);
		assertTrue(tv.getIntent().getBooleanExtra("invoke_player", false));

		// control_mode returns to the preview; back() then lets MainActivity finish, and the
		// extras screen below it returns with the flipper back on the image.
		tv.findViewById(R.id.control_mode).performClick(); // back to the preview
		back();
		assertTrue(tv.isFinishing());
		assertEquals(0, preview.getDisplayedChild());
		assertEquals("Monday news", text(view(extras, R.id.clipTitle)));
	}

	@Test
	public void theRelatedSearchTabShowsTheClipsThatYouTubeRelatesToTheClip() throws Exception {
		ExtrasView extras = openFromHome("Top clips");

		// Sends a touch down and up to the button itself rather than calling performClick.
		touch(button(extras, "Related in YouTube"));

		ExtrasPlaylistTab related = (ExtrasPlaylistTab) extras.tabControl.getSelectedTab();
		assertEquals(4, related.getTabId());
		assertEquals("Related - YouTube", ((TextView) related.findViewById(R.id.playlistTitle)).getText());
		ClipAdapter clips = (ClipAdapter) ((GridView) related.findViewById(R.id.grid)).getAdapter();
		assertTrue(clips.getCount() > 0);
		// The related tab's info pane shows the adapter's first clip.
		assertEquals(clips.getAvContent2(0).getTitle(), ((TextView) related.findViewById(R.id.clipTitle)).getText());
	}

	@Test
	public void theControlBarTogglesTheFavouriteAndStartsAndCancelsADownload() throws Exception {
		ExtrasView extras = openFromHome("News podcast");
		// Both control icons are TextViews whose text gives their state.
		TextView favourite = (TextView) view(extras, R.id.favoriteIcon), download = (TextView) view(extras, R.id.controlIconRight);
		Playlist favourites = ContentEngine.getInstance().getPlaylist("ce_playlist_favorite");

		favourite.performClick();
		assertEquals(extras.getString(R.string.remove), favourite.getText());
		// The favourite playlist's first clip is the one just added, read over its whole size.
		assertEquals("Monday news", favourites.getClips2(0, favourites.getSize()).get(0).getTitle());
		favourite.performClick();
		assertEquals(extras.getString(R.string.favorite), favourite.getText());
		assertEquals(0, favourites.getSize());

		assertEquals(extras.getString(R.string.preference_buttonText_play), download.getText());
		synchronized (FakeEngine.class) { // the device holds the download under way (the engine's callbacks wait for this lock)
			download.performClick();
			assertEquals(extras.getString(R.string.global_progress_title), download.getText());
			// While the lock is held, the second click lands while the download is still under
			// way; after the block, the idle lets the waiting callbacks finish, and the cancel
			// leaves the clip not downloaded.
			download.performClick();
		}
		AppHost.idle(1000);
		assertEquals(extras.getString(R.string.preference_buttonText_play), download.getText());
		assertEquals(Resource.stateNotDownloaded, StreamingHandler.getFocusedClip().getResource(Resource.videoType).getDownloadState());
	}

	@Test
	public void theSocialMediaTabShowsWhoRecommendedTheSelectedClip() throws Exception {
		ExtrasView extras = openFromHome("Top clips");
		GridView grid = (GridView) view(extras, R.id.grid);
		// Position 3 is the fourth clip, whose recommendations the social tab then shows.
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		AppHost.idle(1000);

		touch(button(extras, "My places"));

		View social = (View) extras.tabControl.getSelectedTab();
		assertEquals(5, extras.tabControl.getSelectedTab().getTabId());
		assertEquals("Recommended by 1 person", text(social, R.id.social_media_count_label));
		GridView recommenders = (GridView) social.findViewById(R.id.social_media_recommenders_gridview);
		assertEquals("[bob]", texts(recommenders, R.id.recommender_name).toString());
		assertEquals("Twitter", text(social, R.id.toogle_twitter));
		assertEquals("Facebook", text(social, R.id.toogle_facebook));
	}

	@Test
	public void withNoSignedInViewerTheRecommendationsPaneOffersTheSignInSettings() throws Exception {
		ExtrasView extras = openFromHome("Top clips");

		((ViewGroup) view(extras, R.id.tab_container)).getChildAt(2).performClick(); // Twitter
		AppHost.idle(1000);
		// ShadowDialog hands back the dialog shown last, here the sign-in prompt.
		Dialog signIn = ShadowDialog.getLatestDialog();
		signIn.findViewById(R.id.notification_maintext).performClick();

		assertTrue(!signIn.isShowing());
		assertEquals(SettingsActivity.class.getName(), AppHost.nextStartedActivity(5000).getComponent().getClassName());
		// currentPlugin is read as a static field, so it still holds the plugin the settings
		// screen was opened for.
		assertEquals("fi.eldelin.twitterplugin", SettingsActivity.currentPlugin.getId());
	}

	@Test
	public void backStopsThePreviewAndLeavesForTheScreenBefore() throws Exception {
		ExtrasView extras = openFromHome("News podcast");
		play(extras);

		// Calls onBackPressed directly while the preview plays.
		extras.onBackPressed();

		assertEquals(1, broadcasts("fi.eldelin.fuugo.player.PlayerControlStopped"));
		assertTrue(extras.isFinishing());
	}

	@Test
	public void aCompletedPreviewReturnsToTheClipsImage() throws Exception {
		ExtrasView extras = openFromHome("News podcast");

		// The media lasts 2000 ms and the idle runs 3000 ms, so the preview reaches its end.
		play(extras, 2000);
		AppHost.idle(3000);

		assertEquals(1, broadcasts("fi.eldelin.fuugo.player.Completed"));
		assertEquals(0, ((ViewFlipper) view(extras, R.id.previewAnimator)).getDisplayedChild());
	}

	@Test
	public void withoutTheFlashPlayerAYouTubePreviewOffersToInstallItAndAsksAgainOnReturn() throws Exception {
		ExtrasView extras = openFromHome("Top clips");

		view(extras, R.id.past_photo_11_image).performClick();
		Dialog flash = ShadowDialog.getLatestDialog();
		assertTrue(flash.isShowing());
		flash.findViewById(R.id.openFlashplayer).performClick();
		// Clicking the install button starts an activity that views the market page of the
		// player's package.
		assertEquals("market://details?id=com.adobe.flashplayer", shadowOf(AppHost.app()).getNextStartedActivity().getDataString());
		// Drives the front screen through the lifecycle of leaving for another app and coming
		// back; on the return, a new dialog asks again.
		AppHost.front().pause().stop().restart().start().resume(); // back from the market
		AppHost.idle(500);
		Dialog confirm = ShadowDialog.getLatestDialog();
		// A second, different dialog, not the first shown again.
		assertTrue(confirm != flash && confirm.isShowing());
		confirm.findViewById(R.id.extras_dialog_confirm_installation_button_cancel).performClick();
		assertTrue(!PackageUpdaterTool.isMarketOpened());
	}

	/** Taps the preview image, the device giving the player its surface and knowing the clip's media (ten minutes or as long as given). */
	private static void play(ExtrasView extras, int... millis) {
		// The media length is set before the tap; with no argument it is 600000 ms.
		AppHost.media(millis.length > 0 ? millis[0] : 600000);
		view(extras, R.id.past_photo_11_image).performClick();
		AppHost.idle(500);
		// The surface is given only after the tap and an idle, once the tap has been handled.
		AppHost.surfaces(view(extras, R.id.detailsVideoHolder));
		AppHost.idle(1000);
	}

	/** A finger's touch on a tab button. */
	private static void touch(View button) {
		// Down and up share the same down time, and the up's event time is 50 ms later; (5, 5) is
		// in the button's own coordinates, since the events go straight to it.
		long now = SystemClock.uptimeMillis();
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		// The long idle lets the selected tab change and its content load.
		AppHost.idle(2000);
	}

	private static View button(ExtrasView extras, String text) {
		// Returns the first TextView child whose text matches exactly, or throws AssertionError if
		// none does.
		ViewGroup buttons = (ViewGroup) extras.featureLayout.getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++)
			if (buttons.getChildAt(i) instanceof TextView && ((TextView) buttons.getChildAt(i)).getText().toString().equals(text))
				return buttons.getChildAt(i);
		throw new AssertionError("no tab button " + text);
	}

	/** A finger's taps at the middle of the view, through the screen. */
	private static void tap(Activity screen, View view, int... times) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// The view's place in the window plus half its size gives its centre in window
		// coordinates; sending the events to the activity routes them through the window as a real
		// finger would.
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		// Taps once by default; each tap idles 50 ms after the down and after the up, so a double
		// tap's taps come about 100 ms apart.
		for (int i = 0; i < (times.length > 0 ? times[0] : 1); i++) {
			long now = SystemClock.uptimeMillis();
			screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
			AppHost.idle(50);
			screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
			AppHost.idle(50);
		}
		AppHost.idle(500);
	}

	private static long broadcasts(String action) {
		// Counts, by action, every broadcast intent the application has sent.
		return shadowOf(AppHost.app()).getBroadcastIntents().stream().filter(i -> action.equals(i.getAction())).count();
	}

	/** The screens end with the test, as they would with the app's process (the app keeps a static list of them). */
	@After
	public void close() {
		AppHost.closeScreens();
		AppHost.idle(1000); // the player's stop runs on
	}

	/**
	 * Opens the extras of a home playlist as the home screen's playlist tap does
	 * (HomeScreenSecondPlaylistClickListener): the playlist in focus, no clip, ExtrasView started.
	 * Without a playlist, the extras of Channel One's programme on air, as the guide leaves them
	 * (EsgView.onResume sets mode 1, a tap on a programme focuses it and its service).
	 */
	ExtrasView openFromHome(String title) throws Exception {
		// Launches the app and waits for it to start.
		AppHost.open(AppHost.launchIntent());
		AppHost.awaitStarted();
		App.setEulaAccepted(true); // as the wizard's licence phase does
		// The empty loop pops each queued started activity until none is left, so none of them is
		// opened.
		while (shadowOf(AppHost.app()).getNextStartedActivity() != null) // the wizard, done
			;
		AppHost.show(new Intent(AppHost.app(), HomeScreen.class));
		AppHost.idle(500);
		Playlist playlist = null;
		// Keeps the last home playlist with a matching title; with a null title nothing matches,
		// and the playlist stays null.
		for (Object p : StreamingHandler.getInstance().getHomePlaylists())
			if (((Playlist) p).getTitle().equals(title))
				playlist = (Playlist) p;
		if (title != null) {
			App.setDisplayMode(2);
			App.setStreamingMode(2);
			StreamingHandler.getInstance().setFocusedPlaylist(playlist);
			StreamingHandler.clearFocusedClip();
		} else {
			// Uses the first service loaded and its current programme.
			Service service = BroadcastHandler.getInstance().loadServices().get(0);
			App.setStreamingMode(1);
			App.notifyFocusedServiceChanged(service);
			App.setFocusedProgram(service.getCurrentProgram());
			BroadcastHandler.setFocusedService(service);
			BroadcastHandler.setFocusedProgram(service.getCurrentProgram());
		}
		Activity home = AppHost.front().get();
		// Request code -1 starts the screen without asking for a result; CLEAR_TOP clears the
		// screens above an ExtrasView already in the stack.
		home.startActivityIfNeeded(new Intent(home, ExtrasView.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), -1);
		return (ExtrasView) next();
	}

	/** Opens the activity that the app started last, the one in front going to the background. */
	private static Activity next() throws Exception {
		Activity screen = AppHost.show(AppHost.nextStartedActivity(5000));
		// The idle lets the new screen create, lay out and load.
		AppHost.idle(1500);
		return screen;
	}

	/** Once the front screen has finished, the one below it comes back. */
	private static void back() {
		AppHost.idle(1000);
		AppHost.back();
		AppHost.idle(1000);
	}

	static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView().findViewById(id));
	}

	static String text(View screen, int id) {
		return text(screen.findViewById(id));
	}

	/**
	 * Throws ClassCastException on a view that is not a TextView, and NullPointerException on a
	 * missing id.
	 */
	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** A view of the tab in front (each playlist tab has its own info pane). */
	static View view(ExtrasView extras, int id) {
		// The selected tab is cast to a View to search its own info pane.
		return ((View) extras.tabControl.getSelectedTab()).findViewById(id);
	}

	static List<String> texts(ViewGroup rows, int id) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < rows.getChildCount(); i++)
			texts.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
		return texts;
	}

	static String visibilities(ViewGroup rows, int id) {
		List<Integer> visibilities = new ArrayList<>();
		for (int i = 0; i < rows.getChildCount(); i++)
			visibilities.add(rows.getChildAt(i).findViewById(id).getVisibility());
		// Returns the list's string, e.g. "[4, 4, 0]".
		return visibilities.toString();
	}

	static List<String> texts(ViewGroup group) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < group.getChildCount(); i++)
			if (group.getChildAt(i) instanceof TextView)
				texts.add(((TextView) group.getChildAt(i)).getText().toString());
		return texts;
	}
}
