/*
 * Checks the list guide on the sample data and holds the helpers the grid guide tests share:
 * scanning channels, showing screens through Robolectric controllers, opening one screen over
 * another, and finding shown text. Every screen built through show goes into a static list, which
 * closeScreens destroys in reverse after each test. The tests cover the guide's two layout modes,
 * the rows of the time slot around now, the day and time selector, programme cards, playing a
 * service from its header, and a stop and restart of the guide.
 */
package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Program;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AxelDateUtil;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.widgets.card.CardHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/** The list guide (EsgView), opened as LoginView's back key opens it, on the sample data. */
@RunWith(RobolectricTestRunner.class)
public class EsgViewTest {
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theListGuideShowsEachServiceWithTheProgrammeOnNowInBothModes() throws Exception {
		EsgView esg = open();

		// Each sample service and a programme on now must be visible.
		for (String text : new String[] {"Channel One", "Channel Two", "Kids Channel", "Weather"}) {
			assertNotNull(text, shown(esg.getWindow().getDecorView(), text));
		}
		// The title shows the time of day, e.g. "9:05 pm".
		assertTrue(((TextView) esg.findViewById(R.id.mmg_esg_title)).getText().toString().matches("\\d{1,2}:\\d\\d [ap]m"));
		assertNotNull(esg.findViewById(R.id.advertisement_component));
		AppHost.screenshot(esg, "guide-list");

		// List mode hides programme descriptions (height 0); description mode shows them.
		esg.findViewById(R.id.layout_view_button).performClick();
		AppHost.idle(500);
		assertEquals("LIST_VIEW", esg.getViewType());
		assertEquals(0, descriptionHeight(esg.getWindow().getDecorView()));
		esg.findViewById(R.id.mmg_desc_view_button).performClick();
		AppHost.idle(500);
		assertEquals("DESC_VIEW", esg.getViewType());
		assertTrue(descriptionHeight(esg.getWindow().getDecorView()) > 0);
	}

	@Test
	public void theFirstRowsHoldTheProgrammesOfTheSlotAroundNow() throws Exception {
		EsgView esg = open();
		// The first page of the guide's list, holding all services.
		EsgServicePageView page = (EsgServicePageView) esg.avContentList.getChildAt(0);
		Calendar start = Calendar.getInstance();
		int hour = start.get(Calendar.HOUR_OF_DAY);
		int next = 24;
		// Slots start at 0, 6, 12, 16 and 21, checked from the latest. For hour 14: next becomes
		// 21, then 16, and start is 12:00, ending at 16:00. For hour 22: start is 21:00, next
		// stays 24, and the end is 00:00 the next day.
		for (int slot : new int[] {21, 16, 12, 6, 0}) { // the list's slots
			if (slot > hour) {
				next = slot;
			} else {
				start.set(Calendar.HOUR_OF_DAY, slot);
				start.set(Calendar.MINUTE, 0);
				break;
			}
		}
		Calendar end = (Calendar) start.clone();
		// Seconds are left as they were, but the checks format to minutes only.
		end.add(Calendar.HOUR_OF_DAY, next - start.get(Calendar.HOUR_OF_DAY));
		// Row 0 carries the slot's start time.
		assertEquals(String.format("%tF %<tR", start), String.format("%tF %<tR", page.getDateAt(0)));

		int row = 0;
		int programmes = 0;
		// Rows after row 0 hold one programme or null per service, until the next row with a time.
		// Each programme must overlap the slot, starting before its end and ending after its
		// start.
		do {
			row++;
			for (int service = 0; service < page.getServiceCount(); service++) {
				Program p = (Program) page.getProgramColumn(service).get(row);
				if (p != null) {
					assertTrue(p.getTitle(), AxelDateUtil.parseIsoDate(p.getStartTime()).before(end.getTime())
							&& AxelDateUtil.parseIsoDate(p.getEndTime()).getTime() > page.getDateAt(0).getTime());
					programmes++;
				}
			}
		} while (page.getDateAt(row) == null);
		// The row that ends the loop carries the next slot's start, and at least three programmes
		// fall in the slot.
		assertEquals(String.format("%tF %<tR", end), String.format("%tF %<tR", page.getDateAt(row)));
		assertTrue(programmes >= 3);
	}

	@Test
	public void pickingADayAndASlotScrollsThePagesToItAndTheDateLabelFollows() throws Exception {
		EsgView esg = open();
		// the first slot (every three hours from 06:00) after the sample's first programme, 50 minutes ago
		Calendar slot = Calendar.getInstance();
		// E.g. at 14:20: back to 13:30, then 13:00, then forward an hour at a time to 15:00, the
		// first hour divisible by three.
		slot.add(Calendar.MINUTE, -50);
		slot.set(Calendar.MINUTE, 0);
		slot.set(Calendar.SECOND, 0);
		do {
			slot.add(Calendar.HOUR_OF_DAY, 1);
		} while (slot.get(Calendar.HOUR_OF_DAY) % 3 != 0);
		// Day 1 when the slot falls after midnight.
		int day = slot.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR) ? 0 : 1;

