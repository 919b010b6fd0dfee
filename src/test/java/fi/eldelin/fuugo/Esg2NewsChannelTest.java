/*
 * Runs the grid guide on a temporary copy of the sample engine data extended with three channels.
 * It checks paging across services, a recommendation badge, and the minute refresh that moves the
 * airing mark. Class setup writes the copy and points fuugo.ce.data at it; class teardown clears
 * the property and deletes the file. Each test scans and opens the guide over the home screen with
 * EsgViewTest's helpers, and closes its screens through the same helper.
 */
package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.eldelin.ce.Service;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The grid guide on the sample data with three channels added, two pages of them: the news channel's headlines end in half
 * a minute, its sports are recommended.
 */
@RunWith(RobolectricTestRunner.class)
public class Esg2NewsChannelTest {
	/**
	 * Path of the temporary data file, kept so the class teardown can delete it.
	 */
	private static Path data;

	@BeforeClass
	public static void newsChannel() throws Exception {
		// Resolved against the directory the tests run from, so the media path below can be made
		// relative to it.
		Path sample = Paths.get("stubs/fuugo-ce.txt").toAbsolutePath();
		data = Files.createTempFile("guide-refresh", ".txt");
		// Media paths in the sample are relative, so they are rewritten relative to the temporary
		// file's directory. For example, from /tmp to /work/stubs gives "../work/stubs/media/".
		String media = data.getParent().relativize(sample.getParent()) + File.separator + "media/";
		// Start times are relative to now. Headlines began 5 minutes earlier and lasts 330 s, so
		// it ends 30 s after the data is read, when Sports Desk starts. The recommend line points
		// at Sports Desk by its id.
		Files.writeString(data, Files.readString(sample).replace("=media/", "=" + media)
				+ "service  id=tv4 plugin=axel_Custom_01 name=\"News 24\" number=4 uri=dvb://4\n"
				+ "program  service=tv4 title=\"Headlines\" desc=\"The news in brief\" start=now-5m dur=330\n"
				+ "program  service=tv4 id=sports title=\"Sports Desk\" desc=\"Results of the day\" start=now+30s dur=30m\n"
				+ "recommend plugin=fi.eldelin.twitterplugin content=sports userId=9 userName=dave recommendationTime=2024-01-02T12:00:00Z\n"
				+ "service  id=tv5 plugin=axel_Custom_01 name=\"Music TV\" number=5 uri=dvb://5\n"
				+ "service  id=tv6 plugin=axel_Custom_01 name=\"Film Club\" number=6 uri=dvb://6\n"
				+ "program  service=tv6 title=\"Silent Classics\" desc=\"Films of the twenties\" start=now-1h dur=3h\n");
		System.setProperty("fuugo.ce.data", data.toString());
	}

	@Test
	public void draggingTurnsToTheNextPageOfServices() throws Exception {
		EsgViewTest.scan();
		Esg2View guide = (Esg2View) EsgViewTest.openOver(EsgViewTest.show(HomeScreen.class), Esg2View.class);
		// Three sample services plus three added make six, one more than a page holds.
		assertEquals(2, guide.scrollView.getNumberOfPages()); // five services a page
		LinearLayout pages = (LinearLayout) guide.findViewById(R.id.Esg2PageContainer);
		assertEquals(2, pages.getChildCount());

		long t = SystemClock.uptimeMillis(); // a slow drag of most of a page to the left
		// x runs 1250, 1100, … 50: nine events, DOWN first and UP last. Event times grow by 2 ms a
		// pixel, so UP comes 2400 ms after DOWN.
		for (int x = 1250; x >= 50; x -= 150) {
			int action = x == 1250 ? MotionEvent.ACTION_DOWN : x == 50 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			guide.scrollView.dispatchTouchEvent(MotionEvent.obtain(t, t + 2 * (1250 - x), action, x, 300, 0));
		}
		// Gives the pager 2 s to settle on a page after the release.
		AppHost.idle(2000);

		assertEquals(1, guide.scrollView.getCurrentPage());
		assertTrue(guide.scrollView.getScrollX() > 0);
		// News 24 is the fourth service and stays on the first page; Film Club, the sixth, is on
		// the second.
		assertNotNull(EsgViewTest.shown(pages.getChildAt(1), "Film Club"));
		assertNotNull(EsgViewTest.shown(pages.getChildAt(0), "News 24"));
	}

	@Test
	public void aRecommendedProgrammeShowsItsCountOfRecommendations() throws Exception {
		EsgViewTest.scan();
		Esg2View guide = (Esg2View) EsgViewTest.openOver(EsgViewTest.show(HomeScreen.class), Esg2View.class);
		View cell = cell(guide, "Sports Desk");
		// The single recommendation in the data gives a count of "1" and shows the favourites
		// icon. Headlines, with none, shows an empty label.
		assertEquals("1", ((TextView) cell.findViewById(R.id.Esg2ProgramRecommendationsBadgeLabel)).getText().toString());
		assertEquals(View.VISIBLE, cell.findViewById(R.id.Esg2FavoritesIcon).getVisibility());
		assertEquals("", ((TextView) cell(guide, "Headlines").findViewById(R.id.Esg2ProgramRecommendationsBadgeLabel)).getText().toString());
	}

	@AfterClass
	public static void sampleData() throws Exception {
		System.clearProperty("fuugo.ce.data");
		// Deletes the copy after the property is cleared; the tests of this class no longer need
		// it.
		Files.delete(data);
	}

	@Test
	public void theMinutesRefreshMovesTheAiringMarkToTheNextProgramme() throws Exception {
		EsgViewTest.scan();
		Esg2View guide = (Esg2View) EsgViewTest.openOver(EsgViewTest.show(HomeScreen.class), Esg2View.class);
		// Only the airing programme's cell has a remaining-time label.
		assertNotNull(remaining(guide, "Headlines"));
		assertNull(remaining(guide, "Sports Desk"));

		// Index 3 is News 24, after the sample's three services.
		Service news = BroadcastHandler.getInstance().loadServices().get(3);
		// Waits in real time, checking every 500 ms, for the engine's current programme to become
		// Sports Desk, about 30 s after the data was read. The assertion fails the test once 60 s
		// have passed.
		for (long end = System.currentTimeMillis() + 60000; !"Sports Desk".equals(news.getCurrentProgram().getTitle()); ) {
			assertEquals(true, System.currentTimeMillis() < end);
			Thread.sleep(500);
		}
		// Idles the main looper for 62 s, more than a minute, so the guide's minute refresh has
		// run at least once after the switch.
		AppHost.idle(62000);

		assertNull(remaining(guide, "Headlines"));
		assertNotNull(remaining(guide, "Sports Desk"));
	}

	@After
	public void closeScreens() {
		// Screens opened here through EsgViewTest.show sit in that class's static list, so its
		// closeScreens destroys them.
		new EsgViewTest().closeScreens();
	}

	/** The remaining time shown in the programme's cell, null when it is not the airing one. */
	private static CharSequence remaining(Esg2View guide, String programme) {
		TextView remaining = (TextView) cell(guide, programme).findViewById(R.id.Esg2ProgramRemainingTimeLabel);
		// Null both when the programme is not airing and when the cell has no label.
		return remaining == null ? null : remaining.getText();
	}

	private static View cell(Esg2View guide, String programme) {
		// Climbs from the programme's shown title to the GridView's direct child. It throws when
		// the title is not shown, since shown then returns null.
		View cell = EsgViewTest.shown(guide.getWindow().getDecorView(), programme);
		while (!(cell.getParent() instanceof GridView)) {
			cell = (View) cell.getParent();
		}
		return cell;
	}
}
