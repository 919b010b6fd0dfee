/*
 * Timer task that, unless the UpdaterView's finished flag is set, passes an ItemLoadRunnable to
 * the UI thread. It carries index alongside the view.
 */
package fi.eldelin.fuugo;

import java.util.TimerTask;

final class UpdaterPollTask extends TimerTask {
	final int index;
	final UpdaterView updaterView;

	UpdaterPollTask(UpdaterView updaterView, int n) {
		super();
		this.updaterView = updaterView;
		index = n;
	}

	@Override
	public final void run() {
		if (this.updaterView.finished) return;
		this.updaterView.runOnUiThread(new ItemLoadRunnable(this));
	}
}
