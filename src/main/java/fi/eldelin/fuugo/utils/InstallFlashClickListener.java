package fi.eldelin.fuugo.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import fi.eldelin.fuugo.common.PackageUpdaterTool;

/**
 * An OnClickListener implementation that dismisses the dialog and opens
 * the market page of the Flash player package.
 */
final class InstallFlashClickListener implements View.OnClickListener {

	private Dialog dialog;
	private Context context;
	
	InstallFlashClickListener(Dialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}
	
	@Override
	public final void onClick(View v) {
		// The dialog is dismissed first so it is not left over the market page. The package id is
		// fixed.
		dialog.dismiss();
		PackageUpdaterTool.openMarket(context, "com.adobe.flashplayer");
	}

}
