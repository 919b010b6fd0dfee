/*
 * Runs on the provider view's handler after SViewPlaylistListener reports an update, and refills
 * the result list from the playlist. It acts only while the view is reachable, its providerIndex
 * is not -1, and a SearchPreview is the current activity.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.view.View;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.VectorClip;
import fi.eldelin.fuugo.common.App;

import java.util.Vector;

final class SViewPlaylistUpdatedRunnable implements Runnable {
  private SViewPlaylistListener listener;
  private Playlist p;
  SViewPlaylistUpdatedRunnable (   SViewPlaylistListener parent
                                , Playlist p ) {
    listener = parent;
    this.p = p;
  }
  public final void run() {
    SViewProviderView holder = null;  
    try {
      // A cleared reference, or an exception while reading it, leaves holder null, so nothing
      // happens.
      holder = (SViewProviderView) listener.viewRef.get();
    }
    catch ( Exception e ) { /* Do nothing */ }    
    if ( holder != null ) {
      Activity currentActivity = App.getCurrentActivity();      
      if (   currentActivity != null 
          && holder.providerIndex != -1
          && currentActivity instanceof SearchPreview ) {      
        String logMsg =   "notifyPlaylistUpdated for playlist index "
                        + holder.providerIndex + " --> " + p.getName();
        // Release cached clips when the playlist has new ones
        if ( p.hasNew() ) {
          String logMsg2 = "playlist.hasNew() == true for playlist  " + p.getName();
          // This happens before the getClips2 call below, so that read comes after the release.
          p.releaseClips();
        }
        else {
          String logMsg2 = "playlist.hasNew() == false for playlist " + p.getName();
        }
        String logMsg2 =   "Playlist index " + holder.providerIndex + " --> "
                         + p.getName() + " updated!";      
        // Takes all clips, from index 0 up to getSize.
        VectorClip clips = p.getClips2 ( 0, p.getSize() );
        String logMsg3 =   "notifyPlaylistUpdated at handler for playlist index "
                         + holder.providerIndex + " --> " + p.getName() + " size = " + clips.size()
                         + " hasMore = " + p.hasMore();
        ClipAdapter adapter = ( ClipAdapter ) holder.getResultList().getAdapter();
        // Without an adapter, nothing in the view changes. An empty playlist hides both progress
        // bars and shows the no-results state. Otherwise the clips are copied into a Vector and
        // passed whole to setAvContents, starting at 0.
        if ( adapter != null ) {    
          adapter.setDataSource ( p );    
          if ( clips.size() == 0 ) {
            holder.progressBar.setVisibility ( View.INVISIBLE );
            holder.moreProgressBar.setVisibility ( View.INVISIBLE );
            holder.setNoResults();
          }
          else {
            Vector vec = new Vector();
            for ( int i = 0; i < clips.size(); i++ )
              vec.add ( clips.get ( i ) );
            holder.setAvContents ( vec, 0, vec.size() );
          }
        }             
      } // if Activity is in foreground
    } // if holder != null
  } // End of run
} // End of SViewPlaylistUpdatedRunnable
