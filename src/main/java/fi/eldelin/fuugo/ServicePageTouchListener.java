/*
 * Touch listener for a service page that never consumes an event; returning false leaves every
 * touch to the view's own handling.
 */
package fi.eldelin.fuugo;

import android.view.MotionEvent;
import android.view.View;

final class ServicePageTouchListener implements View.OnTouchListener {
  private EsgServicePageView page;
  ServicePageTouchListener ( EsgServicePageView view ) {
    page = view;
  }
  public final boolean onTouch ( View v, MotionEvent event ) {
    return false;
  }
} // End of ServicePageTouchListener
