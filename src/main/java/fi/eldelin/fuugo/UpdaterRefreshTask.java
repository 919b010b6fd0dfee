/*
 * Runnable that asks the updater view to launch its next activity, nothing more.
 */
package fi.eldelin.fuugo;

final class UpdaterRefreshTask implements Runnable {

    private UpdaterView updater;

    UpdaterRefreshTask(final UpdaterView updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {

        updater.launchNextActivity();
    }
}
