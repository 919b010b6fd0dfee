/*
 * Dismisses its dialog before calling launchNextActivity on the UpdaterView, so the dialog is
 * closed before the next activity starts.
 */
package fi.eldelin.fuugo;

import android.app.Dialog;
import android.view.View;

final class UpdaterRetryDismissListener implements View.OnClickListener {
	private Dialog dialog;
	private UpdaterView updaterView;

	UpdaterRetryDismissListener(UpdaterView updaterView, Dialog dialog) {
		this.updaterView = updaterView;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
		this.updaterView.launchNextActivity();
	}
}
