/*
 * When its dialog is dismissed, tells the UpdaterView to drop managed dialog id 3, so it is
 * recreated next time.
 */
package fi.eldelin.fuugo;

import android.content.DialogInterface;

final class UpdaterThreeDismissListener implements
		DialogInterface.OnDismissListener {
	private UpdaterView updaterView;

	UpdaterThreeDismissListener(UpdaterView updaterView) {
		this.updaterView = updaterView;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		this.updaterView.removeDialog(3);
	}
}
