package fi.eldelin.fuugo.utils;

import android.app.Dialog;
import android.view.View;

import fi.eldelin.fuugo.common.PackageUpdaterTool;

/**
 * An OnClickListener implementation that dismisses the dialog and
 * clears the market flag.
 */
final class UpdateAllClickListener implements View.OnClickListener {

	private Dialog dialog;
	
	UpdateAllClickListener(Dialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		// The dialog is dismissed first; this path only clears the market flag and opens no page.
		dialog.dismiss();
		PackageUpdaterTool.clearMarketFlag();
	}

}
