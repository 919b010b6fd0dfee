/*
 * Dismiss listener whose callback ignores the dismissed dialog and does nothing.
 */
package fi.eldelin.fuugo.utils;

import android.content.DialogInterface;

final class NoopDismissListener2 implements DialogInterface.OnDismissListener {

	@Override
	public final void onDismiss(DialogInterface dialog) {
		/* Do nothing. */
	}
	
}
