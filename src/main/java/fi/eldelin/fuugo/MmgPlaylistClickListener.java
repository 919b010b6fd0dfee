package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.widgets.card.CardHandler;

/**
 * Click listener for one playlist row in an MmgPlaylistView. When the row is hosted in an MmgView,
 * an active card only makes the click refresh the host. Otherwise it focuses the playlist, sets
 * display mode 2 and brings ExtrasView to the front.
 */
final class MmgPlaylistClickListener implements View.OnClickListener
{
	private MmgPlaylistView	view		= null;
	private Playlist		playlist	= null;

	MmgPlaylistClickListener(MmgPlaylistView mmgPlaylistView, Playlist playlist)
	{
		super();
		this.view = mmgPlaylistView;
		this.playlist = playlist;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(View v)
	{
		Context intentContext = view.getContext();
		if (intentContext instanceof MmgView)
		{
			// A card id of zero or more counts as active; the host is then cast to EsgMmgView and
			// refreshed.
			if (CardHandler.getInstance().getActiveCardId() >= 0)
			{
				((EsgMmgView) view.getContext()).refreshData();
			}
			else
			{
				// Clicks made while the playlists list is scrolling are ignored.
				if (!view.playlistsList.isScrolling())
				{
					App.setFocusedPlaylist(playlist);
					App.setDisplayMode(2);

					Activity currentActivity = (Activity) intentContext;
					Intent intent = new Intent(currentActivity, ExtrasView.class);
					// REORDER_TO_FRONT brings an existing ExtrasView forward instead of creating
					// another.
					intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					currentActivity.startActivityIfNeeded(intent, -1);
				}
			}
		}
	}
}
