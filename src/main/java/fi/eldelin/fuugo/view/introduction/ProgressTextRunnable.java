package fi.eldelin.fuugo.view.introduction;

import fi.eldelin.fuugo.R;

/**
 * Shows the scan phase's running count of services found.
 */
final class ProgressTextRunnable implements Runnable {
	private ScanPhase phase;
	private int count;

	ProgressTextRunnable(ScanPhase phase, int count) {
		this.phase = phase;
		this.count = count;
	}

	@Override
	public final void run() {
		phase.statusText.setText(phase.statusText.getContext().getString(R.string.msg_scanning, count));
	}
}
