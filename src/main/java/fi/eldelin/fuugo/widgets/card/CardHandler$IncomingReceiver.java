/*
 * Listens for two broadcasts on behalf of its owning CardHandler. A reminder broadcast cancels
 * pending card messages, hides all cards and shows the reminder card. A recommendations broadcast
 * replaces any earlier popup with a new bottom-right PopupWindow and passes the string array extra
 * to an IncomingMessageRunnable, whose run starts at once. State shared with that runnable and
 * with PopupDismissListener lives in package-visible fields on this receiver.
 */
package fi.eldelin.fuugo.widgets.card;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import fi.eldelin.fuugo.R;
import fi.eldelin.fuugo.common.App;

class IncomingReceiver extends BroadcastReceiver {

	String text = new String();
	private String lastAction = new String();
    private CardHandler owner;

    Handler handler = new Handler();
    
    public IncomingReceiver(CardHandler owner) {
        this.owner = owner;
    }
    
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		
        if (action.equals(CardHandler.ACTION_SHOW_REMINDER_CARD)) {
        	CardHandler.cancelPendingMessages();
	        owner.hideAllCards();
	        owner.showCard(CardHandler.SHOW_PROGRAM_REMINDER, true, null);
        }

        if (action.equals(CardHandler.ACTION_SHOW_RECOMMENDATIONS)) {
			// A hideTask left from an earlier broadcast is removed first, so it cannot act on the
			// popup built below.
			if (hideTask != null) {
				handler.removeCallbacks(hideTask);
			}

        	Activity activity = App.getCurrentActivity();
			if (activity != null) {
				
		        LayoutInflater mInflater = (LayoutInflater) 
		        			activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		        popupView = mInflater.inflate(R.layout.streaming_controls_dimmed_info, null);
				titleView = (TextView)popupView.findViewById(R.id.line_1);
				subtitleView = (TextView)popupView.findViewById(R.id.line_2);
				
	        	String[] extras = intent.getStringArrayExtra(CardHandler.RECOMMENDATION_PROPERTY);
	        	// Without the array extra the method returns after inflating the view, and any
	        	// earlier popup stays as it is.
	        	if (extras == null) {
	        		return;
	        	}
	        	
	        	totalCount = extras.length;
	        	
	        	popupView.setOnClickListener(new PopupDismissListener(this));

		        count = 0;
		        
				if (popup != null) {
					handler.removeCallbacks(hideTask);
		        	
					 try {
		        		 popup.dismiss();
		        	}
		        	catch(Exception e) {
		        		String message = "dismiss_2: popupWindow.dismiss() error: " + e;
		        	}
		        	popup = null;
	        	}

				// 500 by 115 pixels and not focusable, so key input stays with the activity.
				popup = new PopupWindow(popupView, 500, 115, false);
				popup.setAnimationStyle(-1);
				try {
					popup.showAtLocation(popupView, Gravity.BOTTOM|Gravity.RIGHT, 0, 0);
				}
	        	catch(Exception e) {
		        	String message = "onReceive: popupWindow.showAtLocation() error: " + e;
	        	}
				// run() is called directly rather than posted, so its first step happens before
				// onReceive returns.
				hideTask = new IncomingMessageRunnable(this, extras);
				hideTask.run();
			}
		}
	}

    /**
     * Package-visible so that the runnable and the dismiss listener, which both receive this
     * receiver, can read and update them.
     */
    public PopupWindow 	popup = null;
    private View popupView;
	TextView titleView;
	TextView subtitleView;
    
	int totalCount, count;
	Runnable hideTask;
}
