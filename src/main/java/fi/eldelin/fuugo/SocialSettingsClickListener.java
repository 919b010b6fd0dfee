/*
 * Handles a tap on the social settings entry of the channel-select dialog. It asks
 * SocialMediaHandler for active and inactive plugins. If both lists are null or empty, it closes
 * the dialog and shows the extrasTwitterNotAvailableError string in a long toast. Otherwise it
 * closes the dialog, stores the plugin found by id in SettingsActivity.currentPlugin and starts
 * SettingsActivity from the ExtrasView.
 */
package fi.eldelin.fuugo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.SocialMediaHandler;

import java.util.Vector;

final class SocialSettingsClickListener implements View.OnClickListener
{
	private ExtrasView extrasView;
	private Dialog channelSelectDialog;

	SocialSettingsClickListener(ExtrasView extrasView, Dialog channelSelectDialog)
	{
		this.extrasView = extrasView;
		this.channelSelectDialog = channelSelectDialog;
	}

	public final void onClick(View view)
	{
		Vector pluginsWithAccount = new Vector();
		Vector inactivePlugins = new Vector();
		pluginsWithAccount = fi.eldelin.fuugo.common.ce.SocialMediaHandler.getInstance().getActivePlugins();
		inactivePlugins = fi.eldelin.fuugo.common.ce.SocialMediaHandler.getInstance().getInactivePlugins();

		// A single plugin in either list is enough to open the settings.
		if ( (pluginsWithAccount == null || pluginsWithAccount.size() == 0) && (inactivePlugins == null || inactivePlugins.size() == 0))
		{
			channelSelectDialog.dismiss();
			Context context = App.getContext();
			String sampleText = context.getResources().getString(R.string.extrasTwitterNotAvailableError);
			Toast toast = Toast.makeText(App.getCurrentActivity(), sampleText, Toast.LENGTH_LONG);
			// Centres the toast and halves its default offsets.
			toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
			toast.show();
		}
		else
		{
			// The dialog is dismissed in both branches before anything else is shown.
			channelSelectDialog.dismiss();
			// Open the twitter plugin settings.
			SettingsActivity.currentPlugin = fi.eldelin.fuugo.common.ce.SocialMediaHandler.getInstance().findPluginById("fi.eldelin.twitterplugin"); 

			// currentPlugin is assigned above, before the activity is started, and the launch adds
			// the new-task flag.
			Intent intent = new Intent(this.extrasView, SettingsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.extrasView.startActivity(intent);
		}
	}
}
