/*
 * Runnable that calls the broadcast handler's discoverAll. If that returns true, it runs the scan
 * activity's progress runnable on the UI thread; if false, it runs the scan UI runnable there.
 */
package fi.eldelin.fuugo;

import fi.eldelin.fuugo.common.ce.BroadcastHandler;

final class ScanUiUpdateTask implements Runnable {

    private ScanActivity activity;

    /** Constructor. */
    ScanUiUpdateTask(final ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        if (BroadcastHandler.getInstance().discoverAll()) {
            activity.runOnUiThread(activity.showProgressRunnable);
        } else {
            activity.runOnUiThread(activity.scanUiRunnable);
        }
    }
}
