/*
 * Drives one tick of a card's top timer from the current wall-clock second, compared against
 * holder.topView.startSeconds and endSeconds. Before the start it shows a countdown in the time
 * container. After the start it shows a progress bar and the remaining time. Every read and write
 * goes straight through holder.topView's fields. Because it sets view visibility and text, Android
 * requires it to run on the thread that owns those views. When progress reaches 100 it cancels and
 * purges topView.refreshTimer and calls onCountdownFinished, which ends the ticking.
 */
package fi.eldelin.fuugo.widgets.card;

import android.view.View;

import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.AxelDateUtil;

import java.util.Date;

final class CountdownUpdater implements Runnable {
	private MenuCardTopTimerTask holder;
	
	CountdownUpdater(MenuCardTopTimerTask holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		int progress = 0;
		String remainingTimeText;

		// Can be zero or negative if the end is not after the start; the innermost else branch
		// below handles that case.
		int duration = holder.topView.endSeconds - holder.topView.startSeconds;
		// Milliseconds are divided down to whole seconds and truncated, so every comparison below
		// works at one-second resolution.
		int nowInSeconds = (int)(new Date().getTime() / 1000);
		
		if(holder.topView.startSeconds>nowInSeconds){
			holder.topView.progressContainer.setVisibility(View.INVISIBLE);
			holder.topView.timeContainer.setVisibility(View.VISIBLE);
			// progress stays 0 on this branch, so the timer is not stopped while waiting for the
			// start.
			int timeLeftToPlay = holder.topView.startSeconds-nowInSeconds;
			remainingTimeText = holder.topView.getContext().getText(R.string.card_program_upcoming_program_remaining)+ " "+AxelDateUtil.formatSeconds(timeLeftToPlay);
			holder.topView.timeText.setText(remainingTimeText);
			holder.topView.progressBar.setSecondaryProgress(0);
			holder.topView.progressBar.setProgress(0);
			// Overwrites the prefixed text that went into timeText, so remainingText gets only the
			// bare countdown.
			remainingTimeText = AxelDateUtil.formatSeconds(holder.topView.startSeconds - nowInSeconds);
		}else if(holder.topView.endSeconds<nowInSeconds){
			holder.topView.progressContainer.setVisibility(View.VISIBLE);
			holder.topView.timeContainer.setVisibility(View.INVISIBLE);
			holder.topView.progressBar.setSecondaryProgress(0);
			holder.topView.progressBar.setProgress(100);
			remainingTimeText = holder.topView.getContext().getString(R.string.progress_unknown);
			progress = 100;
		}else{
			if (duration > 0) {
				holder.topView.progressContainer.setVisibility(View.VISIBLE);
				holder.topView.timeContainer.setVisibility(View.INVISIBLE);
				// Multiplying before dividing keeps integer precision. For example, start 1000,
				// end 1600 and now 1300 give 100*300/600 = 50.
				int scaledProgress = 100 * (nowInSeconds - holder.topView.startSeconds);
				progress = scaledProgress / duration;
				// From 90 upward the value moves to the primary progress. Below 90 only the
				// secondary progress shows it.
				if (progress >= 90) {
					holder.topView.progressBar.setSecondaryProgress(0);
					holder.topView.progressBar.setProgress(progress);
				} else {
					holder.topView.progressBar.setSecondaryProgress(progress);
					holder.topView.progressBar.setProgress(0);
				}
				remainingTimeText = AxelDateUtil.formatSeconds(holder.topView.endSeconds - nowInSeconds);
			} else {
				// Reached when start equals end and now equals both. The text becomes "?" and the
				// full bar ends the countdown.
				progress = 100;
				holder.topView.progressContainer.setVisibility(View.VISIBLE);
				holder.topView.timeContainer.setVisibility(View.INVISIBLE);
				holder.topView.progressBar.setSecondaryProgress(0);
				holder.topView.progressBar.setProgress(100);
				remainingTimeText = "?";
			}
		}
		
		// Update the remaining time text...                
		holder.topView.remainingText.setText(remainingTimeText);

		// Stop the ticker at 100%...					
		if (progress >= 100 && holder.topView.refreshTimer != null) {
			holder.topView.refreshTimer.cancel();
			holder.topView.refreshTimer.purge();
			holder.topView.onCountdownFinished();
		}
	}
}
