/*
 * Looks up the social-media plugin with the fixed id and hands it, with the settings activity, to
 * SettingsActivity.login; the click is always reported as handled.
 */
package fi.eldelin.fuugo;

import android.preference.Preference;

import fi.eldelin.ce.Plugin;
import fi.eldelin.fuugo.common.ce.SocialMediaHandler;

final class TwitterPluginClickListener implements Preference.OnPreferenceClickListener {
	private SettingsActivity activity;
	
	TwitterPluginClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference pref) {
		Plugin plugin = SocialMediaHandler.getInstance().findPluginById("fi.eldelin.twitterplugin");
		SettingsActivity.login(activity, plugin);
		return true;
	}
}// class
