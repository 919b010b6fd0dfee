/*
 * Dismisses the dialog given at construction whenever the view this listens to is clicked.
 */
package fi.eldelin.fuugo.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Throw out this dialog when clicked!
 */
final class DismissDialogClickListener5 implements View.OnClickListener {

	private Dialog dialog;
	
	DismissDialogClickListener5(Dialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		// A null dialog fails here, on the first click.
		dialog.dismiss();
	}
}
