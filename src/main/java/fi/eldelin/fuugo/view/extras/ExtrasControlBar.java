/*
 * Holds a three-button bar and a vector of AbstractButtonControl objects attached to it.
 * populateControl() configures the first control whose frame of reference matches the movement
 * direction, and enableControls() enables the button of every control. hideControls() hides all
 * three buttons and empties the vector, so controls must be added again before the other two
 * methods have any effect.
 */
package fi.eldelin.fuugo.view.extras;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Playlist;
import fi.eldelin.fuugo.utils.ButtonControlFactory.AbstractButtonControl;
import fi.eldelin.fuugo.utils.ButtonControlFactory.FrameOfReference;
import fi.eldelin.fuugo.utils.ButtonFactory;

import java.util.Iterator;
import java.util.Vector;

final class ExtrasControlBar
{
	// Fields =====================================================================================
	
	LinearLayout container = null;
	Button leftButton = null;
	Button centerButton = null;
	Button rightButton = null;
	int leftIndex = -1;
	int centerIndex = -1;
	int rightIndex = -1;
	Vector controls = new Vector();
	
	// Methods ====================================================================================
	
	final void enableControls() {
		for( Iterator iterator = controls.iterator(); iterator.hasNext();  )
		{
			AbstractButtonControl control = (AbstractButtonControl)iterator.next();
			ButtonFactory.enableButton2( true, control.getButton() );
		}
	}

	final void populateControl(Playlist playlist, Clip clip,
			FrameOfReference movementDirection) {
		
		if( controls.size() > 0 )
		{
			for( Iterator iterator = controls.iterator(); iterator.hasNext();  )
			{
				AbstractButtonControl control = (AbstractButtonControl)iterator.next();
				// Frames are compared by reference, and at most one control (the first match) is
				// configured.
				if( control.getFrameOfReference() == movementDirection )
				{
					control.configure( playlist, clip );
					break;
				}
			}
		}
	}

	final void hideControls() {
		
		leftButton.setVisibility( View.INVISIBLE );
		centerButton.setVisibility( View.INVISIBLE );
		rightButton.setVisibility( View.INVISIBLE );
		
		controls.clear();
	}

}
