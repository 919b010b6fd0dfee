/*
 * Receives resource load and progress callbacks and reposts each one as a task on the playlist
 * tab's handler, so ResourceLoadedTask and ResourceProgressTask run on that handler's thread. A
 * callback is dropped when the tab has been collected, when there is no current activity, or when
 * the current activity is not the tab's context.
 */
package fi.eldelin.fuugo.view.extras;

import android.app.Activity;

import fi.eldelin.ce.Resource;
import fi.eldelin.ce.ResourceListener;
import fi.eldelin.fuugo.common.App;

import java.lang.ref.WeakReference;

final class TabResourceListener extends ResourceListener
{
	// Fields =====================================================================================
	
	WeakReference tabRef;

	// Constructors ===============================================================================
	
	TabResourceListener( final ExtrasPlaylistTab tab )
	{
		// Weak reference, which the posted tasks read directly to fetch the tab again when they
		// run.
		tabRef = new WeakReference( tab );
	}

	// Methods ====================================================================================

	@Override
	public final void notifyResourceLoaded(	final int index,
									final Resource resource,
									final boolean success)
	{
		Activity currentActivity = App.getCurrentActivity();
		if( tabRef.get() == null ||
			currentActivity == null ||
			currentActivity != ((ExtrasPlaylistTab)tabRef.get()).getContext() ) return;
		
		((ExtrasPlaylistTab)tabRef.get()).handler.post( new ResourceLoadedTask( this, index, resource, success ));
	}

	@Override
	public final void notifyResourceProgress(	final int index,
			final Resource resource,
			final int progress,
			final int limit,
			final int step)
	{
		Activity currentActivity = App.getCurrentActivity();
		if( tabRef.get() == null ||
			currentActivity == null ||
			currentActivity != ((ExtrasPlaylistTab)tabRef.get()).getContext() ) return;
		
		((ExtrasPlaylistTab)tabRef.get()).handler.post( new ResourceProgressTask( this, index, resource, progress, limit, step ));
	}
}
