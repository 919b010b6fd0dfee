/*
 * Refresh action for MmgView. It shows a toast, releases the clips of every playlist and reloads
 * the playlist adapter. It then re-shows the clip layouts of the visible rows whose playlist has
 * the tag provider.youtube.
 */
package fi.eldelin.fuugo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.common.App;

final class MmgRefreshClickListener implements View.OnClickListener
{
	private MmgView	view	= null;

	MmgRefreshClickListener(MmgView mmgView)
	{
		super();
		this.view = mmgView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(View v)
	{
		String shemp = App.getContext().getResources().getString(R.string.refresh_message);
		Toast.makeText(view.getApplicationContext(), shemp, Toast.LENGTH_LONG).show();
		
		// The adapter may be null; clips are released either way.
		MmgPlaylistAdapter mmgAdapter = (MmgPlaylistAdapter) view.avContentList.getAdapter();
		
		// Release clips for every playlist
		for (int i = 0; i < view.playlists.size(); i++)
				{
			((Playlist) view.playlists.get( i )).releaseClips();
		}
		
		if (mmgAdapter != null)
		{
			// Order: clear and reload, hand over the playlists, then recompute item heights.
			mmgAdapter.clearAndReload();
			mmgAdapter.setPlaylists(view.playlists);
			mmgAdapter.updateItemHeights();
		}

		// Child view x is paired with the playlist at the first visible position plus x.
		for (int x = 0; x < view.avContentList.getChildCount(); x++)
				{
  		Playlist pl = (Playlist) view.playlists.get( view.avContentList.getFirstVisiblePosition() + x );  
  		if ( pl.hasTag( "provider.youtube" ))
  		{
  			MmgPlaylistView plV = (MmgPlaylistView) view.avContentList.getChildAt( x );
  			LinearLayout vl = plV.getClipsLayout();
  			// An already visible layout goes to INVISIBLE and back to VISIBLE; a hidden one is
  			// simply made visible.
  			if ( vl.getVisibility() == View.VISIBLE ) vl.setVisibility( View.INVISIBLE ) ;
  			vl.setVisibility( View.VISIBLE );
  		}
  	}
	}
}
