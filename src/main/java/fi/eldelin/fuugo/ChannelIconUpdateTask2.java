/*
 * A timer task that moves channel logo loading onto the UI thread. On each run it posts a
 * ChannelLogoLoader built from itself to the current activity, and does nothing when no activity
 * is current.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.ce.Service;
import fi.eldelin.fuugo.common.App;

import java.util.TimerTask;

final class ChannelIconUpdateTask2 extends TimerTask {
	    final ChannelBarImageIcon icon;
	    Service service = null;

	    public ChannelIconUpdateTask2(ChannelBarImageIcon icon, Service service) {
		this.icon = icon;
		this.service = service;
	    }

	    @Override 
		    public final void run() {
		Activity activity = App.getCurrentActivity();
		if (activity != null) {
		    activity.runOnUiThread(new ChannelLogoLoader(this));
		}
	    }
	}
