/*
 * Runs the first-run wizard from the app's launch intent. wizard() waits for the splash to start
 * IntroductionView and opens it, and walkTo() steps through phases as a user would. The tests
 * check each phase's title, buttons and stored engine properties. Buttons get listeners only after
 * a page flip ends, so click() waits for them and then lets time run. until() and run() let real
 * time pass while idling the main looper, so the results of the app's own threads and delays can
 * show.
 */
package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.fuugo.common.App;

/**
 * The first-run wizard on the sample data (a build with broadcast, streaming and social plugins), from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroductionViewTest {
	@Test
	public void acceptingTheLicenceIsStoredAndTheNextStartSkipsToTheUpdater() throws Exception {
		Activity wizard = wizard();
		WebView page = (WebView) wizard.findViewById(R.id.license_web_view);
		assertEquals("file:///android_asset/eula.html", shadowOf(page).getLastLoadedUrl());
		// The step indicator is expected to list these seven phases in this order.
		assertEquals(List.of("Licence agreement", "Register", "Choose your country", "Connect the receiver", "Channel scan",
				"Log in to your accounts", "Instructions"), phaseLabels(wizard));

		click(wizard, R.id.next_button_right);

		assertTrue(App.isEulaAccepted());
		assertEquals("Register", title(wizard));
		// With the licence stored, a second open of the wizard must forward to UpdaterView and
		// finish itself.
		Activity again = AppHost.openStarted(IntroductionView.class);
		assertEquals(UpdaterView.class.getName(), AppHost.nextStartedActivity(5000).getComponent().getClassName());
		assertTrue(again.isFinishing());
	}

	@Test
	public void decliningTheLicenceWarnsAndOkStopsTheApp() throws Exception {
		Activity wizard = wizard();
		// The left button declines the licence; its warning is dismissed, leaving the wizard on
		// the licence page.
		click(wizard, R.id.next_button_left);
		Dialog warning = ShadowDialog.getLatestDialog();
		assertTrue(warning.isShowing());
		warning.findViewById(R.id.dismissDialog).performClick();
		assertEquals("Licence agreement", title(wizard));
		click(wizard, R.id.next_button_right);
		wizard.onBackPressed(); // back across phases: from the e-mail page to the licence
		assertEquals("Licence agreement", title(wizard));

		// Leaving through the exit button and confirming stops the app without storing acceptance;
		// the kill is awaited for up to ten seconds.
		click(wizard, R.id.exitintro_button);
		ShadowDialog.getLatestDialog().findViewById(R.id.intro_ok_button).performClick();

		assertFalse(App.isEulaAccepted());
		assertTrue(until(() -> ShadowProcess.wasKilled(Process.myPid()), 10000));
	}

	@Test
	public void emailRegistrationRefusesAMalformedAddressAndSendsAValidOne() throws Exception {
		Activity wizard = wizard();
		click(wizard, R.id.next_button_right);
		EditText address = (EditText) wizard.findViewById(R.id.email_registration_text_edit);

		// An address without a domain part is refused with a toast and leaves the stored e-mail
		// empty; a valid one is stored at once, and the wizard moves on after a second.
		address.setText("viewer@");
		wizard.findViewById(R.id.email_registration_send_button).performClick();
		assertEquals("Please enter a valid e-mail address.", ShadowToast.getTextOfLatestToast());
		assertEquals("", ContentEngine.getInstance().getProperty("fuugo.registration.email"));

		address.setText("viewer@example.com");
		wizard.findViewById(R.id.email_registration_send_button).performClick();
		assertEquals("viewer@example.com", ContentEngine.getInstance().getProperty("fuugo.registration.email"));
		run(1000);
		assertEquals("Choose your country", title(wizard));
	}

	@Test
	public void choosingTheCountryLetsTheReceiverScanThere() throws Exception {
		Activity wizard = walkTo("Choose your country");
		click(wizard, R.id.next_button_right);
		assertEquals("Choose your country", title(wizard)); // no country yet

		AdapterView<?> flags = (AdapterView<?>) wizard.findViewById(R.id.SelectCountryGridView);
		assertEquals(2, flags.getCount());
		// The grid holds two flags. Selecting the second marks it and lets the next button pass to
		// the receiver phase, which reports a receiver found.
		flags.performItemClick(flags.getChildAt(1), 1, 1);
		assertTrue(flags.getChildAt(1).isSelected());
		click(wizard, R.id.next_button_right);
		assertEquals("Connect the receiver", title(wizard));
		assertEquals("TV receiver found.", status(wizard));
		assertTrue(next(wizard).isEnabled());

		click(wizard, R.id.next_button_right);
		assertEquals("Channel scan", title(wizard));
		// The scan is awaited for up to ten seconds; it ends with three channels, the progress
		// icon hidden and next enabled.
		assertTrue(until(() -> status(wizard).startsWith("Scan complete"), 10000));
		assertEquals("Scan complete: 3 channels found.", status(wizard));
		assertEquals(View.INVISIBLE, page(wizard).findViewById(R.id.icon).getVisibility()); // the wheel stopped
		assertTrue(next(wizard).isEnabled());
	}

	@Test
	public void accountLoginShowsTheServicesLoginPageAndInstructionsEndTheWizard() throws Exception {
		Activity wizard = walkTo("Log in to your accounts");
		WebView login = (WebView) page(wizard).findViewById(R.id.license_web_view);
		// The login page may load after the phase is shown, so its URL is polled for up to five
		// seconds.
		assertTrue(until(() -> "http://localhost:8080/authorize".equals(shadowOf(login).getLastLoadedUrl()), 5000));

		click(wizard, R.id.next_button_right);
		assertEquals("Instructions", title(wizard));
		// Five clicks go through the instruction pages to the last one, titled Done; one more
		// click ends the wizard in UpdaterView.
		for (int n = 0; n < 5; n++) {
			click(wizard, R.id.next_button_right);
		}
		assertEquals("Done", ((TextView) page(wizard).findViewById(R.id.instruction_title)).getText().toString());
		click(wizard, R.id.next_button_right);
		assertEquals(UpdaterView.class.getName(), AppHost.nextStartedActivity(5000).getComponent().getClassName());
	}

	// ---- helpers

	/** Starts the app and opens the wizard that the splash asks for. */
	static Activity wizard() throws Exception {
		AppHost.open(AppHost.launchIntent());
		// The splash's next activity is awaited for up to 20 seconds of real time.
		Intent next = AppHost.nextStartedActivity(20000);
		assertEquals(IntroductionView.class.getName(), next.getComponent().getClassName());
		Activity wizard = AppHost.open(next);
		AppHost.awaitStarted();
		return wizard;
	}

	/** Goes through the sample build's phases as a user would, up to the one with the given title. */
	static Activity walkTo(String phase) throws Exception {
		Activity wizard = wizard();
		// At most ten steps are taken before failing with the missing phase named. The country
		// page needs a flag chosen first. The wait for next to be enabled is bounded and its
		// result ignored, since the click follows anyway.
		for (int n = 0; !title(wizard).equals(phase); n++) {
			assertTrue("no phase " + phase, n < 10);
			if (title(wizard).equals("Choose your country")) {
				AdapterView<?> flags = (AdapterView<?>) wizard.findViewById(R.id.SelectCountryGridView);
				flags.performItemClick(flags.getChildAt(0), 0, 0);
			}
			until(() -> next(wizard).isEnabled(), 10000);
			click(wizard, R.id.next_button_right);
		}
		return wizard;
	}

	static int position(AdapterView<?> list, Object item) {
		// Returns the first position whose item equals the given one, or -1 when none does.
		for (int i = 0; i < list.getCount(); i++) {
			if (item.equals(list.getItemAtPosition(i))) {
				return i;
			}
		}
		return -1;
	}

	/** Clicks once the button works: a page's buttons get their listeners when the flip to the page ends. */
	static void click(Activity wizard, int id) {
		View button = wizard.findViewById(id);
		// The wait result is not checked, so after five seconds the click happens anyway; 300 ms
		// of real time then let the page react.
		until(button::hasOnClickListeners, 5000);
		button.performClick();
		run(300);
	}

	static Button next(Activity wizard) {
		return (Button) wizard.findViewById(R.id.next_button_right);
	}

	static String title(Activity wizard) {
		return ((TextView) wizard.findViewById(R.id.phase_title)).getText().toString();
	}

	/** The page on screen. */
	static View page(Activity wizard) {
		return ((ViewFlipper) wizard.findViewById(R.id.contentview)).getCurrentView();
	}

	static String status(Activity wizard) {
		return ((TextView) page(wizard).findViewById(R.id.status_line)).getText().toString();
	}

	static List<String> phaseLabels(Activity wizard) {
		List<String> labels = new ArrayList<>();
		ViewGroup steps = (ViewGroup) wizard.findViewById(R.id.step_indicator);
		for (int i = 0; i < steps.getChildCount(); i++) {
			String label = ((TextView) steps.getChildAt(i)).getText().toString();
			// Indicator children whose text starts with " - " are left out, so the list holds only
			// the phase names.
			if (!label.startsWith(" - ")) {
				labels.add(label);
			}
		}
		return labels;
	}

	/** Lets real time pass, the main looper's clock running five times as fast (animations, the app's own delays). */
	static void run(long realMillis) {
		// The condition is never true, so the whole time passes: run(300) makes at most about 15
		// rounds of 20 ms sleep, some 1.5 s of looper time.
		until(() -> false, realMillis);
	}

	static boolean until(BooleanSupplier done, long realMillis) {
		long end = System.currentTimeMillis() + realMillis;
		// The condition is checked before any wait, so one that already holds returns true at
		// once. Past the deadline the method returns false instead of failing, and an interrupt
		// becomes an AssertionError.
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			AppHost.idle(100);
		}
		return true;
	}
}
