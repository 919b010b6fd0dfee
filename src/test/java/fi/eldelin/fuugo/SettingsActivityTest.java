package fi.eldelin.fuugo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import fi.eldelin.ce.ContentEngine;
import fi.eldelin.ce.Option;
import fi.eldelin.ce.VectorOption;
import fi.eldelin.ce.VectorOptionGroup;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.SocialMediaHandler;

/** Settings (issue 11): options from the engine, stored through it; about; the Twitter pin code. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	static final String PARENTAL = "contentengine.option.parentalcontrol.description/contentengine.option.parentalcontrol.";
	static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();

	/** Opens the screen that the intent names; Android pauses and stops the one below meanwhile (AppHost.open leaves it resumed). */
	static Activity open(Intent intent) throws Exception {
		ActivityController<? extends Activity> below = SCREENS.isEmpty() ? null : SCREENS.get(SCREENS.size() - 1);
		if (below != null)
			below.pause();
		ActivityController<? extends Activity> screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		if (below != null)
			below.stop();
		SCREENS.add(screen);
		return screen.get();
	}

	/** The top screen has finished: Android pauses it, brings the one below back, then stops and destroys it. */
	static void back() {
		ActivityController<? extends Activity> top = SCREENS.remove(SCREENS.size() - 1);
		top.pause();
		if (!SCREENS.isEmpty())
			SCREENS.get(SCREENS.size() - 1).restart().resume();
		top.stop().destroy();
	}

	/** From the launcher to the home screen on a device without network, the licence accepted as its phase accepts it. */
	static HomeScreen home() throws Exception {
		SCREENS.clear();
		shadowOf((ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		open(AppHost.launchIntent());
		Intent next = AppHost.nextStartedActivity(20000);
		AppHost.awaitStarted();
		App.setEulaAccepted(true);
		Activity screen;
		while (!((screen = open(next)) instanceof HomeScreen))
			next = AppHost.nextStartedActivity(20000);
		return (HomeScreen) screen;
	}

	/** The settings screen as the home screen's settings button opens it. */
	static SettingsActivity settings() throws Exception {
		home().findViewById(R.id.home_button_settings).performClick();
		return (SettingsActivity) open(AppHost.nextStartedActivity(3000));
	}

	/** A tap on the preference's row in the settings list. */
	static void tap(PreferenceActivity settings, Preference preference) {
		AppHost.idle(100);
		ListView list = settings.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i) == preference)
				list.performItemClick(null, i, i);
	}

	static void type(EditTextPreference field, String text) {
		field.getEditText().setText(text);
		((AlertDialog) field.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle(100);
	}

	static Option option(String owner, String id) {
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
		String[] categories = {"General", "Parental control", "TV receiver", "Twitter"};
		for (int i = 0; i < categories.length; i++)
			assertEquals(categories[i], screen.getPreference(i).getTitle());
		assertEquals(categories.length, screen.getPreferenceCount());
		assertEquals("About", screen.findPreference("settings.category.general.title/settings.general.about").getTitle());
		assertNull(screen.findPreference(PARENTAL + "id"));
		CheckBoxPreference enabled = (CheckBoxPreference) screen.findPreference(PARENTAL + "enabled.id");
		EditTextPreference age = (EditTextPreference) screen.findPreference(PARENTAL + "age.id");
		assertFalse(enabled.isChecked());
		assertEquals("12", age.getText());

		tap(settings, enabled);
		tap(settings, age);
		type(age, "16");
		assertTrue(enabled.isChecked());
		assertEquals("16", age.getText());
		settings.onBackPressed();
		back();

		// a restart: the engine closes as at the app's exit and, started again, reads the options back
		ContentEngine.getInstance().close();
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
		SettingsActivity.currentPlugin = SocialMediaHandler.getInstance().findPluginById("fi.eldelin.twitterplugin");
		SettingsActivity settings = (SettingsActivity) open(new Intent(AppHost.app(), SettingsActivity.class));
		PreferenceScreen screen = settings.getPreferenceScreen();
		assertEquals(1, screen.getPreferenceCount());
		assertEquals("Twitter", screen.getPreference(0).getTitle());

		EditTextPreference pin = (EditTextPreference) screen.findPreference("settings.category.twitter.title/settings.twitter.pincode");
		tap(settings, pin);
		type(pin, "4711");
		assertEquals("", pin.getText());
		assertEquals("4711", option("settings.category.twitter.title", "settings.twitter.pincode").getStringValue());
		settings.onBackPressed();
		back();
		assertNull(SettingsActivity.currentPlugin);
	}

	@Test
	public void aboutShowsTheNameAndTheEngineVersion() throws Exception {
		SettingsActivity settings = settings();
		tap(settings, settings.getPreferenceScreen().findPreference("settings.category.general.title/settings.general.about"));
		Activity about = open(AppHost.nextStartedActivity(3000));
		assertEquals(AboutActivity.class, about.getClass());
		String text = ((TextView) about.findViewById(R.id.tvAbout)).getText().toString();
		assertTrue(text, text.startsWith("Fuugo 2.4.1\n"));
		assertTrue(text, text.endsWith(about.getString(R.string.messages_about1)));
	}
}
