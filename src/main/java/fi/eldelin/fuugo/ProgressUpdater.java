package fi.eldelin.fuugo;

import android.view.View;

import fi.eldelin.fuugo.common.AxelDateUtil;

import java.util.Date;

final class ProgressUpdater implements Runnable {
	private UiUpdateTimerTask holder;
	
	ProgressUpdater(UiUpdateTimerTask holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		// A cell taken off the screen with its list stops its timer; a new list binds new ones.
		if (this.holder.owner.cellView.getWindowToken() == null) {
			this.holder.owner.cancelTimer();
			return;
		}
		// Times are whole seconds, matching currentTime below.
		final int timeFrameSeconds = this.holder.owner.endTime - this.holder.owner.startTime;
		final int currentTime = (int) (new Date().getTime() / 1000);
		int progress = 0;
		String durationString = "";

		if (this.holder.owner.startTime <= currentTime
				&& this.holder.owner.endTime >= currentTime) {
			// A zero or negative span counts as complete: the bar is full and the remaining time
			// is unknown.
			if (timeFrameSeconds <= 0) {
				this.holder.owner.placeholderLayout.setVisibility(View.VISIBLE);
				this.holder.owner.progressBar.setSecondaryProgress(0);
				this.holder.owner.progressBar.setProgress(100);
				progress = 100;
				durationString = "?";
			} else {
				this.holder.owner.placeholderLayout
						.setVisibility(View.VISIBLE);
				// Percent elapsed, e.g. start 1000, end 1600, now 1300 gives 50.
				progress = (currentTime - this.holder.owner.startTime) * 100
						/ timeFrameSeconds;
				// At 90% or more the bar switches from secondary to primary progress.
				if (progress >= 90) {
					this.holder.owner.progressBar.setSecondaryProgress(0);
					this.holder.owner.progressBar.setProgress(progress);
				} else {
					this.holder.owner.progressBar
							.setSecondaryProgress(progress);
					this.holder.owner.progressBar.setProgress(0);
				}
				int durationSecs = this.holder.owner.endTime
						- currentTime;
				durationString = AxelDateUtil.formatSeconds(durationSecs);
			}
		} else if (this.holder.owner.endTime < currentTime) {
			this.holder.owner.progressBar.setSecondaryProgress(0);
			this.holder.owner.progressBar.setProgress(100);
			progress = 100;
		}

		// Before the program's window, progress stays 0; past its end, progress is 100. Outside the
		// window the text is empty.
		this.holder.owner.statusView.setText(durationString);

		// Reaching 100 stops the timer, if one is set.
		if (progress >= 100) {
			this.holder.owner.cancelTimer();
		}
	}
	
}// class