		// The slot index follows the same numbering from 06:00; 15:00 gives (15 + 18) % 24 / 3 =
		// 3.
		View popup = pick(esg, day, (slot.get(Calendar.HOUR_OF_DAY) + 18) % 24 / 3);
		popup.findViewById(R.id.esg_back_button).performClick();
		AppHost.idle(500);

		assertFalse(EsgTimeSelector.isShowing());
		// The requested date is compared to the second, and the date label shows it in ordinal
		// form.
		assertEquals(slot.getTimeInMillis() / 1000, ((EsgServicesListView) esg.avContentList).getRequestedDate().getTime() / 1000);
		assertEquals(AxelDateUtil.formatOrdinalDate(slot.getTime()), ((TextView) esg.findViewById(R.id.esg_date_text)).getText());
	}

	@Test
	public void theSelectorOffersTodayAndSixDaysInEightSlotsAndMidnightStaysOnTheChosenDay() throws Exception {
		EsgView esg = open();
		// Day 6 is the last offered. Slot 6 is 12:00am, as the adapter's label confirms.
		View popup = pick(esg, 6, 6);
		AdapterView dates = (AdapterView) popup.findViewById(R.id.dates);
		assertEquals(7, dates.getAdapter().getCount());
		assertEquals(8, ((AdapterView) popup.findViewById(R.id.times)).getAdapter().getCount());
		assertEquals("12:00am", ((TextView) ((AdapterView) popup.findViewById(R.id.times)).getAdapter().getView(6, null, null)
				.findViewById(R.id.time_select_item_text1)).getText());

		// Midnight of the sixth day is requested at 00:00 of that day, not of the day after.
		popup.findViewById(R.id.esg_back_button).performClick();
		Calendar expected = Calendar.getInstance();
		expected.add(Calendar.DATE, 6);
		expected.set(Calendar.HOUR_OF_DAY, 0);
		Date requested = ((EsgServicesListView) esg.avContentList).getRequestedDate();
		assertEquals(String.format("%tF 00:00", expected), String.format("%tF %<tR", requested));

		// The now button returns the guide to the start of the current hour.
		esg.findViewById(R.id.dateselector_button).performClick();
		shadowOf(App.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.esg_now).performClick();
		assertEquals(String.format("%tF %<tH:00", new Date()), String.format("%tF %<tR", ((EsgServicesListView) esg.avContentList).getRequestedDate()));
	}

	@Test
	public void openingAProgrammeFocusesItAndItsCardKeepsTheFavouriteInTheEngine() throws Exception {
		EsgView esg = open();
		cell(shown(esg.getWindow().getDecorView(), "Weather")).performClick();
		AppHost.idle(500);

		assertEquals("Weather", BroadcastHandler.getInstance().getFocusedProgram().getTitle());
		assertEquals("Channel One", BroadcastHandler.getInstance().getFocusedService().getTitle());
		assertEquals(2, CardHandler.getActiveCardId()); // the menu card of the focused programme
		shadowOf(App.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.addfavoriteBtn).performClick();
		// The favourite is kept on the engine's Program: the first programme from now on Channel
		// One.
		assertTrue(BroadcastHandler.getInstance().loadServices().get(0).getPrograms(true).get(0).isFavorite());

		header(esg, "Channel One").performClick(); // with a card open, a tap closes it
		assertEquals(-1, CardHandler.getActiveCardId());
	}

	@Test
	public void tappingAServiceHeaderPlaysItOnTheTvScreen() throws Exception {
		EsgView esg = open();
		header(esg, "Channel Two").performClick();

		Intent next = AppHost.nextStartedActivity(2000);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The intent carries only FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing TV
		// screen forward instead of starting another.
		assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, next.getFlags());
		assertEquals("Channel Two", ContentEngine.getInstance().getLastShownService().getTitle());
	}

	@Test
	public void aStoppedAndResumedGuideHoldsOneList() throws Exception {
		// Cells with running timers are collected before the restart, to check later that their
		// timers stop.
		List<EsgProgramCellHolder> ticking = timedCells(open().getWindow().getDecorView());
		assertFalse(ticking.isEmpty());
		// The guide is the last screen in the list. It is taken through a full stop and restart.
		EsgView esg = (EsgView) screens.get(screens.size() - 1).pause().stop().restart().start().resume().get();
		AppHost.idle(500);
		// The restart must not leave a second list in the layout.
		assertEquals(1, ((ViewGroup) esg.findViewById(R.id.esg_mmg_layout)).getChildCount());
		// the programme cells of the list torn down stop their timers, those of the new list run
		for (int i = 0; i < 60 && ticking.get(0).timer != null; i++) {
			Thread.sleep(50);
			AppHost.idle(50);
		}
		for (EsgProgramCellHolder cell : ticking) {
			assertNull(cell.timer);
		}
		assertFalse(timedCells(esg.getWindow().getDecorView()).isEmpty());
	}

	/** The programme cells under the view whose progress timer runs. */
	private static List<EsgProgramCellHolder> timedCells(View view) {
		List<EsgProgramCellHolder> cells = new ArrayList<>();
		// A programme row keeps its cell holders in the ListItemViews held as its tag.
		if (view instanceof EsgProgramRowView) {
			for (Object cell : ((ListItemViews) view.getTag()).items) {
				if (((EsgProgramCellHolder) cell).timer != null) {
					cells.add((EsgProgramCellHolder) cell);
				}
			}
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			cells.addAll(timedCells(((ViewGroup) view).getChildAt(i)));
		}
		return cells;
	}

	/** The screens a test opened; the app's own registry of screens is static, so each test closes its own. */
	private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

	@After
	public void closeScreens() {
		// Destroys from the last opened, so screens on top go before those behind them.
		for (int i = screens.size() - 1; i >= 0; i--) {
			screens.get(i).destroy();
		}
		screens.clear();
	}

	static EsgView open() throws Exception {
		scan();
		return (EsgView) openOver(show(HomeScreen.class), EsgView.class);
	}

	/** The app started and its receiver's channels scanned, as the scan screen does it. */
	static void scan() throws Exception {
		// The EULA is accepted before waiting for the app to start and before the scan begins.
		App.setEulaAccepted(true);
		AppHost.awaitStarted();
		App.startScan();
		// Polls until no plugin is still discovering and at least one service exists. There is no
		// time limit, so a scan that finds nothing keeps the test here.
		while (BroadcastHandler.getInstance().getDiscoveringPlugins() != null || BroadcastHandler.getInstance().loadServices().size() == 0) {
			AppHost.idle(50);
			Thread.sleep(20);
		}
		App.resetScanState();
	}

	static ActivityController<? extends Activity> show(Class<? extends Activity> screen) {
		return show(new Intent(App.getInstance(), screen));
	}

	/** Creates, starts and resumes the screen that the intent names, as AppHost.open does. */
	static ActivityController<? extends Activity> show(Intent intent) {
		// setup creates, starts and resumes the screen. Each controller goes into screens so that
		// closeScreens destroys it.
		ActivityController<? extends Activity> screen = Robolectric.buildActivity(classOf(intent), intent).setup();
		screens.add(screen);
		return screen;
	}

	/** Opens a screen over the one shown, which pauses and stops behind it as on a device. */
	static Activity openOver(ActivityController<? extends Activity> behind, Class<? extends Activity> screen) throws Exception {
		// The screen behind pauses before the new one is shown and stops after it. The 1 s idle
		// lets the new screen finish its first work.
		behind.pause();
		Activity opened = show(new Intent(behind.get(), screen)).get();
		behind.stop();
		AppHost.idle(1000);
		return opened;
	}

	private static Class<? extends Activity> classOf(Intent intent) {
		try {
			// Loads the class named in the intent so the controller is built for it. An unknown
			// name fails the test.
			return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Opens the day and time selector and picks the given day and slot in it. */
	private static View pick(EsgView esg, int day, int slot) {
		esg.findViewById(R.id.dateselector_button).performClick();
		assertTrue(EsgTimeSelector.isShowing());
		View popup = shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
		// Each pair is a list id and the position clicked in it, with the row view built by the
		// list's adapter.
		for (int[] item : new int[][] {{R.id.dates, day}, {R.id.times, slot}}) {
			AdapterView list = (AdapterView) popup.findViewById(item[0]);
			list.performItemClick(list.getAdapter().getView(item[1], null, list), item[1], item[1]);
		}
		return popup;
	}

	static View shown(View view, String text) {
		// Depth-first; returns the first visible TextView whose whole text matches, or null.
		if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = shown(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The height of the tallest programme description shown. */
	private static int descriptionHeight(View view) {
		// Only shown subtitles with text count, so a hidden or empty description gives 0.
		int height = view.getId() == R.id.item_subtitle && view.isShown() && ((TextView) view).length() > 0 ? view.getHeight() : 0;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			height = Math.max(height, descriptionHeight(((ViewGroup) view).getChildAt(i)));
		}
		return height;
	}

	private static View header(EsgView esg, String service) {
		View header = shown(esg.getWindow().getDecorView(), service);
		// Climbs to the service's header view. Throws when the name is not shown.
		while (!(header instanceof EsgServiceHeaderView)) {
			header = (View) header.getParent();
		}
		return header;
	}

	private static View cell(View text) {
		// Climbs to the programme cell that holds this text.
		while (!(text instanceof EsgProgramCellView)) {
			text = (View) text.getParent();
		}
		return text;
	}
}
