/*
 * Reports a media player error on the owner's adapter: with a live surface it sets ERROR and
 * passes a code to the listener, otherwise it invalidates the adapter.
 */
package fi.eldelin.fuugo.common.player;

import android.util.Log;

final class ErrorTask implements Runnable
{
	private int errorCode;
	private MediaPlayerListener owner;
	
	ErrorTask(MediaPlayerListener owner, int errorCode)
	{				
		this.owner = owner;
		this.errorCode = errorCode;
	}

	@Override
	public final void run()
	{
		if (MediaPlayerAdapter.surfaceHolder != null)
		{		
			owner.adapter.state = PlayerAdapter.State.ERROR;
			// Integer.MIN_VALUE maps to code 2; every other value is reported as 0.
			if (errorCode == Integer.MIN_VALUE)
			{					
				String errorInfo = "onError() - ERROR - System error: Clip cannot be played!";
				Log.e("MediaPlayerAdapter", errorInfo);
				
				// 2 = system error
				owner.adapter.listener.onError2(owner.adapter, 2);				
			}
			else
			{
				owner.adapter.listener.onError2(owner.adapter, 0);
			}
		}
		else
		{	
			String errorInfo = "onError() - invalid SurfaceHolder, View out of scope! Invalidate Adapter: " + owner.adapter;
			
			owner.adapter.invalidate();
		}
	}
}
