/*
 * Shows a scan-interrupted error popup for a ScanActivity using the error_notification_card
 * layout. An error icon is added at the front of the icon row, and the title, number and message
 * fields get the scan error texts. The first button is relabelled OK, made visible and handed to
 * ScanErrorCardClickListener. The window is shown at the caller's coordinates or, when x is 0, at
 * the context-card position from AxelMeasureTool.
 */
package fi.eldelin.fuugo.widgets.card;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.ScanActivity;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

public class ScanErrorCard extends BaseCard {
	
	/**
     * Card content view.
     */
    private FrameLayout contentView;
    
	
	/**
	 * The scan activity showing the card.
	 */
	ScanActivity activity;
	
    /**
     * The activity is stored and also serves as the Context for the icon view.
     */
    public ScanErrorCard(ScanActivity activity, int x, int y) {
    	this.activity = activity;
    	
        // inflate the card layout
        contentView = (FrameLayout) inflater.inflate(R.layout.error_notification_card, null);

        // create the popup window
        popupWindow = new PopupWindow(contentView, AxelMeasureTool.cardWidth, AxelMeasureTool.cardHeight, false);
        popupWindow.setAnimationStyle(1);
        popupWindow.update();
        
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.errorCardIconLayout);
    	
        ///////////
        // view for error icon
        ///////////
        View iconView = new View(activity);
        // The icon is 28 percent of each base unit, with a right margin of 5 percent of baseWidth
        // and a top margin of 2 percent of baseHeight. For example, baseWidth 200 gives a width of
        // 56 and a margin of 10.
        android.widget.LinearLayout.LayoutParams lpIcon = new
       	android.widget.LinearLayout.LayoutParams(AxelMeasureTool.baseWidth * 28/100,
      			AxelMeasureTool.baseHeight * 28/100);
       
       	lpIcon.rightMargin = (AxelMeasureTool.baseWidth * 5/100);
       	lpIcon.topMargin = (AxelMeasureTool.baseHeight * 2/100);
       	iconView.setLayoutParams(lpIcon);
       	iconView.setBackgroundResource(R.drawable.btn_error_x_card);
       	
       	// Index 0 puts the icon before the views already in the row.
       	layout.addView(iconView, 0);
       	//////////
       	
        TextView title = (TextView) contentView.findViewById(R.id.errorCardTitle);
		title.setText(R.string.error_card_title);

        TextView idText = (TextView) contentView.findViewById(R.id.errorCardNum);
		idText.setText(R.string.scan_troubles_text);
			
        TextView messageText = (TextView) contentView.findViewById(R.id.errorCardMessage);
      	messageText.setText(R.string.scan_interrupted_text);
      	// Clearing ellipsize keeps the message from being cut off with an ellipsis.
      	messageText.setEllipsize(null);
		
      	Button refreshButton = (Button) contentView.findViewById(R.id.viewInWimeoBtn);
      	refreshButton.setText(R.string.generic_ok);
      
      	//////////
        // OK button
        //////////
        if (refreshButton != null)
        {
			// Made visible explicitly, since other cards built from this layout hide this button.
			refreshButton.setVisibility(Button.VISIBLE);
			refreshButton.setClickable(true);
			refreshButton.setOnClickListener(new ScanErrorCardClickListener(this));
        }
       
		////////////////////////
        // show the popup
        ////////////////////////
		
        if (x != 0) {
        	// On this path, posX/posY are recorded even if showAtLocation threw. With x equal to
        	// 0, the measured position is used and posX/posY stay unchanged.
        	try {
        		popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY , x, y);
        	} catch (Exception e) {
        		String message = "ScanErrorCard1: popupWindow.showAtLocation() error: " + e;
        		
        	}
        	
        	posX = x;
        	posY = y;
        }
        else {// END IF
        	x = AxelMeasureTool.getContextCardXCoordinate2();
    		y = AxelMeasureTool.getContextCardYCoordinate();
            
            // A -1 from either coordinate getter means there is no position, and the card is not
            // shown.
            if ((x != -1) && (y != -1)) {	    	
            	try {
            		popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY , x, y);
            		
            	} catch (Exception e) {
            		String message = "ScanErrorCard2: popupWindow.showAtLocation() error: " + e;
    			}
            }
        }// END ELSE
	}
}
