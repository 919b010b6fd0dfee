package fi.eldelin.fuugo.widgets.card;

import android.app.Activity;
import android.view.View;

import fi.eldelin.ce.Program;
import fi.eldelin.fuugo.Esg2View;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.ce.BroadcastHandler;

/**
 * Sets or clears the reminder of the focused broadcast program. The action card that follows
 * (actions 10 and 11) stores or removes the program in ReminderStorage.
 */
final class MenuCardReminderClickListener implements View.OnClickListener
{
	@Override
	public void onClick(View v)
	{	
		Program p = BroadcastHandler.getInstance().getFocusedProgram();
		
		// Without a focused program the click does nothing.
		if (p != null)
		{		
			if (p.hasReminder())
			{
				p.setReminder(false);
				CardHandler.getInstance().performAction(11, null);
			}
			else
			{
				p.setReminder(true);
				CardHandler.getInstance().performAction(10, null);
			}
			
			// Only an Esg2View in front is refreshed to show the new state.
			Activity activity = App.getCurrentActivity();
			if (activity != null && activity instanceof Esg2View)
			{
				((Esg2View) activity).refreshCurrentPage();
			}
		}
	}
}
