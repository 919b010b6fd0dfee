/*
 * Runnable that closes the updater's progress dialog, marks loading as finished, and then launches
 * the logo card followed by the EULA card.
 */
package fi.eldelin.fuugo;

final class UpdaterFinishTask implements Runnable {

    private UpdaterView updater;

    UpdaterFinishTask(final UpdaterView updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {

        updater.progressDialog.dismiss();

        updater.setLoadingFinished();
        updater.launchLogoCard();
        updater.launchEULACard();
    }
}
