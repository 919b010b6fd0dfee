/*
 * Listens to playlist events for one provider view in the search preview and forwards them to that
 * view's handler as SViewPlaylistErrorRunnable or SViewPlaylistUpdatedRunnable. The view is held
 * through a WeakReference, so the listener does not keep it alive, and events are ignored once it
 * is collected. An event is forwarded only when its playlist has the same object id as the
 * playlist SearchPreview currently holds at the view's providerIndex. The runnable receives that
 * current playlist.
 */
package fi.eldelin.fuugo;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.PlaylistListener;

import java.lang.ref.WeakReference;

final class SViewPlaylistListener extends PlaylistListener {
  WeakReference viewRef;
  public SViewPlaylistListener ( SViewProviderView holder ) {
    holder.getContext();
    Playlist p = SearchPreview.playlistAt ( holder.providerIndex );
    viewRef = new WeakReference ( holder );
    String logMsg =   "Created SViewProviderPlaylistListener for playlist index "
                    + holder.providerIndex + " --> " + ( p != null ? p.getTitle() : null );
  }
  public final void notifyPlaylistError ( Playlist p
                                        , String url
                                        , int reason ) {
    SViewProviderView holder = null;
    try {
      holder = (SViewProviderView) viewRef.get();
    }
    catch ( Exception e ) { /* Do nothing */ }
    if ( holder != null ) {
      holder.getContext();
      Playlist p2 = SearchPreview.playlistAt ( holder.providerIndex );
      // Both playlists must be non-null, and differing ids drop the event.
      if ( p2 != null && p != null )
        if ( p.getObjectId() == p2.getObjectId() )
          holder.handler.post ( new SViewPlaylistErrorRunnable ( this, p2 ) );
    }
  }
  public final void notifyPlaylistUpdated ( Playlist p ) {
    SViewProviderView holder = null;
    try {
      holder = (SViewProviderView) viewRef.get();
    }
    catch ( Exception e ) { /* Do nothing */ }
    if ( holder != null ) {
      holder.getContext();
      Playlist p2 = SearchPreview.playlistAt ( holder.providerIndex );      
      if ( p2 != null && p != null )      
        if ( p.getObjectId() == p2.getObjectId()  )
          holder.handler.post ( new SViewPlaylistUpdatedRunnable ( this, p2 ) );
    }
  }
} // End of SViewPlaylistListener
