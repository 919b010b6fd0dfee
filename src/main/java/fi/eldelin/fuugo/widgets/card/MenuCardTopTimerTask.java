/*
 * Timer tick that passes a CountdownUpdater for this task to the UI thread of the current
 * activity, so that views are only touched there. The tick is skipped when no activity is current.
 */
package fi.eldelin.fuugo.widgets.card;

import android.app.Activity;

import fi.eldelin.fuugo.common.App;

import java.util.TimerTask;

final class MenuCardTopTimerTask extends TimerTask
{
	final MenuCardTop topView;

	MenuCardTopTimerTask(MenuCardTop topView)
	{
		this.topView = topView;
	}
	
	public final void run()
	{	
		Activity currentActivity = App.getCurrentActivity();
		
		if (currentActivity != null)
		{
			currentActivity.runOnUiThread(new CountdownUpdater(this));
		}
	}

}
