/*
 * Handles the social card's recommend button using the plugin selected in the card's adapter. With
 * no selection, a login error toast is shown. A plugin without an account manager gets a toast of
 * its own. A missing session, or one with an empty user id, opens SettingsActivity for that
 * plugin. With a session, the focused clip or program, chosen by streaming mode, is recommended
 * through SocialMediaHandler; success queues a PendingContent on the card and sends action 22,
 * failure sends action 24.
 */
package fi.eldelin.fuugo.widgets.card;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import fi.eldelin.ce.AccountSession;
import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Program;
import fi.eldelin.ce.SocialMediaPlugin;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.SettingsActivity;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.ce.SocialMediaHandler;
import fi.eldelin.fuugo.common.ce.StreamingHandler;

final class SocialMediaPluginClickListener implements View.OnClickListener
{
	private SocialMediaCard card;

	SocialMediaPluginClickListener(SocialMediaCard card)
	{
		this.card = card;
	}

	public final void onClick(View arg0)
	{
		String message = "onClick() - index: " + this.card.adapter.getSelectedIndex();

		SocialMediaPlugin plugin = (SocialMediaPlugin) this.card.adapter.getPlugin(this.card.adapter.getSelectedIndex());
		
		// Only the first click with a plugin selected creates the card's status listener, and it
		// is registered with that plugin alone.
		if(plugin != null && card.pluginListener == null)
		{
			card.pluginListener = new SocialMediaStatusListener(card);
			plugin.addSocialMediaPluginListener(card.pluginListener);
		}
		
		// Check that a plugin is selected.
		if (this.card.adapter.getSelectedIndex() == -1 || plugin == null)
		{
			// Get "not logged in" string from resources.
			String notLoggedIn = App.getContext().getResources().getString(R.string.popup_social_plugin_error_login);
			Toast toastMessage = Toast.makeText(App.getCurrentActivity(), notLoggedIn, Toast.LENGTH_LONG);
			// The toast is centered, keeping half of its default offsets.
			toastMessage.setGravity(Gravity.CENTER, toastMessage.getXOffset() / 2, toastMessage.getYOffset() / 2);
			toastMessage.show();	
		}
		else
		{
			if(plugin.getAccountManager() != null)
			{
				AccountSession session = plugin.getAccountManager().getCurrentSession();
				
				if(session == null || session.getUserId().equals(""))
				{
					Activity currentActivity = App.getCurrentActivity();
					if (currentActivity != null)
					{
						// The plugin reaches SettingsActivity through a static field, so the field
						// must be set before the activity starts.
						SettingsActivity.currentPlugin = plugin;
						Intent actionScreen = new Intent(currentActivity, SettingsActivity.class);
						actionScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						currentActivity.startActivity(actionScreen);
					}
				}
				else
				{
					// User is logged in
					Program currentProgram = BroadcastHandler.getInstance().getFocusedProgram();
					Clip currentClip = StreamingHandler.getInstance().getFocusedClip();
					Playlist currentPlaylist = StreamingHandler.getInstance().getFocusedPlaylist();

					// Recommend the focused media item with this plugin.
					AvContent recommendable = null;
					// Stays false when neither mode matches, for example mode 2 with no focused
					// playlist. That case sends action 24 and queues nothing.
					boolean isRecommended = false;
					
					if (App.getStreamingMode() == 2 && currentClip != null && currentPlaylist != null)
					{
						recommendable = currentClip;
						isRecommended = SocialMediaHandler.getInstance().recommendClip(plugin, currentClip);
					}
					else if (App.getStreamingMode() == 1 && currentProgram != null)
					{
						recommendable = currentProgram;
						isRecommended = SocialMediaHandler.getInstance().recommendProgram(plugin, currentProgram);
					}

					if (isRecommended)
					{
						// The plugin id is stored together with the recommended item in the card's
						// pendingItems vector.
						this.card.pendingItems.add(new PendingContent(plugin.getId(), recommendable));
						CardHandler.getInstance().performAction(22, null);
					}
					else
					{
						CardHandler.getInstance().performAction(24, null);
					}
				}
			}
			else
			{
				String err = App.getContext().getResources().getString(R.string.notify_plugin_no_account_manager);
				Toast toast = Toast.makeText(App.getCurrentActivity(), err, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
				toast.show();
			}
		}
	}
}
