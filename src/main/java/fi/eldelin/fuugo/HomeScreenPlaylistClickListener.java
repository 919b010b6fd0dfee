package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.StreamingHandler;

/**
 * Item click listener for HomeScreen's searches list. It sets display and streaming mode 2,
 * focuses the clicked playlist on the StreamingHandler with no focused clip, and opens ExtrasView.
 * Once the modes are set, it ignores the click unless the current activity is a HomeScreen.
 */
final class HomeScreenPlaylistClickListener implements AdapterView.OnItemClickListener
{
	private HomeScreen	screen	= null;

	HomeScreenPlaylistClickListener(HomeScreen screen)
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
		// The modes are set before the activity check, so they change even when the click is then
		// ignored.
		App.setDisplayMode(2);
		App.setStreamingMode(2);

		Activity currentActivity = App.getCurrentActivity();
		if (currentActivity != null)
		{
			if (!(currentActivity instanceof HomeScreen)) { return; }

			int startAt = 0;
			// A header view takes list position 0, so the adapter index is one less: position 3
			// reads item 2.
			if (screen.searchesAdapter.getHeaderView() != null) startAt++;

			String cap = "playlist = " + screen.searchesAdapter.getAvContent2(index - startAt).getName();
			
			StreamingHandler.getInstance().setFocusedPlaylist(((Playlist) screen.searchesAdapter.getAvContent2(index - startAt)));
			StreamingHandler.getInstance().clearFocusedClip();

			if (currentActivity != null)
			{
				Intent intent = new Intent(currentActivity, ExtrasView.class);
				// CLEAR_TOP reuses an existing ExtrasView by finishing the activities above it; -1
				// requests no result.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				currentActivity.startActivityIfNeeded(intent, -1);
			}
		}
	}
}
