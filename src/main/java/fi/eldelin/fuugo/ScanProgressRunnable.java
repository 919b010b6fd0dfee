/*
 * Shows scan progress: marks the scan as started in App and clears the cards on screen. It then
 * replaces any progress card with one built from the activity's counts and turns the progress
 * animation on.
 */
package fi.eldelin.fuugo;

import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.widgets.card.ScanProgressCard;

final class ScanProgressRunnable implements Runnable
{
	private ScanActivity scanActivity;

	ScanProgressRunnable(ScanActivity scanActivity)
	{
		this.scanActivity = scanActivity;
	}

	public final void run()
	{
		App.startScan();
		this.scanActivity.dismissCards();
		
		// The old progress card is dismissed before being replaced, so it does not stay on screen.
		if (this.scanActivity.progressCard != null)
			this.scanActivity.progressCard.dismiss();
		
		this.scanActivity.progressCard = new ScanProgressCard(this.scanActivity, this.scanActivity.currentCount, this.scanActivity.totalCount);
		this.scanActivity.setProgressAnimation(Boolean.valueOf(true));
	}
}
