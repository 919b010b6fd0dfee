/*
 * A preference click that opens the about screen through SettingsActivity.openAbout; returning
 * true reports the click as handled.
 */
package fi.eldelin.fuugo;

import android.preference.Preference;

final class SettingsThirdItemClickListener implements Preference.OnPreferenceClickListener {
	private SettingsActivity activity;

	SettingsThirdItemClickListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		SettingsActivity.openAbout();
		return true;
	}
}
