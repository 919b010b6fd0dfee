/*
 * Handler for a service page that runs posted Runnables directly and, for message 1, scrolls the
 * program list by an offset.
 */
package fi.eldelin.fuugo;

import android.os.Handler;
import android.os.Message;

final class ServicePageHandler extends Handler {
  private EsgServicePageView page;
  ServicePageHandler ( EsgServicePageView view ) {
    page = view;
  }
  public final void dispatchMessage ( Message msg ) {
    // Overriding dispatchMessage bypasses handleMessage, so a message with a callback runs only
    // that callback.
    Runnable callback = msg.getCallback();
    if ( callback != null )
      callback.run();
    else {
      switch ( msg.what ) {
        case 1: { // setSelection    
          // msg.obj must be an Integer. With first visible position 5 and offset 2, position 8 is
          // selected and placed PrimeTimeItem.itemHeight pixels below the top.
          int offset = ( (Integer) msg.obj ).intValue();
          int fisrtVisible = page.programList.getFirstVisiblePosition();
          page.programList.setSelectionFromTop ( fisrtVisible + 1 + offset,
                                                 PrimeTimeItem.itemHeight );
          String str =   "setSelectionFromTop -> FisrtVisible = "
                       + fisrtVisible + " New Position = "
                       + (fisrtVisible + offset);
        }
        default: break;
      }
    }
  }
} // End of ServicePageHandler
