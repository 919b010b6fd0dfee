/*
 * Opens the help from the home screen, turns its pages forward and back while checking which one
 * shows and whether the previous button is enabled, then closes it.
 */
package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reading the help from the home screen: its pages, next and previous, back. */
@RunWith(RobolectricTestRunner.class)
public class HelpViewTest {
	static String title(ViewFlipper pages) {
		// Follows the page's first child, then its first child, down to the TextView that holds
		// the page title.
		ViewGroup page = (ViewGroup) ((ViewGroup) pages.getCurrentView()).getChildAt(0);
		return ((TextView) ((ViewGroup) page.getChildAt(0)).getChildAt(0)).getText().toString();
	}

	static void flip() throws InterruptedException {
		// Thirty rounds of a 10 ms sleep and an idle let the flipper's page change play out in
		// real time.
		for (int i = 0; i < 30; i++) {
			Thread.sleep(10);
			AppHost.idle(20);
		}
	}

	@Test
	public void helpPagesTurnForwardAndBackAndTheHelpCloses() throws Exception {
		HomeScreen home = SettingsActivityTest.home();
		home.findViewById(R.id.home_button_help).performClick();
		HelpView help = (HelpView) AppHost.show(AppHost.nextStartedActivity(3000));
		ViewFlipper pages = (ViewFlipper) help.findViewById(R.id.contentview);
		Button previous = (Button) help.findViewById(R.id.next_button_left), next = (Button) help.findViewById(R.id.next_button_right);
		// Expects six pages, starting on the first with the previous button disabled.
		assertEquals(6, pages.getChildCount());
		assertEquals("Help", ((TextView) help.findViewById(R.id.phase_title)).getText().toString());
		String first = title(pages);
		assertFalse(previous.isEnabled());

		next.performClick();
		flip();
		assertEquals(1, pages.getDisplayedChild());
		assertTrue(previous.isEnabled());
		assertFalse(first.equals(title(pages)));

		previous.performClick();
		flip();
		assertEquals(0, pages.getDisplayedChild());
		assertEquals(first, title(pages));
		assertFalse(previous.isEnabled());

		help.findViewById(R.id.exitintro_button).performClick();
		assertTrue(help.isFinishing());
	}
}
