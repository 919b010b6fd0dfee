/*
 * Calls the playlist's notifyPlaylistUpdated when run, so posting it to a handler makes that call
 * on the handler's thread.
 */
package fi.eldelin.fuugo;

import fi.eldelin.ce.Playlist;

final class CViewPlaylistRefreshRunnable implements Runnable {
  private CViewAvContentView view;
  private Playlist playlist;
  CViewPlaylistRefreshRunnable ( CViewAvContentView clipView, Playlist p ) {
    view = clipView;
    playlist = p;
  }
  public final void run () {
    playlist.notifyPlaylistUpdated();
  }
} // End of CViewPlaylistRefreshRunnable
