/*
 * Click listener that closes the card shown by the CardHandler singleton. When getActiveCardId is
 * non-negative it calls performPositionedAction with 7, 0, 0; otherwise the click does nothing.
 */
package fi.eldelin.fuugo;

import android.view.View;

import fi.eldelin.fuugo.widgets.card.CardHandler;

final class EsgProgramCardDismissListener implements View.OnClickListener {

	private Esg2View$ProgramAdapter adapter;
	
	EsgProgramCardDismissListener(Esg2View$ProgramAdapter adapter)
	{
		this.adapter = adapter;
	}
	
    public final void onClick(View v) {
    	
    	CardHandler cardHandler = CardHandler.getInstance();
    	
    	if (cardHandler.getActiveCardId() >= 0) {
    		// remove existing card
    		CardHandler.getInstance().performPositionedAction(7, 0, 0);
    	}
    }

}
