package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.fuugo.common.App;

import java.util.TimerTask;

/**
 * Timer task that runs a ProgressUpdater for this task on the current activity's UI thread. A run
 * is skipped while no current activity is known.
 */
final class UiUpdateTimerTask extends TimerTask
{
	final EsgProgramCellHolder	owner;

	UiUpdateTimerTask(EsgProgramCellHolder esgProgramCellHolder)
	{
		super();
		this.owner = esgProgramCellHolder;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.TimerTask#run()
	 */
	public void run()
	{
		Activity currentActivity = App.getCurrentActivity();

		if (currentActivity != null)
		{
			// TimerTask runs on the timer's own thread, so the update is handed to runOnUiThread.
			currentActivity.runOnUiThread(new ProgressUpdater(this));
		}
	}
}
