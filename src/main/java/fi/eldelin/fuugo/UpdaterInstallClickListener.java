package fi.eldelin.fuugo;

import android.app.Dialog;
import android.view.View;

import fi.eldelin.fuugo.common.BuildOptions;
import fi.eldelin.fuugo.common.PackageUpdaterTool;

/**
 * Opens the market page for the update URL.
 */
final class UpdaterInstallClickListener implements View.OnClickListener {
	private Dialog dialog;
	private UpdaterView updaterView;

	UpdaterInstallClickListener(UpdaterView updaterView, Dialog dialog) {
		this.updaterView = updaterView;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// With a forced update the dialog is never dismissed here, and onCheckFinished is not called
		// when the market fails to open.
		boolean dialogRequired = BuildOptions.isForceUpdate();
		if (!dialogRequired) {
			this.dialog.dismiss();
		}
		if (!PackageUpdaterTool.openMarket(this.updaterView,
				this.updaterView.versionInfo.getLink())) {
			if (!dialogRequired) {
				this.updaterView.onCheckFinished();
			}
			// The market flag is cleared whenever opening the market fails.
			PackageUpdaterTool.clearMarketFlag();
		}
	}
}
