/*
 * When its dialog is dismissed, tells the UpdaterView to drop managed dialog id 4, so a later show
 * creates it again.
 */
package fi.eldelin.fuugo;

import android.content.DialogInterface;

final class UpdaterFourDismissListener implements
		DialogInterface.OnDismissListener {
	private UpdaterView updaterView;

	UpdaterFourDismissListener(UpdaterView updaterView) {
		this.updaterView = updaterView;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		this.updaterView.removeDialog(4);
	}
}
