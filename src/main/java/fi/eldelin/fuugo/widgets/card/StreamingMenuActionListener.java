package fi.eldelin.fuugo.widgets.card;

import android.view.View;

/**
 * A click sends action code 26 to the CardHandler singleton with no argument; the stored card is
 * not used.
 */
final class StreamingMenuActionListener implements View.OnClickListener {
	private StreamingMenuCard card;
	
	StreamingMenuActionListener(StreamingMenuCard card) {
		this.card = card;
	}
	
	@Override
	public final void onClick(View v) {
		CardHandler.getInstance().performAction(26, null);
	}
}
