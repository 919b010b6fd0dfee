/*
 * Forwards the two scan broadcasts to its ScanActivity: ACTION_RESCAN calls rescan,
 * ACTION_CANCEL_SCAN calls notifyScanEnded, and every other action is ignored.
 */
package fi.eldelin.fuugo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScanActivity$IncomingReceiver extends BroadcastReceiver
{
	private ScanActivity activity;
	public ScanActivity$IncomingReceiver(ScanActivity activity) 
	{
		super();
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if(action.equals( "fi.eldelin.fuugo.ACTION_RESCAN" ))
		{
			activity.rescan();
		}
		else if(action.equals( "fi.eldelin.fuugo.ACTION_CANCEL_SCAN" ))
		{
			activity.notifyScanEnded();
		}
	}
}
