/*
 * Runnable whose only step is making the updater view launch its next activity.
 */
package fi.eldelin.fuugo;

final class UpdaterRetryTask implements Runnable {

    private UpdaterView updater;

    UpdaterRetryTask(final UpdaterView updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {
        updater.launchNextActivity();
    }
}
