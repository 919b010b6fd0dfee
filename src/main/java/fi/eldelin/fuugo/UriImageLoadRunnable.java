package fi.eldelin.fuugo;

import android.util.Log;

/**
 * Runnable to set the image for a {@link UriImageView}.
 * On an exception or out of memory error the bitmap is freed and the
 * failure is reported to the view.
 */
final class UriImageLoadRunnable implements Runnable {
  private ResourceDecodeTask request;
  UriImageLoadRunnable ( ResourceDecodeTask task ) {
    request = task;
  }
  public final void run() {
    String idStr = "Unknown Id = " + request.resourceId;
    try {
      // Success is reported only after both the image and the tag are set.
      request.view.setImageDrawable ( request.view.getResources().getDrawable ( request.resourceId ) );
      request.view.setTag ( idStr );
      request.view.notifyLoadSucceeded();
    }
    catch ( Exception e ) {
      request.view.freeBitmapAfterFailure();
      Log.e (   "UriImageView"
             , "setImageResource -> Exception for " + idStr );
      e.printStackTrace();
      // Notify the client we can't get image
      request.view.notifyLoadFailed();
    }
    catch ( OutOfMemoryError m ) {
      request.view.freeBitmapAfterFailure();
      Log.e (   "UriImageView"
             , "setImageResource -> OutOfMemory for " + idStr );
      m.printStackTrace();
      // Notify the client we can't get image
      request.view.notifyLoadFailed();
    }    
  }
} // End of UriImageLoadRunnable
