package fi.eldelin.fuugo.utils;

import android.app.Dialog;
import android.content.Context;

import fi.eldelin.fuugo.R;

/**
 * Prevents use of the <Back> key from dismissing a dialog.
 */
final class BackBlockingDialog2 extends Dialog {		
	
	BackBlockingDialog2(Context context) {
		super(context, R.style.DarkDialogStyle);
	}
	
	/**
	 * Overriding without calling super stops Back from cancelling the dialog.
	 */
	@Override
	public final void onBackPressed() {
		/* Deaf ears... */
	}
}
