/*
 * Puts the current time in lowercase 12-hour form into the view's title, so "3:07 PM" becomes
 * "3:07 pm". It then reposts the view's refreshTask. The loop stops once there is no current
 * activity, title view or refreshTask.
 */
package fi.eldelin.fuugo;

import fi.eldelin.fuugo.common.App;

import java.text.SimpleDateFormat;
import java.util.Date;

final class EsgMmgClockUpdater implements Runnable {
	private EsgMmgView mmgView;

	EsgMmgClockUpdater(EsgMmgView esgMmgView) {
		this(esgMmgView, (byte) 0);
	}

	private EsgMmgClockUpdater(EsgMmgView esgMmgView, byte b) {
		mmgView = esgMmgView;
	}

	@Override
	public final void run() {
		if (App.getCurrentActivity() == null) return;
		if (mmgView.titleView == null) return;
		// Clearing refreshTask on the view is what ends the repeating updates.
		if (mmgView.refreshTask == null) return;
		String string = new SimpleDateFormat("h:mm aaa").format(new Date());
		mmgView.titleView.setText(string.toLowerCase());
		// Reschedule itself to refresh the clock every second
		mmgView.handler.postDelayed(mmgView.refreshTask, 1000);
	}
}
