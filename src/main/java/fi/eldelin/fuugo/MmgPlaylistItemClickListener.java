/*
 * Turns a clicked clip in an MmgPlaylistView's clip list, together with the playlist that row
 * shows, into the focused clip and playlist in App, then brings ExtrasView to the front. With an
 * active card it only refreshes the host view; a scroll in progress or a missing playlist or clip
 * makes the click do nothing.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.widgets.card.CardHandler;

/** Listener class for item clicks in an MmgPlaylistView shown in the MmgView
 * 
 * @see MmgPlaylistView
 * @see MmgView
 * 
 */
final class MmgPlaylistItemClickListener implements AdapterView.OnItemClickListener
{
	/**
	 * Row whose clip list, playlists list and index are used to resolve each click.
	 */
	private MmgPlaylistView	view	= null;

	MmgPlaylistItemClickListener(MmgPlaylistView mmgPlaylistView)
	{
		super();
		this.view = mmgPlaylistView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.
	 * AdapterView, android.view.View, int, long)
	 */
	public final void onItemClick(AdapterView parent, View v, int position, long id)
	{
		// Handles clicking any of the items in expanded MMG playlist list view:
		// launches ExtrasView
		Context intentContext = view.getContext();
		if (intentContext instanceof MmgView)
		{
			// A card id of zero or more counts as active, and the host is then cast to EsgMmgView
			// and refreshed.
			if (CardHandler.getInstance().getActiveCardId() >= 0)
			{
				((EsgMmgView) view.getContext()).refreshData();
			}
			else
			{
				if (!view.playlistsList.isScrolling())
				{
					// The playlist is looked up through the host MmgView by the row's index.
					Playlist selectedItem = ((MmgView) view.getContext()).getPlaylist(view.index);
					if (selectedItem != null)
					{
						int adjustedPosition = position;
						boolean hasHeader = ((ClipAdapter) view.clipList.getAdapter()).getHeaderView() != null;
						// With a header at position 0, list positions run one ahead of the
						// adapter's content: position 4 reads clip 3.
						if (hasHeader) adjustedPosition--;
						Clip selectedAvContent = (Clip) ((ClipAdapter) view.clipList.getAdapter()).getAvContent2(adjustedPosition);
						// A null clip skips the launch.
						if (selectedAvContent != null)
						{

							// Display mode, playlist and clip are all set before the activity
							// starts.
							App.setDisplayMode(2);
							App.setFocusedPlaylist(selectedItem);
							App.setFocusedClip(selectedAvContent);

							Activity currentActivity = (Activity) intentContext;
							Intent intent = new Intent(currentActivity, ExtrasView.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
							currentActivity.startActivityIfNeeded(intent, -1);
						}
					}
				}
			}
		}
	}
}
