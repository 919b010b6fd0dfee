/*
 * When run, asks the clip view's adapter to lay out its parent again.
 */
package fi.eldelin.fuugo;

final class ClipViewRefreshRunnable implements Runnable {
  private ClipView view;
  ClipViewRefreshRunnable ( ClipView v ) {
    this.view = v;
  }
  public final void run () {
    view.adapter.relayoutParent();
  }
} // End of ClipViewRefreshRunnable
