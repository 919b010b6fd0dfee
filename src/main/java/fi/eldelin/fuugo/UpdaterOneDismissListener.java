/*
 * When its dialog is dismissed, tells the UpdaterView to drop managed dialog id 1, so it is
 * recreated next time.
 */
package fi.eldelin.fuugo;

import android.content.DialogInterface;

final class UpdaterOneDismissListener implements DialogInterface.OnDismissListener {
	private UpdaterView updaterView;

	UpdaterOneDismissListener(UpdaterView updaterView) {
		this.updaterView = updaterView;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		this.updaterView.removeDialog(1);
	}
}
