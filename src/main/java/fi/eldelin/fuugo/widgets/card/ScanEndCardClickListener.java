/*
 * Clicking the scan end card finishes the activity the card was built with, then asks App to
 * restore playback.
 */
package fi.eldelin.fuugo.widgets.card;

import android.view.View;

import fi.eldelin.fuugo.common.App;

final class ScanEndCardClickListener implements View.OnClickListener
{
	private ScanEndCard	card;

	ScanEndCardClickListener(ScanEndCard card)
	{
		this.card = card;
	}

	public final void onClick(View arg0)
	{
		this.card.activity.finish();
		
		App.getInstance().restorePlayback();
	}
}
