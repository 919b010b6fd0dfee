package fi.eldelin.fuugo.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import fi.eldelin.fuugo.common.PackageUpdaterTool;

/**
 * An OnClickListener implementation that dismisses the dialog and
 * opens the package update page.
 */
final class UpdatePackageClickListener implements View.OnClickListener {

	private Dialog dialog;
	private Context context;
	
	UpdatePackageClickListener(Dialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}
	
	@Override
	public final void onClick(View v) {
		// The dialog is dismissed first, so it is not left showing behind the browser page opened
		// next.
		dialog.dismiss();
		PackageUpdaterTool.openBrowser(context);
	}

}
