package fi.eldelin.fuugo;

import android.app.Dialog;

import java.util.TimerTask;

/**
 * Runs on the timer's thread, not the UI thread. It closes the dialog, then ends the check (onCheckFinished).
 */
final class UpdaterDialogTimeoutTask extends TimerTask {
	private Dialog dialog;
	private UpdaterView updaterView;

	UpdaterDialogTimeoutTask(UpdaterView updaterView, Dialog dialog) {
		super();
		this.updaterView = updaterView;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		this.dialog.dismiss();
		this.updaterView.onCheckFinished();
	}
}
