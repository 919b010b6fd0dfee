/*
 * Runs the extras screen tests against sample engine data changed for a device that is set up.
 * Before any test runs, setUp calls data() once for the whole class. data() reads the stub data
 * file, turns its media paths into absolute ones, applies the replacement pairs and hands the text
 * to AppHost.engineData. The tests borrow the screen helpers of ExtrasViewTest through one held
 * instance, and close its screens after each test. When the class is done, the fuugo.ce.data
 * property is cleared.
 */
package fi.eldelin.fuugo;

import static fi.eldelin.fuugo.ExtrasViewTest.text;
import static fi.eldelin.fuugo.ExtrasViewTest.texts;
import static fi.eldelin.fuugo.ExtrasViewTest.view;
import static fi.eldelin.fuugo.ExtrasViewTest.visibilities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.ce.StreamingHandler;
import fi.eldelin.fuugo.widgets.card.CardHandler;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The extras on a device that is set up: the receiver's channels scanned, a reminder on a
 * programme and the viewer signed in to Twitter (the sample data with those changes).
 */
@RunWith(RobolectricTestRunner.class)
public class ExtrasViewSetUpTest {
	private final ExtrasViewTest screens = new ExtrasViewTest();

	@BeforeClass
	public static void setUp() throws Exception {
		// Each odd argument is replaced by the one after it, in order, so "login=ok" becomes
		// "login=ok saved=true"; the title's search text ends with a quote, so the mark lands just
		// after the quoted title.
		data("name=AxelReceiver", "name=AxelReceiver scanned=true", "The day in review\"", "The day in review\" reminder=true",
				"login=ok", "login=ok saved=true");
	}

	@AfterClass
	public static void sampleData() {
		// AfterClass runs once after every test of the class, not after each one, so all the tests
		// share the changed data.
		System.clearProperty("fuugo.ce.data");
	}

	/** The sample data, changed as given (pairs of text and replacement). */
	static void data(String... changes) throws Exception {
		// Each "media/" becomes the absolute stubs/media path plus a slash, e.g. media/c1.png
		// becomes <working dir>/stubs/media/c1.png; both paths are relative to the working
		// directory.
		String data = Files.readString(Paths.get("stubs/fuugo-ce.txt")).replace("media/", new File("stubs/media").getAbsolutePath() + "/");
		// String.replace changes every occurrence, not just the first; an odd number of arguments
		// throws ArrayIndexOutOfBoundsException on the last pair.
		for (int i = 0; i < changes.length; i += 2)
			data = data.replace(changes[i], changes[i + 1]);
		AppHost.engineData(data);
	}

	@After
	public void close() {
		screens.close();
	}

	@Test
	public void programmeExtrasShowTheProgrammeAndTheServicesGuideAndPlayTheService() throws Exception {
		// A null title opens the extras of the programme on air instead of a playlist's.
		ExtrasView extras = screens.openFromHome(null);

		assertEquals("[Weather, Related in YouTube]", texts((ViewGroup) extras.featureLayout.getChildAt(0)).toString());
		assertEquals("Weather", text(extras, R.id.nameTextView));
		assertEquals("Forecast for the week", text(extras, R.id.descriptionTextView));
		// A time shaped like "20:00 - 21:00 (…)", with any text inside the brackets.
		assertTrue(text(extras, R.id.timeTextView).matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d \\(.+\\)"));
		assertEquals("Channel One", text(extras, R.id.program_info_services_channel_name));
		assertNotNull(((ImageView) extras.findViewById(R.id.channelIcon)).getDrawable());
		GridView guide = (GridView) extras.findViewById(R.id.program_info_program_adapter);
		assertEquals("[Weather, Evening Film, Late News]", texts(guide, R.id.nameTextView).toString());
		// Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE, so only the third row shows its
		// icon.
		assertEquals("[4, 4, 0]", visibilities(guide, R.id.programIcon)); // the reminder's mark

		// Clicking the second guide row focuses that programme; the favourite button then acts on
		// it, and the engine's program list is checked at that same index.
		guide.getChildAt(1).performClick();
		assertEquals("Evening Film", text(extras, R.id.nameTextView));
		extras.findViewById(R.id.program_info_button_settings_favorite).performClick();
		assertEquals(extras.getString(R.string.extras_program_remove_favorite), text(extras, R.id.program_info_button_settings_favorite));
		assertTrue(BroadcastHandler.getFocusedService().getPrograms(true).get(1).isFavorite());

		extras.findViewById(R.id.program_info_reminder_container).performClick();
		assertEquals(MainActivity.class.getName(), AppHost.nextStartedActivity(5000).getComponent().getClassName());
		assertEquals("Channel One", ContentEngine.getInstance().getLastShownService().getName());
	}

	@Test
	public void aSignedInViewerRecommendsTheClipThroughTheSocialMediaCard() throws Exception {
		ExtrasView extras = screens.openFromHome("Top clips");

		view(extras, R.id.socialIcon).performClick();
		// Robolectric's shadow of the application hands back the last popup window shown, here the
		// card opened by the icon.
		View card = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
		GridView plugins = (GridView) card.findViewById(R.id.social_plugin_adapter_view);
		// A new row view for the adapter's first plugin is built and clicked directly, not one
		// taken from the grid's children.
		plugins.getAdapter().getView(0, null, plugins).performClick(); // Twitter
		card.findViewById(R.id.popup_social_lowerleftbutton).performClick();
		// The recommendation finishes during this idle, before its count and the card are checked.
		AppHost.idle(1000);

		assertEquals(1, StreamingHandler.getFocusedClip().getRecommendationsCount());
		assertEquals(13, CardHandler.getActiveCardId()); // recommended
	}
}
