package fi.eldelin.fuugo;

import android.app.Dialog;
import android.view.View;

import fi.eldelin.fuugo.common.App;

/**
 * Closes the dialog, installs the downloaded update, then stops the whole application.
 */
final class UpdaterAcceptClickListener
implements View.OnClickListener {
	private Dialog dialog;
	private UpdaterView updaterView;

	UpdaterAcceptClickListener(UpdaterView updaterView, Dialog dialog) {
		this.updaterView = updaterView;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
		this.updaterView.installUpdate();
		App.stopApplication();
	}
}
