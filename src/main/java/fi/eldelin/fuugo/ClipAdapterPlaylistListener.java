/*
 * Playlist listener that passes playlist updates on to a clip adapter through that adapter's
 * handler, holding the adapter only weakly; error notices are ignored.
 */
package fi.eldelin.fuugo;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.PlaylistListener;

import java.lang.ref.WeakReference;

final class ClipAdapterPlaylistListener extends PlaylistListener
{
    WeakReference adapterRef;
	
	ClipAdapterPlaylistListener(ClipAdapter p_adapter)
	{
		adapterRef = new WeakReference(p_adapter);
	}
	
    public final void notifyPlaylistError(Playlist p_playlist, String p_errorMessage, int p_errorCode)
    {
    }

    public final void notifyPlaylistUpdated(Playlist p_updatedPlaylist)
    {
    	ClipAdapter adapter = null;
    	try
    	{
    		adapter = (ClipAdapter)adapterRef.get();
    	}
    	catch(Exception e)
    	{
    	}
    	
    	// A cleared reference means the adapter is gone, so the update is dropped; otherwise the
    	// handling is posted to the adapter's handler.
    	if(adapter != null) adapter.handler.post(new ClipAdapterPlaylistRunnable(this, p_updatedPlaylist));
    }
}
