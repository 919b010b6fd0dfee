/*
 * Shows the current time in 12-hour form on the bar's title, for example 3:07 pm, and reposts the
 * bar's update task one second later. It stops rescheduling once no activity is current, the title
 * view is gone or the update task is cleared.
 */
package fi.eldelin.fuugo;

import fi.eldelin.fuugo.common.App;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ViewBarClockTask implements Runnable {
	private ViewBar bar;

	ViewBarClockTask(ViewBar bar) {
		this.bar = bar;
	}

	@Override
	public final void run() {
		if (App.getCurrentActivity() == null) {
			return;
		}

		if (bar.titleView != null) {
			if (bar.updateTask != null) {
				SimpleDateFormat sdfDate = new SimpleDateFormat("h:mm aaa");
				String time = sdfDate.format(new Date());

				bar.titleView.setText(time.toLowerCase());
				bar.handler.postDelayed(bar.updateTask, 1 * 1000);
			}
		}
	}
}
