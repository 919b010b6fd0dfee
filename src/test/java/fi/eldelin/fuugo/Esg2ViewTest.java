/*
 * Checks the grid guide on the sample data's three channels. It covers opening the guide from the
 * TV screen's view bar, the minute refresh of progress bars, switching between grid and tiles, the
 * day and time panel, programme cards with favourites and reminders, and playing a channel from
 * its icon. Most tests scan and open the guide over the home screen through EsgViewTest's helpers.
 * Those helpers record each screen in a static list, which is destroyed after every test. Cells
 * are found by their shown text and by climbing to the GridView's direct child, so the assertions
 * read the views as drawn.
 */
package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Program;
import fi.eldelin.ce.VectorProgram;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.widgets.card.CardHandler;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/** The grid guide (Esg2View) on the sample data, opened from the TV screen's view bar or over the home screen. */
@RunWith(RobolectricTestRunner.class)
public class Esg2ViewTest {
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theViewBarsGuideButtonOpensTheGridWithTheAiringProgrammesAndTheirProgress() throws Exception {
		EsgViewTest.scan();
		App.setStreamingMode(1); // the TV screen plays the first channel, as the updater opens it
		// The TV screen opens on the first scanned service, Channel One.
		App.playService(BroadcastHandler.getInstance().loadServices().get(0));
		ActivityController<? extends Activity> tv = EsgViewTest.show(MainActivity.class);
		tv.get().findViewById(R.id.ViewBarGuideButton).performClick();
		// Waits up to 2 s for the click to start the guide.
		Intent next = AppHost.nextStartedActivity(2000);
		assertEquals(Esg2View.class.getName(), next.getComponent().getClassName());
		// The TV screen pauses before the guide is shown and stops after it, the order of a
		// device.
		tv.pause();
		Esg2View guide = (Esg2View) EsgViewTest.show(next).get();
		tv.stop();
		AppHost.idle(1000);

		// Each of these is the programme airing on one of the three channels. The label reads "40
		// min" or "1 h 5 min".
		for (String airing : new String[] {"Weather", "Football", "Cartoons"}) {
			View cell = cell(guide, airing);
			assertTrue(((TextView) cell.findViewById(R.id.Esg2ProgramRemainingTimeLabel)).getText().toString().matches("(\\d+ h )?\\d+ min"));
		}
		for (String service : new String[] {"Channel One", "Channel Two", "Kids Channel"}) {
			assertNotNull(service, EsgViewTest.shown(guide.getWindow().getDecorView(), service));
		}
		AppHost.screenshot(guide, "guide-grid");
		cell(guide, "Football").performClick(); // a programme of the guide that the TV screen opened
		AppHost.idle(500);
		// The opened programme's card is card 2.
		assertEquals(2, CardHandler.getActiveCardId());
		cell(guide, "Football").performClick(); // closes the card
	}

	@Test
	public void theMinutesRefreshMovesTheAiringProgrammesBar() throws Exception {
		Esg2View guide = open();
		ProgressBar bar = (ProgressBar) cell(guide, "Cartoons").findViewById(R.id.Esg2ProgramProgressBar);
		// The real 15 s sleep passes one percent of the programme. The 62 s idle then lets the
		// minute refresh redraw the bar, which must have grown.
		int shown = bar.getSecondaryProgress(); // 25 minutes long: one percent each 15 s
		Thread.sleep(15000);
		AppHost.idle(62000);
		assertTrue(bar.getSecondaryProgress() > shown);
	}

