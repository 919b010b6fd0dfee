/*
 * A click on the scan progress card calls handleScanCardClick on the card's activity, which must
 * be set before any click.
 */
package fi.eldelin.fuugo.widgets.card;

import android.view.View;

final class ScanProgressClickListener implements View.OnClickListener {
	private ScanProgressCard card;
	
	ScanProgressClickListener(ScanProgressCard card) {
		this.card = card;
	}
	
	@Override
	public final void onClick(View v) {
		card.activity.handleScanCardClick();
	}
}
