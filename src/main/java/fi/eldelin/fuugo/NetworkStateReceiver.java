/*
 * Broadcast receiver that reloads the tabs of an extras view each time it receives an intent that
 * carries network info.
 */
package fi.eldelin.fuugo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import fi.eldelin.fuugo.view.extras.ExtrasViewTabControl;

final class NetworkStateReceiver extends BroadcastReceiver 
{
    private ExtrasView view;
    
    NetworkStateReceiver(ExtrasView p_mainActivity)
    {
        this.view = p_mainActivity;
    }
    
	public final void onReceive(Context p_context, Intent p_intent) 
	{
		// Expects a NetworkInfo under the "networkInfo" extra; the tab reload happens whether or
		// not the network is connected.
		NetworkInfo info = (NetworkInfo) p_intent.getExtras().get("networkInfo");
		
		String text =  "BroadcastReceiver reports: network available: " + info.isConnected();
		ExtrasViewTabControl tabControl = view.tabControl;
		info.isConnected();
		tabControl.reloadTabs();
	}     
}
