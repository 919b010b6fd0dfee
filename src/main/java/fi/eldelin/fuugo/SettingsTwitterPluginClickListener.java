/*
 * A preference click that looks up the plugin with id fi.eldelin.twitterplugin in the social media
 * handler and logs it out through SettingsActivity. Returning true reports the click as handled.
 */
package fi.eldelin.fuugo;

import android.preference.Preference;

import fi.eldelin.ce.Plugin;
import fi.eldelin.fuugo.common.ce.SocialMediaHandler;

final class SettingsTwitterPluginClickListener implements Preference.OnPreferenceClickListener {
	private SettingsActivity activity;

	SettingsTwitterPluginClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		final Plugin p = SocialMediaHandler.getInstance().findPluginById("fi.eldelin.twitterplugin");
		SettingsActivity.logout(activity, p);
		return true;
	}
}
