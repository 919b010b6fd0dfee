/*
 * Hides the right indicator by caching its drawing, starting the shared slide-out animation on it,
 * then marking it INVISIBLE.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class HideAnimRunnable implements Runnable {
  private TvVideoIndicatorAnimationListener holder;
  HideAnimRunnable ( TvVideoIndicatorAnimationListener listener ) {
    holder = listener;
  }
  public final void run() {
    holder.indicator.rightIndicator.buildDrawingCache();
    holder.indicator.rightIndicator.startAnimation
     ( TvVideoIndicator.slideOutAnimation );
    holder.indicator.rightIndicator.setVisibility ( View.INVISIBLE );
  }
} // End of HideAnimRunnable
