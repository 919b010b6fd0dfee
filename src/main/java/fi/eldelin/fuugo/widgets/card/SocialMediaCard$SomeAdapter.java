/*
 * Feeds a GridView with one row per plugin from the Vector given to setPlugins. Each row shows the
 * plugin name, a small icon for two known plugin ids, and the user name from the current session
 * of the plugin's account. The selection is shared with SocialMediaAdapterItemClickListener, which
 * writes selectedIndex and selectedView, and getPlugin turns that index back into a plugin.
 * Binding a row also asks SocialMediaHandler for recommendations of the focused clip or program,
 * depending on the streaming mode.
 */
package fi.eldelin.fuugo.widgets.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fi.eldelin.ce.AccountManager;
import fi.eldelin.ce.AccountSession;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Plugin;
import fi.eldelin.ce.Program;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.ce.SocialMediaHandler;
import fi.eldelin.fuugo.common.ce.StreamingHandler;

import java.util.Vector;

// Social plugin list adapter.
public class SocialMediaCard$SomeAdapter extends BaseAdapter
{
	/**
	 * -1 means nothing is selected; getPlugin maps it to null.
	 */
	int selectedIndex = -1;
	/**
	 * The row view that carries the highlight; it is replaced on each row click.
	 */
	View selectedView = null;
	private String emptyText = "";
	/**
	 * Null until setPlugins is called. In that case getCount reports 0, so the grid asks for no
	 * rows.
	 */
	private Vector plugins;
	private SocialMediaCard card;

	public SocialMediaCard$SomeAdapter(SocialMediaCard card)
	{
		this.card = card;
		emptyText = App.getContext().getString(R.string.plugin_card_no_plugins);
	}

	public final int getSelectedIndex()
	{
		return this.selectedIndex;
	}
	
	public final Plugin getPlugin(int index)
	{
		if (index == -1)
		{
			return null;
		}

		// Any index other than -1 goes straight to Vector.get, so an index outside the list
		// throws.
		return (Plugin) plugins.get(index);
	}
	
	public final void setPlugins(Vector plugins)
	{
		this.plugins = plugins;
	}

	public int getCount()
	{
		if (plugins == null)
		{
			return 0;
		}

		String message = "getCount() = " + plugins.size();
		return plugins.size();
	}

	public Object getItem(int position)
	{
		// Returns the plugin name rather than the Plugin; getPlugin returns the object itself.
		return ((Plugin) plugins.get(position)).getName();
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		// (Re)use an existing view.
		View entryView = convertView;

		// A new view is created only when there is none to reuse.
		boolean createNewView = false;

		if (entryView == null)
		{
			createNewView = true;
		}

		if (createNewView)
		{
			entryView = card.inflater.inflate(R.layout.popup_social_plugin_adapter_entry, null);
		}

		ImageView icon = (ImageView) entryView.findViewById(R.id.popup_social_plugin_item_icon);
		TextView iconText = (TextView) entryView.findViewById(R.id.popup_social_plugin_item_text);

		Plugin thisPlugin = (Plugin) plugins.get(position);

		// A recycled view has its icon and user name cleared when the id matches neither
		// plugin or the user name is empty.
		if (thisPlugin.getId().equals("fi.eldelin.twitterplugin"))
		{
			icon.setImageResource(R.drawable.twitter_small);
		}
		else if (thisPlugin.getId().equals("fi.eldelin.facebookplugin"))
		{
			icon.setImageResource(R.drawable.facebook_small);
		}
		else
		{
			icon.setImageDrawable(null);
		}

		TextView useridText = (TextView) entryView.findViewById(R.id.popup_social_plugin_item_text2);
		// Stays empty when the plugin has no account manager or no current session.
		String userId = "";
		AccountManager accountManager = thisPlugin.getAccountManager();
		
		if (accountManager != null) 
		{
			AccountSession session = accountManager.getCurrentSession();
			if (session != null) 
			{
				userId = session.getUserName();
			}
		}
		
		if (!userId.equals("")) 
		{
			useridText.setText(userId);
		}
		else
		{
			// The empty text is written explicitly so that a recycled view does not keep the
			// previous row's user name.
			useridText.setText("");
		}

		// A new listener is attached on every bind, so a recycled view always reports the position
		// it now shows.
		entryView.setOnClickListener(new SocialMediaAdapterItemClickListener(this, position));

		// Reset background if this item was not selected.
		if (this.selectedIndex != position)
		{
			// A recycled view may still carry the highlight from another position, so every row
			// that is not selected is made transparent. The selected row keeps the color its view
			// already has.
			entryView.setBackgroundColor(0x000000FF);
		}

		Program currentProgram = BroadcastHandler.getInstance().getFocusedProgram();
		Clip currentClip = StreamingHandler.getInstance().getFocusedClip();
		Playlist currentPlaylist = StreamingHandler.getInstance().getFocusedPlaylist();

		// Streaming mode 2 with both a focused clip and a focused playlist requests clip
		// recommendations. Mode 1 with a focused program requests program recommendations.
		// Otherwise nothing is requested.
		if (App.getStreamingMode() == 2 && currentClip != null && currentPlaylist != null)
		{
			SocialMediaHandler.getInstance().getRecommendationsForClip(thisPlugin, currentClip);
		}
		else if (App.getStreamingMode() == 1 && currentProgram != null)
		{
			SocialMediaHandler.getInstance().getRecommendationsForProgram(thisPlugin, currentProgram);
		}

		entryView.setEnabled(true);

		// Concatenating with an empty string turns a null name into the text "null" instead of
		// failing.
		iconText.setText(thisPlugin.getName() + "");

		return entryView;
	}
}
