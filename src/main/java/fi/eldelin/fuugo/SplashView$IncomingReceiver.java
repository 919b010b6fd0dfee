/*
 * Listens for the app-started broadcast for one SplashView; the first such broadcast sets the
 * shared appStarted flag and posts the splash's start action, and later ones do nothing.
 */
package fi.eldelin.fuugo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SplashView$IncomingReceiver extends BroadcastReceiver
{
	private SplashView splashView = null;
	
	public SplashView$IncomingReceiver (SplashView splashView)
	{
		this.splashView = splashView;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if(intent.getAction().equals("fi.eldelin.fuugo.APP_STARTED"))
		{
			if (!SplashView.appStarted)
			{
				SplashView.appStarted = true;
							
				splashView.handler.post(splashView.startAction);
			}
		}
	}		
}
