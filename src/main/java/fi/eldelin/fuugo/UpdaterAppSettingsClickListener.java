/*
 * Dismisses its dialog, then opens the system application settings screen through the UpdaterView.
 * The intent names only the platform action, with no component, so the system picks the screen.
 */
package fi.eldelin.fuugo;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

final class UpdaterAppSettingsClickListener implements View.OnClickListener {
	private Dialog dialog;
	private UpdaterView updaterView;

	UpdaterAppSettingsClickListener(UpdaterView updaterView, Dialog dialog) {
		this.updaterView = updaterView;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
		Intent intent = new Intent();
		intent.setAction("android.settings.APPLICATION_SETTINGS");
		this.updaterView.startActivity(intent);
	}
}
