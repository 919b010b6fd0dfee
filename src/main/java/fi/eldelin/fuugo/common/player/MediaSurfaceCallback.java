/*
 * Surface callback that completes a media player adapter's setup. On creation it stores the
 * surface in the static holder shared by every MediaPlayerAdapter and, only when the adapter is
 * INITIALIZING, creates the player, marks it INITIALIZED and notifies the listener. On destruction
 * it clears the shared holder.
 */
package fi.eldelin.fuugo.common.player;

import android.view.SurfaceHolder;

final class MediaSurfaceCallback
	implements SurfaceHolder.Callback
{
	private MediaPlayerAdapter adapter;
		
	MediaSurfaceCallback(MediaPlayerAdapter adapter)
	{
		this.adapter = adapter;		
	}
	
	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
	{
		String info = "surfaceChanged() - SurfaceHolder: " + holder + ", w: " + w + ", h: " + h;
	}
	
	
	@Override
	public final void surfaceCreated(SurfaceHolder surface)
	{
		String info = "surfaceCreated() - SurfaceHolder: " + surface;
		
		// late point of init
        MediaPlayerAdapter.surfaceHolder = surface;
        
        if (adapter.state == PlayerAdapter.State.INITIALIZING )
        {
        	MediaPlayerAdapter.createPlayer(adapter);
        	
        	adapter.state = PlayerAdapter.State.INITIALIZED;        	
 			adapter.listener.onInitialized2(adapter);
        }
        else
        {
        	String errInfo = "surfaceCreated() - WARNING - surface was created while Adapter state: " + adapter.state;
        }		
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder surface)
	{
		String info = "surfaceDestroyed() - " + surface;
		
        // With the holder null, ErrorTask invalidates the adapter instead of reporting an error.
        MediaPlayerAdapter.surfaceHolder = null;
		
	}
}
