/*
 * Writes a changed preference value into the option that matches the preference. It returns true
 * to let the preference store the value. The exception is the pincode option of the owner whose id
 * equals the twitter title key: that value is set on the option but refused for the preference.
 */
package fi.eldelin.fuugo;

import android.preference.Preference;

import fi.eldelin.ce.Option;
import fi.eldelin.fuugo.common.AppProperties;

final class SettingsOptionChangeListener implements Preference.OnPreferenceChangeListener {
	private SettingsActivity activity;

	SettingsOptionChangeListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		boolean result = true;
		final Option o = SettingsActivity.findOption(preference);
		if(o != null) {
			String s = (String) newValue;
			o.setValue(s);
			if(o.getOwnerId().equals(AppProperties.getInstance().getTwitterTitleKey())) {
				if(o.getId().equals(AppProperties.getInstance().getPincodeKey())) {
					result = false;
				}
			}
		}
		
		return result;
	}
}
