/*
 * Runnable that dismisses the updater's progress dialog and then hands the card handler a
 * please-retry header, an updater-error body, and a retry listener bound to the same updater.
 */
package fi.eldelin.fuugo;

import fi.eldelin.fuugo.widgets.card.CardHandler;

final class UpdaterErrorTask implements Runnable {

    private UpdaterView updater;

    UpdaterErrorTask(final UpdaterView updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {

        updater.progressDialog.dismiss();

        UpdaterRetryClickListener ocl2 = new UpdaterRetryClickListener(updater);
        String headerText = updater.getString(R.string.StringPleaseRetry);
        String bodyText = updater.getString(R.string.StringUpdaterError);

        CardHandler ch = CardHandler.getInstance();
        ch.setActionDetails(headerText, bodyText, ocl2);
    }
}
