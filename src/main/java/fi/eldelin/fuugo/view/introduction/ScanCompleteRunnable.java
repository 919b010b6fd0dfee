package fi.eldelin.fuugo.view.introduction;

import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

/**
 * Ends the scan phase's discovery on the UI thread: stops the wheel, shows the number of services
 * found and enables back and next. The phase starts its discovery before its page is shown, and
 * its buttons are set (disabled) once the flip to the page ends, so a scan that ends sooner is
 * shown then.
 */
final class ScanCompleteRunnable implements Runnable {
	private ScanPhase phase;

	ScanCompleteRunnable(ScanPhase phase) {
		this.phase = phase;
	}

	@Override
	public final void run() {
		// PhaseControl.bindPhase clears the buttons' listeners for the flip; setButtons gives them
		// back.
		if (phase.nextButton == null || !phase.nextButton.hasOnClickListeners()) {
			phase.statusText.postDelayed(this, 100);
			return;
		}
		ScanPhase.stopScanAnimation(phase);
		ScanPhase.clearDiscovering(phase);
		phase.statusText.setText(phase.statusText.getContext().getString(R.string.msg_scanning_completed,
				BroadcastHandler.getInstance().loadServices().size()));
		phase.backButton.setEnabled(true);
		phase.nextButton.setEnabled(true);
	}
}
