package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.fuugo.common.App;

import java.util.Date;

/**
 * Throttled refresh of a collection view, which updates at most once per 500 ms.
 */
final class CollectionRefreshRunnable implements Runnable {
  private CViewCollectionView collectionView;
  public boolean pending;  
  private long lastUpdateTime;
  CollectionRefreshRunnable ( CViewCollectionView collectionView ) {
    this.collectionView = collectionView;
    lastUpdateTime = 0;
    pending = false;
  }
  public final void run () { 
    // Within 500 ms of the last update, it reposts itself after 100 ms instead of updating, so
    // bursts fold into a later run.
    if ( (System.currentTimeMillis() - lastUpdateTime) < 500 ) {
      String logMsg =   (new Date()) + ">> Delaying CollectionRefreshRunnable ("
                      + System.currentTimeMillis() + " -- " + lastUpdateTime
                      + ") for collection "
                      + collectionView.collection.getTagName();
      collectionView.handler.postDelayed ( this, 100 );
    }
    else {      
      String logMsg =   (new Date()) + ">> Updating collection << "
                      + collectionView.collection.getTagName();
      lastUpdateTime = System.currentTimeMillis();
      // Check if the view is in foreground; if so, set contents of the
      // AvContentList and update the selection.
      Activity currentActivity = App.getCurrentActivity();
      if (   currentActivity != null
          && currentActivity instanceof CollectionView
          && collectionView.avContentList != null ) {
        // Set item height
        collectionView.avContentList.setItemHeight
          ( collectionView.collectionListView.getLastIndex() );
        // Contents reload only when pending is set, and selection is restored on every foreground
        // run; outside the foreground, pending stays set.
        if ( pending )
          collectionView.updateAvContents();
        collectionView.restoreSelection();
        pending = false;
      } // if currentActivity != null
    } // if else update time < 500 ms
  } // End of run
} // End of CollectionRefreshRunnable
