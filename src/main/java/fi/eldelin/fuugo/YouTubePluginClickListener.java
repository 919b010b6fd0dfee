/*
 * Looks up the streaming plugin with the fixed id and hands it, with the settings activity, to
 * SettingsActivity.login; the click is always reported as handled.
 */
package fi.eldelin.fuugo;

import android.preference.Preference;

import fi.eldelin.ce.Plugin;
import fi.eldelin.fuugo.common.ce.StreamingHandler;

final class YouTubePluginClickListener implements Preference.OnPreferenceClickListener {
	private SettingsActivity activity;
	
	YouTubePluginClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference pref) {
		Plugin plugin = StreamingHandler.getInstance().findPluginById("StreamingPluginYT");
		SettingsActivity.login(activity, plugin);
		return true;
	}
}// class
