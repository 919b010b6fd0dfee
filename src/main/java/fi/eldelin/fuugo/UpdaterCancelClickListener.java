package fi.eldelin.fuugo;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog, then calls access$1100, the same step the dialog timeout task takes.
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
		UpdaterView.access$1100(this.updaterView);
	}
}
