/*
 * Finishes a scan on the ScanActivity. It clears the app's scan state, counts the services
 * BroadcastHandler loads and removes the cards on screen. It then shows one result card built from
 * the activity's current and total counts.
 */
package fi.eldelin.fuugo;

import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.widgets.card.ScanEndCard;
import fi.eldelin.fuugo.widgets.card.ScanErrorCard;

final class ScanEndRunnable implements Runnable
{
	private ScanActivity scanActivity;

	ScanEndRunnable(ScanActivity scanActivity)
	{
		this.scanActivity = scanActivity;
	}

	public final void run()
	{
		App.resetScanState();
		long size = BroadcastHandler.getInstance().loadServices().size();
		this.scanActivity.dismissCards();
		
		// No services gives an error card; otherwise the end card also receives the count, for
		// example 3.
		if (size == 0L)
			this.scanActivity.errorCard = new ScanErrorCard(this.scanActivity, this.scanActivity.currentCount, this.scanActivity.totalCount);
		else
			this.scanActivity.endCard = new ScanEndCard(this.scanActivity, this.scanActivity.currentCount, this.scanActivity.totalCount, size);
	}
}
