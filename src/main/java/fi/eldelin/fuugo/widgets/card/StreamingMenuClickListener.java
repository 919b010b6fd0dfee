package fi.eldelin.fuugo.widgets.card;

import android.view.View;

/**
 * A click sends action code 6, the same code ProgramInfoCardClickListener sends; the stored card
 * is not used.
 */
final class StreamingMenuClickListener implements View.OnClickListener {
	private StreamingMenuCard card;
	
	StreamingMenuClickListener(StreamingMenuCard card) {
		this.card = card;
	}
	
	@Override
	public final void onClick(View v) {
		CardHandler.getInstance().performAction(6, null);
	}
}
