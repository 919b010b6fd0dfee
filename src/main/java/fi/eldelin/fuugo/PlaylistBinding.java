/*
 * Holder tying one playlist and its listener to one content adapter; the playlist and listener
 * fields are public for direct access.
 */
package fi.eldelin.fuugo;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.PlaylistListener;

final class PlaylistBinding
{
  public PlaylistListener listener;
  public Playlist playlist;
  private CViewAvContentAdapter adapter;

  public PlaylistBinding(CViewAvContentAdapter adapter, Playlist playlist, PlaylistListener listener)
  {
    this.adapter = adapter;
    this.playlist = playlist;
    this.listener = listener;
  }
}
