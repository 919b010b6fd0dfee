/*
 * Click handler that dismisses the dialog given at construction and then, in that order, clears
 * PackageUpdaterTool's market flag.
 */
package fi.eldelin.fuugo.utils;

import android.app.Dialog;
import android.view.View;

import fi.eldelin.fuugo.common.PackageUpdaterTool;

final class DismissAndUpdateListener implements View.OnClickListener {

	private Dialog dialog;
	
	DismissAndUpdateListener(Dialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		PackageUpdaterTool.clearMarketFlag();
	}

}
