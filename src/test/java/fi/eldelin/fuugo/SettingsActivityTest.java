/*
 * Tests the settings screen as the home screen opens it: its categories and the engine options
 * behind them, the storing of changed values across an engine restart, the Twitter-only view with
 * its pin code, and the about screen. home() walks from the launcher to the home screen, and
 * settings() taps its settings button. tap(), type() and option() act on preference rows, edit
 * dialogs and the engine's option groups, and ScanActivityTest and RefusingServicesTest reuse
 * settings() and tap().
 */
package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Option;
import fi.eldelin.ce.VectorOption;
import fi.eldelin.ce.VectorOptionGroup;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.SocialMediaHandler;

/** Settings: options from the engine, stored through it; about; the Twitter pin code. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	/**
	 * Preference keys join an option's owner and its id with a slash; this prefix is the
	 * parental-control owner plus the shared start of its ids, so PARENTAL + "age.id" names the
	 * age option.
	 */
	static final String PARENTAL = "contentengine.option.parentalcontrol.description/contentengine.option.parentalcontrol.";

	/** From the launcher to the home screen on a device without network, the licence accepted as its phase accepts it. */
	static HomeScreen home() throws Exception {
		// Cleared so that screens from earlier tests are not taken for this start's.
		AppHost.SCREENS.clear();
		AppHost.network(false);
		AppHost.show(AppHost.launchIntent());
		// Waits up to 20 seconds for the splash to start the next screen.
		Intent next = AppHost.nextStartedActivity(20000);
		AppHost.awaitStarted();
		// The licence is accepted once start-up completes, so the screens that follow lead on to
		// the home screen.
		App.setEulaAccepted(true);
		Activity screen;
		// Each screen shown may start another; the loop follows them until one of them is the home
		// screen.
		while (!((screen = AppHost.show(next)) instanceof HomeScreen))
			next = AppHost.nextStartedActivity(20000);
		return (HomeScreen) screen;
	}

	/** The settings screen as the home screen's settings button opens it. */
	static SettingsActivity settings() throws Exception {
		home().findViewById(R.id.home_button_settings).performClick();
		return (SettingsActivity) AppHost.show(AppHost.nextStartedActivity(3000));
	}

	/** A tap on the preference's row in the settings list. */
	static void tap(PreferenceActivity settings, Preference preference) {
		// Idling first lets the list's adapter reflect the preferences before the row is looked
		// for.
		AppHost.idle(100);
		ListView list = settings.getListView();
		// Rows are matched by identity with the preference object, so a preference that is not in
		// the list gets no click.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i) == preference)
				list.performItemClick(null, i, i);
	}

	static void type(EditTextPreference field, String text) {
		// The text goes into the dialog's field and is confirmed with its positive button, as OK
		// would; the dialog must already be open, as tap() opens it.
		field.getEditText().setText(text);
		((AlertDialog) field.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle(100);
	}

	static Option option(String owner, String id) {
		// Searches every option group of the engine for the option whose owner and id both match;
		// null if none does.
		VectorOptionGroup groups = ContentEngine.getInstance().getOptions();
		for (int g = 0; g < groups.size(); g++) {
			VectorOption options = groups.get(g).getOptions();
			for (int i = 0; i < options.size(); i++)
				if (options.get(i).getOwnerId().equals(owner) && options.get(i).getId().equals(id))
					return options.get(i);
		}
		return null;
	}

	@Test
	public void optionsFromTheEngineAreStoredOnLeavingAndReadBackAfterARestart() throws Exception {
		SettingsActivity settings = settings();
		PreferenceScreen screen = settings.getPreferenceScreen();
		// The top level holds exactly these four categories, in this order.
		String[] categories = {"General", "Parental control", "TV receiver", "Twitter"};
		for (int i = 0; i < categories.length; i++)
			assertEquals(categories[i], screen.getPreference(i).getTitle());
		assertEquals(categories.length, screen.getPreferenceCount());
		assertEquals("About", screen.findPreference("settings.category.general.title/settings.general.about").getTitle());
		// The group's own id has no preference; only its enabled and age options do.
		assertNull(screen.findPreference(PARENTAL + "id"));
		CheckBoxPreference enabled = (CheckBoxPreference) screen.findPreference(PARENTAL + "enabled.id");
		EditTextPreference age = (EditTextPreference) screen.findPreference(PARENTAL + "age.id");
		assertFalse(enabled.isChecked());
		assertEquals("12", age.getText());

		// The tap on the check box toggles it; the tap on the age row opens the edit dialog that
		// type() fills.
		tap(settings, enabled);
		tap(settings, age);
		type(age, "16");
		assertTrue(enabled.isChecked());
		assertEquals("16", age.getText());
		// The values are stored on leaving the screen, so this comes before the restart.
		settings.onBackPressed();
		AppHost.back();

		// a restart: the engine closes as at the app's exit and, started again, reads the options back
		ContentEngine.getInstance().close();
		// Options are loaded again before their values, group by group, as at a start.
		ContentEngine.getInstance().loadPluginOptions();
		VectorOptionGroup groups = ContentEngine.getInstance().getOptions();
		for (int g = 0; g < groups.size(); g++)
			ContentEngine.getInstance().loadOptionValues(groups.get(g));
		String owner = "contentengine.option.parentalcontrol.description";
		assertTrue(option(owner, "contentengine.option.parentalcontrol.enabled.id").getBooleanValue());
		assertEquals("16", option(owner, "contentengine.option.parentalcontrol.age.id").getStringValue());
	}

	@Test
	public void twitterSettingsShowOnlyTheTwitterOptionsAndRefuseThePinCode() throws Exception {
		// as the social settings buttons open it
		home();
		// currentPlugin limits the screen to that plugin's options; it is set before the screen
		// opens and is cleared on leaving, as the last check shows.
		SettingsActivity.currentPlugin = SocialMediaHandler.getInstance().findPluginById("fi.eldelin.twitterplugin");
		SettingsActivity settings = (SettingsActivity) AppHost.show(new Intent(AppHost.app(), SettingsActivity.class));
		PreferenceScreen screen = settings.getPreferenceScreen();
		assertEquals(1, screen.getPreferenceCount());
		assertEquals("Twitter", screen.getPreference(0).getTitle());

		EditTextPreference pin = (EditTextPreference) screen.findPreference("settings.category.twitter.title/settings.twitter.pincode");
		tap(settings, pin);
		type(pin, "4711");
		// The field empties itself after confirming, while the engine's option keeps the pin.
		assertEquals("", pin.getText());
		assertEquals("4711", option("settings.category.twitter.title", "settings.twitter.pincode").getStringValue());
		settings.onBackPressed();
		AppHost.back();
		assertNull(SettingsActivity.currentPlugin);
	}

	@Test
	public void aboutShowsTheNameAndTheEngineVersion() throws Exception {
		SettingsActivity settings = settings();
		tap(settings, settings.getPreferenceScreen().findPreference("settings.category.general.title/settings.general.about"));
		Activity about = AppHost.show(AppHost.nextStartedActivity(3000));
		assertEquals(AboutActivity.class, about.getClass());
		String text = ((TextView) about.findViewById(R.id.tvAbout)).getText().toString();
		// The text starts with the name and version line and ends with the app's about message.
		assertTrue(text, text.startsWith("Fuugo 2.4.1\n"));
		assertTrue(text, text.endsWith(about.getString(R.string.messages_about1)));
	}
}