	@Test
	public void theGridTurnsToTilesAndBackAndItsBackArrowClosesIt() throws Exception {
		Esg2View guide = open();
		// Esg2View.viewMode is static: 1 after the square button (tiles), 0 after the circle
		// button (grid).
		guide.findViewById(R.id.Esg2SquareButton).performClick();
		AppHost.idle(500);
		assertEquals(1, Esg2View.viewMode);
		assertEquals(View.VISIBLE, guide.findViewById(R.id.Esg2CircleButton).getVisibility());
		// The tile height is measured so the grid cell can be checked as shorter.
		int tile = cell(guide, "Weather").getHeight();

		guide.findViewById(R.id.Esg2CircleButton).performClick();
		AppHost.idle(500);
		assertEquals(0, Esg2View.viewMode);
		assertTrue(cell(guide, "Weather").getHeight() < tile);

		// The back arrow both cancels the refresh task and finishes the guide.
		guide.findViewById(R.id.Esg2BackArrow).performClick();
		assertTrue(guide.refreshTask.cancelled);
		assertTrue(guide.isFinishing());
	}

	@Test
	public void theDayAndTimePanelOffersSevenDaysInEightSlotsAndScrollsTheGridToTheChosenTime() throws Exception {
		Esg2View guide = open();
		guide.findViewById(R.id.Esg2UpArrowButton).performClick();
		// The panel is the app's latest popup window.
		View panel = shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
		AdapterView days = (AdapterView) panel.findViewById(R.id.selecttime_daygallery);
		AdapterView slots = (AdapterView) panel.findViewById(R.id.selecttime_hourgallery);
		assertEquals(7, days.getAdapter().getCount());
		assertEquals(8, slots.getAdapter().getCount());
		// Dates run from today to six days ahead, compared by calendar date only.
		Calendar last = Calendar.getInstance();
		last.add(Calendar.DATE, 6);
		assertEquals(String.format("%tF", Calendar.getInstance()), String.format("%tF", guide.timeSelector.dates.get(0)));
		assertEquals(String.format("%tF", last), String.format("%tF", guide.timeSelector.dates.get(6)));

		Calendar chosen = Calendar.getInstance(); // today's slot before now (every three hours from 06:00)
		// Rounds the hour down to a multiple of three, e.g. 14:20 becomes 12:00.
		chosen.set(Calendar.HOUR_OF_DAY, chosen.get(Calendar.HOUR_OF_DAY) / 3 * 3);
		chosen.set(Calendar.MINUTE, 0);
		chosen.set(Calendar.SECOND, 0);
		// Slots count from 06:00. For 12:00, (12 + 18) % 24 / 3 = 2; for 00:00, 18 / 3 = 6; for
		// 03:00, 21 / 3 = 7.
		int slot = (chosen.get(Calendar.HOUR_OF_DAY) + 18) % 24 / 3;
		days.performItemClick(days.getAdapter().getView(0, null, days), 0, 0);
		slots.performItemClick(slots.getAdapter().getView(slot, null, slots), slot, slot);
		panel.findViewById(R.id.selecttime_ok).performClick();

		// The first grid selects its first programme that starts after the chosen time, as the
		// adapter computes it.
		GridView grid = (GridView) guide.gridViews.get(0);
		Esg2View$ProgramAdapter programs = (Esg2View$ProgramAdapter) grid.getAdapter();
		assertEquals(programs.indexOfFirstAfter(chosen.getTime()), grid.getSelectedItemPosition());
		// The panel's selected date index is reset to -1 once the choice is applied.
		assertEquals(-1, guide.timeSelector.selectedDateIndex);
		guide.findViewById(R.id.Esg2UpArrowButton).performClick(); // the panel closes on a second press
		guide.findViewById(R.id.Esg2UpArrowButton).performClick();
		assertFalse(shadowOf(App.getInstance()).getLatestPopupWindow().isShowing());
	}

