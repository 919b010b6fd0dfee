/*
 * Handles a click on an ESG program cell. If a card is already active, it is closed with action 7.
 * Otherwise the program and its service become the focused ones in both BroadcastHandler and App,
 * and action 0 is performed with a position chosen from which half of the screen holds the cell.
 */
package fi.eldelin.fuugo;

import android.graphics.Point;
import android.view.View;

import fi.eldelin.ce.Program;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;
import fi.eldelin.fuugo.widgets.card.CardHandler;

final class EsgProgramClickListener implements View.OnClickListener {

	private Esg2View$ProgramAdapter adapter;
	private Program program;
	
	EsgProgramClickListener(Esg2View$ProgramAdapter adapter, Program program)
	{
		this.adapter = adapter;
		this.program = program;
	}
	
    public final void onClick(View v) {

    	CardHandler cardHandler = CardHandler.getInstance();
    	
    	if (cardHandler.getActiveCardId() >= 0) {
    		// remove existing card
    		CardHandler.getInstance().performPositionedAction(7, 0, 0);
    	}
    	else {
    		BroadcastHandler.setFocusedService(program.getService());
    		BroadcastHandler.setFocusedProgram(program);
    		App.notifyFocusedServiceChanged(program.getService());
    		App.setFocusedProgram(program);
    		
    		Point screenSize = AxelMeasureTool.getScreenWidthAndHeight2();
    		int width = screenSize.x; int height = screenSize.y;
    		// Takes the midpoint of the view's left and right bounds. On a 1080-wide screen, a
    		// cell spanning 700 to 900 has midpoint 800 > 540, so the second argument is 1; a
    		// left-half cell gets the screen width instead.
    		int left = (v.getLeft() + v.getRight()) / 2;
    		if (left > (width / 2)) // cell center in the right half of the screen
    			CardHandler.getInstance().performPositionedAction(0, 1, (height / 2) - (AxelMeasureTool.largeCardHeight / 2));
    		else // cell center in the left half of the screen
    			CardHandler.getInstance().performPositionedAction(0, width, (height / 2) - (AxelMeasureTool.largeCardHeight / 2));
    	}

    }
	
}
