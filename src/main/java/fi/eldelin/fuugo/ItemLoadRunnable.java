/*
 * When run, shows the updater view's toast for the poll task's current index.
 */
package fi.eldelin.fuugo;

final class ItemLoadRunnable implements Runnable {
  private UpdaterPollTask holder;
  ItemLoadRunnable ( UpdaterPollTask holder ) {
    this.holder = holder;
  }
  public final void run() {
    holder.updaterView.showToast ( holder.index );
  }
} // End of ItemLoadRunnable
