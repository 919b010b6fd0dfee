/*
 * Builds a small error popup from the error_notification_card layout and shows it either at the
 * caller's coordinates or at the context-card position from AxelMeasureTool. The constructor
 * inserts an error icon at the front of the icon row and hides both action buttons. Afterwards,
 * showErrorMessage maps a numeric message type to a string resource and writes it into the message
 * view, using the current activity to resolve the string.
 */
package fi.eldelin.fuugo.widgets.card;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

/**
 * This class displays an error notification card popup on the screen.
 *
 */
public class ErrorNotificationCard extends BaseCard {
	
	/**
	 * Root of the inflated card, kept so that showErrorMessage can find the message view after
	 * construction.
	 */
	private FrameLayout contentView;

    public ErrorNotificationCard(int x, int y) {
    
        // inflate the card layout
    	contentView = (FrameLayout) inflater.inflate(R.layout.error_notification_card, null);

        // create the popup window
        popupWindow = new PopupWindow(contentView, AxelMeasureTool.cardWidth, AxelMeasureTool.cardHeight, false);
        
        popupWindow.setAnimationStyle(1);
        popupWindow.update();
        setAnimation(1);
        
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.errorCardIconLayout);
        
        ///////////
        // icon of error card dialog
        ///////////
        View iconView = new View(App.getContext());
        // Each side of the icon is 28 percent of the base unit on its axis. For example, a
        // baseWidth of 200 gives a width of 200 * 28 / 100 = 56.
        android.widget.LinearLayout.LayoutParams lpIcon = new
       	android.widget.LinearLayout.LayoutParams(AxelMeasureTool.baseWidth * 28/100,
      			AxelMeasureTool.baseHeight * 28/100);
       
       	lpIcon.rightMargin = (AxelMeasureTool.baseWidth * 5/100);
       	lpIcon.topMargin = (AxelMeasureTool.baseHeight * 2/100);
       	iconView.setLayoutParams(lpIcon);
       	iconView.setBackgroundResource(R.drawable.btn_error_x_card);
       	
       	// Index 0 places the icon before any views the layout already holds.
       	layout.addView(iconView, 0);
       	//////////

        // hide both buttons
        Button wimeoButton = (Button) contentView.findViewById(R.id.viewInWimeoBtn);
        // INVISIBLE rather than GONE keeps the space the buttons take in the layout.
        wimeoButton.setVisibility(View.INVISIBLE);
        Button shareButton = (Button) contentView.findViewById(R.id.shareBtn);
        shareButton.setVisibility(View.INVISIBLE);
                
        // A nonzero x means the caller chose the position. Zero means the measured context-card
        // coordinates are used instead.
        if (x != 0) {
        	try {
        		// Any exception from showing the popup is caught and logged, and posX/posY are
        		// then left unrecorded.
        		popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY , x, y);
        	} catch (Exception e) {
        		String message = "ErrorNotificationCard1: popupWindow.showAtLocation() error: " + e;
        		Log.e("ErrorNotificationCard", message, e);
        		return;
        	}
        	
        	// Only this path records posX/posY, and only when showing succeeded. The fallback path
        	// leaves them unchanged.
        	posX = x;
        	posY = y;
        }
        else {// END IF
        	x = AxelMeasureTool.getContextCardXCoordinate2();
    		y = AxelMeasureTool.getContextCardYCoordinate();
            
            // If either getter returns -1, no position is available and the popup is never shown.
            if ((x != -1) && (y != -1)) {	    	
            	try {
            		popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY , x, y);
            		
            	} catch (Exception e) {
            		String message = "ErrorNotificationCard2: popupWindow.showAtLocation() error: " + e;
            		Log.e("ErrorNotificationCard", message, e);
    			}
            }
        }// END ELSE
	}

	/**
	 * Message types 1, 2, 3, 5 and 6 each select their own string resource. The text is written
	 * only when App reports a current activity; otherwise the view keeps its earlier text.
	 */
	public final void showErrorMessage(int msg_type)
	{
		int stringId = 0;
		
		switch (msg_type)
		{
			case 1:
				stringId = R.string.generic_actionnotsent;
				break;
			
			case 2:
				stringId = R.string.party_action_refusedbyuser;
				break;
			
			case 3:
				stringId = R.string.party_action_refusedbyhost;
				break;
			
			case 5:
				stringId = R.string.party_not_connected_to_server;
				break;
			
			case 6:
				stringId = R.string.party_not_bootstrapped;
				break;
		}
		
		TextView titleView = (TextView) contentView.findViewById(R.id.errorCardTitle);
		TextView messageView = (TextView) contentView.findViewById(R.id.errorCardMessage);
	
		Activity activity = App.getCurrentActivity();
		
		if (activity != null)
		{
			// Clearing ellipsize stops the message from being cut off with an ellipsis.
			messageView.setEllipsize(null);
			messageView.setText(activity.getString(stringId));
		}
		
	}
	
}
