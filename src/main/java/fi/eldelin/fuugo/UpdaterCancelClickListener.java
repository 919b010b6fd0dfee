package fi.eldelin.fuugo;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog, then ends the check (onCheckFinished), the same step the dialog timeout task takes.
 */
final class UpdaterCancelClickListener
implements View.OnClickListener {
	private Dialog dialog;
	private UpdaterView updaterView;

	UpdaterCancelClickListener(UpdaterView updaterView, Dialog dialog) {
		this.updaterView = updaterView;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
		this.updaterView.onCheckFinished();
	}
}
