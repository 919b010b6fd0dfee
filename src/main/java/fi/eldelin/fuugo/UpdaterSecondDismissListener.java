/*
 * When its dialog is dismissed, tells the UpdaterView to drop managed dialog id 2, so it is
 * recreated next time.
 */
package fi.eldelin.fuugo;

import android.content.DialogInterface;

final class UpdaterSecondDismissListener implements
		DialogInterface.OnDismissListener {
	private UpdaterView updaterView;

	UpdaterSecondDismissListener(UpdaterView updaterView) {
		this.updaterView = updaterView;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		this.updaterView.removeDialog(2);
	}
}
