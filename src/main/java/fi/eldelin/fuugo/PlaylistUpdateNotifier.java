package fi.eldelin.fuugo;

import fi.eldelin.ce.Playlist;

/**
 * Runnable that, when run, tells its playlist to notify that it was updated.
 */
final class PlaylistUpdateNotifier implements Runnable
{
	private HomeScreen	screen	= null;
	private Playlist playlist = null;

	PlaylistUpdateNotifier(HomeScreen screen, Playlist playlist)
	{
		this.screen = screen;
		this.playlist = playlist;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public final void run()
	{
		playlist.notifyPlaylistUpdated();
	}
}
