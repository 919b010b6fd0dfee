/*
 * Builds the large popup for the focused service: a MenuCardTop header, favourite and reminder
 * buttons labelled from the focused program's state, and a play button. The play button is wired
 * only when the current activity is a MainActivity. In that case the constructor also makes the
 * focused service's current program the focused program in BroadcastHandler, and it records that
 * program and the list's second program. refresh later rereads the focused service, plus either
 * selectedProgram or the focused program, to redraw the header, favourite label, time span and
 * description. dismiss removes the clip listener from BroadcastHandler before the base class
 * dismisses the popup.
 */
package fi.eldelin.fuugo.widgets.card;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import fi.eldelin.ce.Program;
import fi.eldelin.ce.Service;
import fi.eldelin.ce.VectorProgram;
import fi.eldelin.fuugo.AxelTextView;
import fi.eldelin.fuugo.MainActivity;
import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.AxelDateUtil;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;
import fi.eldelin.fuugo.common.graphic.AxelMeasureTool;

import java.util.Date;

/**
 * Large popup card for the focused service: a MenuCardTop header, favourite and reminder toggles and a play
 * button.
 */
public class MenuCard extends BaseCard {
	private static int noPosition = -1;
	static final Handler handler = new Handler();
	/**
	 * When non-null, refresh shows this program instead of BroadcastHandler's focused program.
	 */
	Program selectedProgram = null;
	/**
	 * currentProgram and nextProgram are filled only on the MainActivity path of the constructor.
	 */
	Program currentProgram = null;
	Program nextProgram = null;
	/**
	 * Removed from BroadcastHandler on dismiss, but only when it is non-null.
	 */
	private MenuCardStatisticsListener clipListener = null;
	/**
     * Card content view.
     */
    private FrameLayout contentView;
	/**
	 * Header view. refresh passes it the service and program to display.
	 */
	private MenuCardTop topView;
		
    public MenuCard(int x, int y) {
    	
    		contentView = (FrameLayout) inflater.inflate(R.layout.menu_card, null);
    		LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.menuCardLayout);
    	
        topView =  (MenuCardTop) inflater.inflate(R.layout.menu_card_top, null);
        // The header is 494 percent of baseWidth wide and 136 percent of baseHeight tall. For
        // example, baseWidth 100 and baseHeight 50 give 494 by 68.
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(AxelMeasureTool.baseWidth*494/100, AxelMeasureTool.baseHeight* 136/100);
    	topView.setLayoutParams(lparams);
            
        linearLayout.addView(topView);
        
        ///////////////////////////////////////////

        popupWindow = new PopupWindow(contentView, AxelMeasureTool.largeCardWidth, AxelMeasureTool.largeCardHeight, false);
        setAnimation(1);
       
        Button favBtn = (Button) contentView.findViewById(R.id.addfavoriteBtn);
        
        BroadcastHandler bch = BroadcastHandler.getInstance();
        // The program focused at construction decides the initial favourite and reminder labels.
        // If it is null, both buttons keep the text from the layout.
        Program cp = bch.getFocusedProgram();
        
