/*
 * A preference click that opens the infrastructure setup through SettingsActivity.openInfra;
 * returning true reports the click as handled.
 */
package fi.eldelin.fuugo;

import android.preference.Preference;

final class SettingsSecondItemClickListener implements Preference.OnPreferenceClickListener {
	private SettingsActivity activity;

	SettingsSecondItemClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		SettingsActivity.openInfra(activity);
		return true;
	}
}
