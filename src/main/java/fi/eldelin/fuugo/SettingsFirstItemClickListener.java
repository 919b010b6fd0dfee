/*
 * A preference click that opens the scan screen through SettingsActivity.openScan; returning true
 * reports the click as handled.
 */
package fi.eldelin.fuugo;

import android.preference.Preference;

final class SettingsFirstItemClickListener implements Preference.OnPreferenceClickListener {
	private SettingsActivity activity;

	SettingsFirstItemClickListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		SettingsActivity.openScan(activity);
		return true;
	}
}
