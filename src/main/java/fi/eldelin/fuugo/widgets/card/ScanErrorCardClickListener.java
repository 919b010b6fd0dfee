/*
 * Clicking the scan error card only finishes the activity the card was built with.
 */
package fi.eldelin.fuugo.widgets.card;

import android.view.View;

final class ScanErrorCardClickListener implements View.OnClickListener
{
	private ScanErrorCard	card;

	ScanErrorCardClickListener(ScanErrorCard card)
	{
		this.card = card;
	}

	public final void onClick(View arg0)
	{
		this.card.activity.finish();
	}
}
