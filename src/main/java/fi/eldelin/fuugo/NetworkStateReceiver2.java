/*
 * Continues the update in UpdaterView when the broadcast's NetworkInfo reports a connection, and
 * otherwise finishes the check.
 */
package fi.eldelin.fuugo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

final class NetworkStateReceiver2 extends BroadcastReceiver
{
	private UpdaterView updaterView;

	NetworkStateReceiver2(UpdaterView updaterView)
	{
		this.updaterView = updaterView;
	}

	public final void onReceive(Context context, Intent intent)
	{
		// Expects a NetworkInfo under the "networkInfo" extra; the extras are read without a null
		// check.
		Object networkInfo = intent.getExtras().get("networkInfo");
		boolean connected = ((NetworkInfo)networkInfo).isConnected();
		if (connected)
            this.updaterView.continueUpdate();
        else
    		this.updaterView.onCheckFinished();
	}
}
