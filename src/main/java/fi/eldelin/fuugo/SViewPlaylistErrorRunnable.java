/*
 * Runs on the provider view's handler after SViewPlaylistListener reports a playlist error, and
 * shows whatever clips the playlist still holds. It acts only while the view is reachable, its
 * providerIndex is not -1, and a SearchPreview is the current activity.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.view.View;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.VectorClip;
import fi.eldelin.fuugo.common.App;

import java.util.Vector;

final class SViewPlaylistErrorRunnable implements Runnable {
  private SViewPlaylistListener listener;
  private Playlist p;
  SViewPlaylistErrorRunnable (   SViewPlaylistListener parent
                              , Playlist p ) {
    listener = parent;
    this.p = p;
  }
  public final void run() { 
    SViewProviderView holder = null;
    try {
      // The weak reference may already be cleared. Any exception while reading it leaves holder
      // null, and the runnable then does nothing.
      holder = (SViewProviderView) listener.viewRef.get();
    }
    catch ( Exception e ) { /* Do nothing */ }
    if ( holder != null ) {
      String logMsg =   "notifyPlaylistError for playlist index "
                      + holder.providerIndex + " --> " + p.getName();
      Activity currentActivity = App.getCurrentActivity();      
      if (   currentActivity != null 
          && holder.providerIndex != -1
          && currentActivity instanceof SearchPreview ) {      
        String logMsg2 =   "Playlist index " + holder.providerIndex + " --> "
                         + p.getName() + " Error";      
        // Reads every clip, from 0 up to the playlist's size.
        VectorClip clips = p.getClips2 ( 0, p.getSize() );      
        ClipAdapter adapter = ( ClipAdapter ) holder.getResultList().getAdapter();
        if ( adapter != null ) {    
          adapter.setDataSource ( p );    
          // With no clips, only the two progress bars are hidden. With clips, they are copied into
          // a Vector for setAvContents, and setNoResults is called afterwards.
          if ( clips.size() == 0 ) {
            holder.progressBar.setVisibility ( View.INVISIBLE );
            holder.moreProgressBar.setVisibility ( View.INVISIBLE );
          }
          else {
            Vector vec = new Vector();
            for ( int i = 0; i < clips.size(); i++ )
              vec.add ( clips.get ( i ) );
            holder.setAvContents ( vec, 0, vec.size() );
            holder.setNoResults();
          }
        }
      }              
    } // if holder != null
  } // End of run
} // End of SViewPlaylistErrorRunnable
