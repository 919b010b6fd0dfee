/*
 * When run, calls notifyPlaylistUpdated on the given playlist, on whatever thread runs it.
 */
package fi.eldelin.fuugo;

import fi.eldelin.ce.Playlist;

final class ClipPlaylistUpdateRunnable implements Runnable {  
  private ClipView view;
  private Playlist playlist;
  ClipPlaylistUpdateRunnable ( ClipView clipView, Playlist p ) {
    view = clipView;
    playlist = p;
  }
  public final void run () {
    playlist.notifyPlaylistUpdated();
  }
} // End of ClipPlaylistUpdateRunnable
