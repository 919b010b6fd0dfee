/*
 * Shows the scan-finished popup for a ScanActivity, reusing the error_notification_card layout.
 * The number field becomes the title, and the message field gets a pluralised text built from
 * scanTime. The share button becomes a Close button handled by ScanEndCardClickListener, while the
 * other button is hidden. The popup is placed at the given coordinates, or at the measured
 * context-card position when x is 0.
 */
package fi.eldelin.fuugo.widgets.card;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.ScanActivity;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

/**
 * This class displays the scan complete popup on the screen.
 * 
 */
public class ScanEndCard extends BaseCard {
	
	/**
     * Card content view.
     */
    private FrameLayout contentView;
    
	/**
	 * The scan activity showing the card.
	 */
	ScanActivity activity;
	

	private int count = 0;


    public ScanEndCard(final ScanActivity activity, int x, int y, long scanTime) {
    	this.activity = activity;
    	
        // layout inflater for scan end view
        contentView = (FrameLayout) inflater.inflate(R.layout.error_notification_card, null);

        // create the popup window
        popupWindow = new PopupWindow(contentView, AxelMeasureTool.cardWidth, AxelMeasureTool.cardHeight, false);
        popupWindow.setAnimationStyle(1);
        // update applies the animation style just set on the popup window.
        popupWindow.update();

        // set the title
        TextView title = (TextView) contentView.findViewById(R.id.errorCardNum);
        title.setText(R.string.scan_card_title);

        // set description
		Resources resources = App.getContext().getResources();
		// The int cast of scanTime only chooses the plural form, while the long value itself is
		// the format argument. For example, scanTime 1 selects the "one" form where the language
		// has it.
		String txt = resources.getQuantityString(R.plurals.scan_card_text, (int)scanTime, scanTime);
  		
		TextView descriptionText = (TextView) contentView.findViewById(R.id.errorCardMessage);
		// Clearing ellipsize keeps the description from being cut off with an ellipsis.
		descriptionText.setEllipsize(null);
		descriptionText.setText(txt);
    	
    	// use the second button as the Close button and hide the first one
        Button closeButton = (Button) contentView.findViewById(R.id.shareBtn);
        closeButton.setText(R.string.generic_close);
        closeButton.setOnClickListener( new ScanEndCardClickListener(this) );
        
        Button wimeoButton = (Button) contentView.findViewById(R.id.viewInWimeoBtn);
        // INVISIBLE keeps the hidden button's space, so the Close button stays where the layout
        // puts it.
        wimeoButton.setVisibility(View.INVISIBLE);
    	  
       
        // A nonzero x uses the caller's position. posX/posY are recorded even when showing threw,
        // because the catch swallows the exception.
        if (x != 0) {
        	try {
        		popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY , x, y);
        	} catch (Exception e) {
        		String message = "ScanEndCard1: popupWindow.showAtLocation() error: " + e;
        	}
        	
        	posX = x;
        	posY = y;
        }
        else {
        	x = AxelMeasureTool.getContextCardXCoordinate2();
    		y = AxelMeasureTool.getContextCardYCoordinate();
            
            // A -1 from either coordinate getter means there is no position, and the card is not
            // shown.
            if ((x != -1) && (y != -1)) {	
            	try {
            		popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY , x, y);
            		
            	} catch (Exception e) {
            		String message = "ScanEndCard2: popupWindow.showAtLocation() error: " + e;
            	}
            }
        }
	}
	  
}
