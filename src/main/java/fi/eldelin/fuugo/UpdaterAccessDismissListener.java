/*
 * Click handler tying one Dialog to its UpdaterView. It is a View.OnClickListener, so it belongs
 * on a button, not on the dialog's dismiss hook.
 */
package fi.eldelin.fuugo;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog first, then starts the update download.
 */
final class UpdaterAccessDismissListener implements View.OnClickListener {
	/**
	 * This is the dialog closed on click, which must already exist when the listener is built.
	 */
	private Dialog dialog;
	private UpdaterView updaterView;

	UpdaterAccessDismissListener(UpdaterView updaterView, Dialog dialog) {
		this.updaterView = updaterView;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
		this.updaterView.beginDownload();
	}
}
