/*
 * Runnable that chooses the update dialog by source. AXEL_UPDATE_SERVER shows dialog 0.
 * ANDROID_MARKET first stores the version info on the updater view and then shows dialog 5. Any
 * other source, null included, shows nothing.
 */
package fi.eldelin.fuugo;

import fi.eldelin.fuugo.common.ApplicationUpdater;
import fi.eldelin.fuugo.common.ApplicationUpdater.UpdateSource;
import fi.eldelin.fuugo.common.ApplicationUpdater.VersionInfo;

final class UpdateDialogTask implements Runnable {

    private UpdaterView view;
    private UpdateSource source;
    private VersionInfo versionInfo;

    UpdateDialogTask(final UpdaterView view, final UpdateSource us, final VersionInfo vi) {
        this.view = view;
        this.source = us;
        this.versionInfo = vi;
    }

    @Override
    public final void run() {
        if (source == ApplicationUpdater.UpdateSource.AXEL_UPDATE_SERVER) {
            view.showDialog(0);
        } else if (source == ApplicationUpdater.UpdateSource.ANDROID_MARKET) {
            view.versionInfo = versionInfo;
            view.showDialog(5);
        }
    }
}
