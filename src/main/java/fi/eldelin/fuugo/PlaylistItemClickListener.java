/*
 * Item click listener for the home screen's favorites list. It sets display and streaming mode 2,
 * makes the clicked playlist the focused one, clears the focused clip and opens the extras view.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.StreamingHandler;

/**
 * Used to handle clicking favorites.
 */
final class PlaylistItemClickListener implements AdapterView.OnItemClickListener
{
    private HomeScreen screen;
    
	PlaylistItemClickListener(HomeScreen p_mainActivity)
	{
	    this.screen = p_mainActivity;
	}
	
	public final void onItemClick(AdapterView p_arg0, View p_selectedView, int p_position, long p_id)
	{
	    // Both modes are set before the activity check, so they change even when the current
	    // activity is not the home screen.
	    App.setDisplayMode(2);
        App.setStreamingMode(2);
        
        Activity parent = App.getCurrentActivity();
        
            if(parent != null && parent instanceof HomeScreen)
            {
                // offset the position by one when the adapter has a leading item
                int trueIndex = p_position - (screen.favoritesAdapter.getHeaderView() != null ? 1 : 0);
                String txt2 = "playlist = " + screen.favoritesAdapter.getAvContent2(trueIndex).getName();
                // The item at trueIndex must be a Playlist for this cast; with a header, clicked
                // position 3 reads index 2.
                StreamingHandler.getInstance().setFocusedPlaylist((Playlist)screen.favoritesAdapter.getAvContent2(trueIndex));
                StreamingHandler.getInstance().clearFocusedClip();
                
                if(parent != null)
                {
                    Intent i = new Intent(parent, ExtrasView.class);
                    // Clear-top returns to an existing extras view and drops the activities above
                    // it.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    parent.startActivityIfNeeded(i, -1);
                }
            }
        
	}
}
