/*
 * A click on the program info card sends action code 6 to the CardHandler singleton with no
 * argument; the stored card is not used.
 */
package fi.eldelin.fuugo.widgets.card;

import android.view.View;

final class ProgramInfoCardClickListener implements View.OnClickListener {
	private ProgramInfoCard card;

	ProgramInfoCardClickListener(ProgramInfoCard card) {
		this.card = card;
	}
	
	@Override
	public final void onClick(View v) {
		CardHandler.getInstance().performAction(6, null);
	}
}
