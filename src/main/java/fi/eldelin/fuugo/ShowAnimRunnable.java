/*
 * Hides the left indicator by caching its drawing, starting the shared slide-out animation on it,
 * then marking it INVISIBLE.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class ShowAnimRunnable implements Runnable {
  private TvVideoIndicatorAnimationListener holder;
  ShowAnimRunnable ( TvVideoIndicatorAnimationListener listener ) {
    holder = listener;
  }  
  public final void run() {
    holder.indicator.leftIndicator.buildDrawingCache();
    holder.indicator.leftIndicator.startAnimation
      ( TvVideoIndicator.slideOutAnimation );
    holder.indicator.leftIndicator.setVisibility ( View.INVISIBLE );
  }
} // End of ShowAnimRunnable
