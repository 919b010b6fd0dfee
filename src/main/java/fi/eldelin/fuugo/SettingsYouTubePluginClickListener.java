/*
 * A preference click that looks up the plugin with id StreamingPluginYT in the streaming handler
 * and logs it out through SettingsActivity. Returning true reports the click as handled.
 */
package fi.eldelin.fuugo;

import android.preference.Preference;

import fi.eldelin.ce.Plugin;
import fi.eldelin.fuugo.common.ce.StreamingHandler;

final class SettingsYouTubePluginClickListener implements Preference.OnPreferenceClickListener {
	private SettingsActivity activity;

	SettingsYouTubePluginClickListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		final Plugin p = StreamingHandler.getInstance().findPluginById("StreamingPluginYT");
		SettingsActivity.logout(activity, p);
		return true;
	}
}
