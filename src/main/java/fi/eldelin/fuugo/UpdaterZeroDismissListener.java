/*
 * When its dialog is dismissed, tells the UpdaterView to drop managed dialog id 0, so it is
 * recreated next time.
 */
package fi.eldelin.fuugo;

import android.content.DialogInterface;

final class UpdaterZeroDismissListener implements
		DialogInterface.OnDismissListener {
	private UpdaterView updaterView;

	UpdaterZeroDismissListener(UpdaterView updaterView) {
		this.updaterView = updaterView;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		this.updaterView.removeDialog(0);
	}
}
