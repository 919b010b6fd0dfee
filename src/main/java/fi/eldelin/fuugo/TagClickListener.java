package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Tag;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.StreamingHandler;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Item click listener for HomeScreen's services list. It looks up the clicked tag and collects the
 * object ids of the non-custom playlists that carry it. It caches them in App and opens MmgView
 * with the tag's name as the header.
 */
final class TagClickListener implements AdapterView.OnItemClickListener
{
	private HomeScreen	screen	= null;

	TagClickListener(HomeScreen screen)
	{
		super();
		this.screen = screen;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView
	 * , android.view.View, int, long)
	 */
	public final void onItemClick(AdapterView arg0, View arg1, int index, long arg3)
	{
		Activity currentActivity = App.getCurrentActivity();
		if (currentActivity != null)
		{
			if (!(currentActivity instanceof HomeScreen)) { return; }

			// Display mode 2 is set before the tag lookup, so it changes even when nothing is
			// opened.
			App.setDisplayMode(2);
			Intent intent = new Intent(currentActivity, MmgView.class);
			ArrayList<Integer> list = new ArrayList<Integer>();

			Tag tag = screen.servicesAdapter.getTag2(index);

			if (tag != null)
			{
				Vector<Playlist> taggedPlaylists = StreamingHandler.getInstance().getPlaylistsWithTag(tag);
				// A tag with no playlists opens nothing; a tag whose playlists are all custom
				// still opens MmgView, with an empty cached list.
				if (taggedPlaylists.size() == 0) return;
				
				for (int i = 0; i < taggedPlaylists.size(); i++)
				{
					if (!taggedPlaylists.get(i).isCustom()) list.add(Integer.valueOf(taggedPlaylists.get(i).getObjectId()));
				}

				intent.putExtra("header", tag.getName());
				// The ids travel through App.setCachedList; only the header name goes in the
				// intent.
				App.setCachedList(list);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				currentActivity.startActivityIfNeeded(intent, -1);
			}
		}
	}
}