        if (cp != null) {	
        	if (!cp.isFavorite()) {
        		// The arguments are left, top, right and bottom, so the icon sits above the text.
        		// The _on drawable marks a program that is already a favourite.
        		favBtn.setCompoundDrawablesWithIntrinsicBounds( 0,  R.drawable.addfavorite_icon , 0,0);
        		favBtn.setText(R.string.add_to_favorite);
            }
            else {
            	favBtn.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.addfavorite_icon_on , 0,0);
        		favBtn.setText(R.string.remove_from_favorite);
            }
		}
        
        
        favBtn.setClickable(true);
        favBtn.setOnClickListener(new MenuCardFavoriteClickListener(this, favBtn));
        
        Button reminderBtn = (Button) contentView.findViewById(R.id.setreminderBtn);
        // The reminder label changes only for an existing reminder. Otherwise the layout's
        // add-reminder text stays.
        if (cp != null && cp.hasReminder()) {
        	reminderBtn.setText(R.string.menucard_remove_reminder);
        }
        reminderBtn.setOnClickListener(new MenuCardReminderClickListener());
        
        /////////////////////////////////////////////
        
        // see if we're on the main activity while we added the card
    	boolean visible = false;
    	
   		Activity activity = App.getCurrentActivity();
   		
   		// Any activity other than MainActivity, including none at all, leaves visible false, and
   		// the play button is then hidden.
   		if (activity != null && activity instanceof MainActivity)
   			visible = true;
        	
        	Button selectBtn = (Button) topView.findViewById(R.id.selectBtn);
                	
        	// The play (select) button is clickable only if we're on the main activity,
           	if (!visible) {
            	selectBtn.setVisibility(View.INVISIBLE);
           	}
            else {
            	// focus the current program of the focused service
	        	BroadcastHandler bch2 = BroadcastHandler.getInstance();
	        	// The focused service's current program replaces whatever program was focused
	        	// before, so later refresh calls show what is on now.
	        	Service service = bch2.getFocusedService();
	        			
	        		Program favoritesProgram = service.getCurrentProgram();
	        		bch2.setFocusedProgram(favoritesProgram);
	        		
	        		//set current program
	        		currentProgram = favoritesProgram;	
	        		
	        		//set next program
	        		VectorProgram programs = service.getPrograms(false); 
	        		// The second entry of the service's program list is kept as nextProgram. With
	        		// zero or one entries, nextProgram stays null.
	        		if (programs.size() > 1) { 
	        			Program thisone = programs.get(1);
	        			nextProgram = thisone;
	        		}
	            
	            selectBtn.setClickable(true);
	            selectBtn.setOnClickListener(new MenuCardProgramClickListener(this, selectBtn));
	    	} // END ELSE
        
       
        // A nonzero x shows the card at the caller's position. posX/posY are recorded even when
        // showAtLocation threw, because the catch only logs.
        if (x != 0) {
        	try {
        		popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY , x, y);
        	} catch (Exception e) {
        		String message = "MenuCard1: popupWindow.showAtLocation() error: " + e;
        		Log.e("MenuCard", message, e);
        	}
        	posX = x;
        	posY = y;
        }
        else {// END IF;
    	    
        	// Uses the large-card coordinate getters, since this popup has the large card size.
        	// Here -1 again means no position is available.
        	x = AxelMeasureTool.getLargeContextCardXCoordinate2();
    		y = AxelMeasureTool.getLargeContextCardYCoordinate2();
            
            if ((x != -1) && (y != -1)) {	
            	try {
            		popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY , x, y);
            	} catch (Exception e) {
            		String message = "MenuCard2: popupWindow.showAtLocation() error: " + e;
            		Log.e("MenuCard", message, e);
            	}
            }
        }// END ELSE
	}
	
	/**
	 * Prefers selectedProgram over the focused program. The service is always read fresh from
	 * BroadcastHandler.
	 */
	public final void refresh() {
		BroadcastHandler bch = BroadcastHandler.getInstance();

		Service service = bch.getFocusedService();
		Program program = null;
		
		if (selectedProgram != null)
			program = selectedProgram;
		else {
			bch = BroadcastHandler.getInstance();
			program = bch.getFocusedProgram();
		}
		
		topView.setServiceInfo(service, program);
		
		Button favButton = (Button) contentView.findViewById(R.id.addfavoriteBtn);
		
		// With no program, the favourite label, time span and description keep their earlier text.
		if (program != null) {
			if (program.isFavorite()) {
				favButton.setText(R.string.remove_from_favorite);
				
			} else {
				favButton.setText(R.string.add_to_favorite);
				
			}// END IF		
	
			AxelTextView timeInfoView = (AxelTextView) topView.findViewById(R.id.programTimeTxt);
			
			Date startdate = AxelDateUtil.parseIsoDate(program.getStartTime());
			Date enddate = AxelDateUtil.parseIsoDate(program.getEndTime());
			// The duration is in milliseconds. For example, a start of 20:00 and an end of 21:30
			// give 5,400,000, which formatHoursMinutes then renders.
			long durationIso = enddate.getTime() - startdate.getTime();
		
			// %02d pads to two digits, so 9:05 shows as 09:05. The deprecated Date getters read
			// hours and minutes in the default time zone.
			String startHour = String.format("%02d", startdate.getHours());
			String startMinute = String.format("%02d", startdate.getMinutes());
			String startTime = startHour + ":" + startMinute;
			String endHour = String.format("%02d", enddate.getHours());
			String endMinute = String.format("%02d", enddate.getMinutes());
			String endTime = endHour + ":" + endMinute;
			String durationTime = AxelDateUtil.formatHoursMinutes(durationIso);
			// Produces text such as "20:00 - 21:30 (…)", with the formatted duration inside the
			// parentheses.
			String duration = startTime + " - "  + endTime + " (" + durationTime +")";
	
			timeInfoView.setText(duration);
		
			AxelTextView descrView = (AxelTextView) contentView.findViewById(R.id.cardDescription);
			descrView.setText(program.getDescription());
		}
	}
	
	@Override
	public final void dismiss() {
		// The listener is removed first, then the base class dismisses the popup.
		unregisterClipListener();
		
		super.dismiss();
	}

	public final void unregisterClipListener() {
		
		// Does nothing when no listener is set. The field is not cleared, so a second call asks
		// BroadcastHandler to remove the same listener again.
		if (clipListener != null) {
			BroadcastHandler bch = BroadcastHandler.getInstance();
			bch.removeListener(clipListener);
		}
	}


}// END CLASS MenuCard
