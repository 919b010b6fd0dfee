/*
 * A Runnable that handles one playlist update for a WeakPlaylistListener. It releases the
 * playlist's clips when hasNew is true. It then raises the listener's count if the playlist's
 * object id matches one of the listener's items, and CePlaylistControl.isPaused reads and resets
 * that count.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.Playlist;

import java.util.Iterator;

final class PlaylistMatchTask implements Runnable 
{
	private WeakPlaylistListener updater;
	private Playlist playlist;
	PlaylistMatchTask(WeakPlaylistListener updater, Playlist playlist) 
	{
		super();
		this.updater= updater;
		this.playlist= playlist;
	}
	
	
	public final void run() 
	{
			if(playlist.hasNew())
			{
				String message= "playlist.hasNew() == true for playlist  " + playlist.getName();
				
				playlist.releaseClips();
			}
			else
			{
				String message= "playlist.hasNew() == false for playlist " + playlist.getName();
			}
			// count the update only when the playlist is one of the monitored ones
			if (updater.items != null && updater.items.size() > 0)
			{
				int objectId= playlist.getObjectId();
				for (Iterator it= updater.items.iterator() ; it.hasNext() ; )
				{
					if (((Playlist)it.next()).getObjectId() == objectId)
					{
						updater.count++;
						// Returning at the first match means a playlist whose id appears twice in
						// the items still adds only one to the count.
						return;
					}
				}
			}
	}
	
}
