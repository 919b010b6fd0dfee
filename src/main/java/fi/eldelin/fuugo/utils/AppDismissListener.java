package fi.eldelin.fuugo.utils;

import android.content.DialogInterface;

import fi.eldelin.fuugo.common.App;

/**
 * Stops the application when the popup dialog is dismissed.
 */
final class AppDismissListener implements DialogInterface.OnDismissListener {
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		// Any dismissal, by button or otherwise, stops the whole application.
		App.stopApplication();
	}
}
