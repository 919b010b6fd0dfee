/*
 * On dismissal, removes managed dialog 110 from the activity passed in, so a later showDialog(110)
 * builds it anew.
 */
package fi.eldelin.fuugo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

final class RemoveDialog110Listener implements DialogInterface.OnDismissListener {

	private Context context;

	/**
	 * Must be an Activity, or the cast in onDismiss throws.
	 */
	RemoveDialog110Listener(Context context) { 
		this.context = context;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		((Activity)context).removeDialog(110);
	}
	
}