	@Test
	public void openingAProgrammeShowsItsCardWhoseFavouriteTheGridMarks() throws Exception {
		Esg2View guide = open();
		cell(guide, "Weather").performClick();
		AppHost.idle(500);

		// Opening a cell focuses both the programme and its service in BroadcastHandler.
		assertEquals("Weather", BroadcastHandler.getInstance().getFocusedProgram().getTitle());
		assertEquals("Channel One", BroadcastHandler.getInstance().getFocusedService().getTitle());
		assertEquals(2, CardHandler.getActiveCardId());
		// The favourite button is on the card, which is the latest popup.
		shadowOf(App.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.addfavoriteBtn).performClick();
		AppHost.idle(500);
		// The first programme from now on the first service is Weather, so that programme is the
		// one marked as a favourite.
		assertTrue(BroadcastHandler.getInstance().loadServices().get(0).getPrograms(true).get(0).isFavorite());
		// The grid marks favourites with the same icon it uses for recommendations and reminders.
		assertEquals(View.VISIBLE, cell(guide, "Weather").findViewById(R.id.Esg2FavoritesIcon).getVisibility());

		cell(guide, "Weather").performClick(); // with a card open, a tap closes it
		assertEquals(-1, CardHandler.getActiveCardId());
	}

	@Test
	public void tappingAServiceIconPlaysItOnTheTvScreen() throws Exception {
		Esg2View guide = open();
		View icon = EsgViewTest.shown(guide.getWindow().getDecorView(), "Channel Two");
		((View) icon.getParent()).performClick();

		// Playing a service starts MainActivity on it and finishes the guide.
		Intent next = AppHost.nextStartedActivity(2000);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Channel Two", ContentEngine.getInstance().getLastShownService().getTitle());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void aReminderMarksAComingProgrammeAndIsClearedOnceItsProgrammeHasStarted() throws Exception {
		Esg2View guide = open();
		VectorProgram programs = BroadcastHandler.getInstance().loadServices().get(0).getPrograms(true); // Channel One from now
		Program started = programs.get(0); // "Weather"
		Program coming = programs.get(1); // "Evening Film"
		started.setReminder(true);
		coming.setReminder(true);

		// A refresh clears reminders of programmes already under way and keeps those still to
		// come.
		guide.refreshCurrentPage();
		AppHost.idle(500);

		assertFalse(started.hasReminder());
		assertTrue(coming.hasReminder());
		// The coming programme shows the icon. The started one is INVISIBLE, so it keeps its space
		// in the cell.
		assertEquals(View.VISIBLE, cell(guide, "Evening Film").findViewById(R.id.Esg2FavoritesIcon).getVisibility());
		assertEquals(View.INVISIBLE, cell(guide, "Weather").findViewById(R.id.Esg2FavoritesIcon).getVisibility());
	}

	@Test
	public void aProgrammesCardSetsAndClearsItsReminderWhichTheGridMarks() throws Exception {
		Esg2View guide = open();
		Program film = BroadcastHandler.getInstance().loadServices().get(0).getPrograms(true).get(1); // "Evening Film"
		cell(guide, "Evening Film").performClick();
		AppHost.idle(500);
		// Sets the reminder from the programme's card.
		shadowOf(App.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.setreminderBtn).performClick();
		AppHost.idle(2500); // the notification, then the programme's card again
		assertTrue(film.hasReminder());
		assertEquals(View.VISIBLE, cell(guide, "Evening Film").findViewById(R.id.Esg2FavoritesIcon).getVisibility());

		// The card has reopened, so the latest popup is the card again; a second press of the same
		// button clears the reminder.
		shadowOf(App.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.setreminderBtn).performClick();
		assertFalse(film.hasReminder());
		// Waits for the card to return before the tap that closes it.
		AppHost.idle(2500);
		cell(guide, "Evening Film").performClick(); // closes the card
	}

	@After
	public void closeScreens() {
		new EsgViewTest().closeScreens();
	}

	private static Esg2View open() throws Exception {
		EsgViewTest.scan();
		return (Esg2View) EsgViewTest.openOver(EsgViewTest.show(HomeScreen.class), Esg2View.class);
	}

	/** The grid cell showing the programme. */
	private static View cell(Esg2View guide, String programme) {
		// Throws when the programme's title is not shown, since shown then returns null.
		View cell = EsgViewTest.shown(guide.getWindow().getDecorView(), programme);
		while (!(cell.getParent() instanceof GridView)) {
			cell = (View) cell.getParent();
		}
		return cell;
	}
}
