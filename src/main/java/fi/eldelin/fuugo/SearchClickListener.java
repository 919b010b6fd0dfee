package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import fi.eldelin.fuugo.common.App;

/**
 * Click listener that refreshes its MmgView's data and then brings SearchPreview to the front from
 * the current activity, reusing an existing instance. Nothing starts when no current activity is
 * known.
 */
final class SearchClickListener implements View.OnClickListener {

	private MmgView	view	= null;

	SearchClickListener(MmgView mmgView)
	{
		super();
		this.view = mmgView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(View v)
	{
		view.refreshData();	
		Activity currentActivity = App.getCurrentActivity();
		if (currentActivity != null)
			{
			Intent intent = new Intent( currentActivity ,SearchPreview.class );
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			currentActivity.startActivityIfNeeded(intent, -1);
		}
	}

}
