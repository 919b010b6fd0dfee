/*
 * When its dialog is dismissed, tells the UpdaterView to drop managed dialog id 2, the same id
 * UpdaterSecondDismissListener drops, so that dialog is rebuilt next time.
 */
package fi.eldelin.fuugo;

import android.content.DialogInterface;

final class UpdaterDialogDismissListener implements
		DialogInterface.OnDismissListener {
	private UpdaterView updaterView;

	UpdaterDialogDismissListener(UpdaterView updaterView) {
		this.updaterView = updaterView;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		this.updaterView.removeDialog(2);
	}
}
