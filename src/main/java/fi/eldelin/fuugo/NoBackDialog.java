/*
 * A dialog in the scan-dialog theme that the back key cannot close, because onBackPressed does
 * nothing.
 */
package fi.eldelin.fuugo;

import android.app.Dialog;
import android.content.Context;

final class NoBackDialog extends Dialog
{
	private UpdaterView updaterView;

	NoBackDialog(UpdaterView updaterView, Context paramContext)
	{
		super(paramContext, R.style.theme_scandialog);
		this.updaterView = updaterView;
	}

	public final void onBackPressed()
	{
	}
}
