/*
 * Flips the boolean value of the option matched to the clicked preference; with no match nothing
 * changes, and the click is reported as handled either way.
 */
package fi.eldelin.fuugo;

import android.preference.Preference;

import fi.eldelin.ce.Option;

final class OptionToggleClickListener implements Preference.OnPreferenceClickListener {
	private SettingsActivity activity;
	
	OptionToggleClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		Option option = SettingsActivity.findOption(preference);
		if (option != null) {
			option.setValue(!option.getBooleanValue());
		}
		return true;
	}
}// class
