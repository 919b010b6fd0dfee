/*
 * Tests MmgView as a user reaches it. open() calls EsgViewTest.scan(), shows the home screen and
 * taps the first tag row. It then shows the started MmgView, with the home screen paused before
 * and stopped after, as an activity switch would. Views are found by their text through
 * EsgViewTest.shown, and the after-step closes the screens the tests opened.
 */
package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.StreamingHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The playlists of a tag (MmgView), opened from the home screen's services row on the sample data. */
@RunWith(RobolectricTestRunner.class)
public class MmgViewTest {
	@Test
	public void aHomeScreenTagOpensItsPlaylistsWithTheirClips() throws Exception {
		MmgView mmg = open();

		assertEquals("YouTube", ((AxelTextView) mmg.findViewById(R.id.mmgTitleBarText)).getText().toString());
		for (String text : new String[] {"Top clips", "Cats on a piano", "Cooking pasta"}) {
			// The tag's playlist title and two of its clips must be on screen; each text doubles
			// as the failure message.
			assertNotNull(text, EsgViewTest.shown(mmg.getWindow().getDecorView(), text));
		}
	}

	@Test
	public void aClipOrItsPlaylistOpensInTheExtrasScreen() throws Exception {
		MmgView mmg = open();
		View clip = EsgViewTest.shown(mmg.getWindow().getDecorView(), "Cooking pasta");
		// Climbs from the text view to the row that is a direct child of an AdapterView, so the
		// item click gets the row and its position.
		while (!(clip.getParent() instanceof AdapterView)) {
			clip = (View) clip.getParent();
		}
		AdapterView clips = (AdapterView) clip.getParent();
		clips.performItemClick(clip, clips.getPositionForView(clip), 0);

		Intent next = AppHost.nextStartedActivity(2000);
		assertEquals(ExtrasView.class.getName(), next.getComponent().getClassName());
		assertEquals("Cooking pasta", StreamingHandler.getFocusedClip().getTitle());
		assertEquals("Top clips", StreamingHandler.getFocusedPlaylist().getTitle());

		((View) EsgViewTest.shown(mmg.getWindow().getDecorView(), "Top clips").getParent()).performClick();
		assertEquals(ExtrasView.class.getName(), AppHost.nextStartedActivity(2000).getComponent().getClassName());
	}

	@Test
	public void refreshReloadsTheClipsAndSearchAndCloseLeaveTheScreen() throws Exception {
		MmgView mmg = open();
		mmg.findViewById(R.id.buttonRefresh).performClick();
		AppHost.idle(1000);
		// Refresh shows the refresh toast, and the clips are still listed after a second of looper
		// time.
		assertEquals(mmg.getString(R.string.refresh_message), ShadowToast.getTextOfLatestToast());
		assertNotNull(EsgViewTest.shown(mmg.getWindow().getDecorView(), "Cats on a piano"));

		assertEquals(View.VISIBLE, mmg.findViewById(R.id.buttonSearch).getVisibility()); // a streaming plugin can search
		mmg.findViewById(R.id.buttonSearch).performClick();
		assertEquals(SearchPreview.class.getName(), AppHost.nextStartedActivity(2000).getComponent().getClassName());

		mmg.findViewById(R.id.buttonClose).performClick();
		assertTrue(mmg.isFinishing());
	}

	@After
	public void closeScreens() {
		// Reuses EsgViewTest's after-step through a new instance.
		new EsgViewTest().closeScreens();
	}

	/** Taps the first tag of the home screen's services row, as a user would. */
	private static MmgView open() throws Exception {
		EsgViewTest.scan();
		ActivityController<? extends android.app.Activity> home = EsgViewTest.show(HomeScreen.class);
		AppHost.idle(1000);
		// findViewById returns the first list_contents in the home screen, whose row 0 these tests
		// expect to be the YouTube tag.
		ListView tags = (ListView) home.get().findViewById(R.id.list_contents);
		tags.performItemClick(tags.getChildAt(0), 0, 0);
		Intent next = AppHost.nextStartedActivity(2000);
		home.pause();
		MmgView mmg = (MmgView) EsgViewTest.show(next).get();
		home.stop();
		AppHost.idle(2000);
		return mmg;
	}
}
