/*
 * Resource listener that passes load and progress notices on to a provider list view, holding the
 * view weakly. Each notice is posted to the view's handler as a refresh or scan runnable, and only
 * while the view still exists and its context is the current activity.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.ce.Resource;
import fi.eldelin.ce.ResourceListener;
import fi.eldelin.fuugo.common.App;

import java.lang.ref.WeakReference;

final class ResourceLoadListener extends ResourceListener
{
    WeakReference viewRef;
	protected ResourceLoadListener(SViewProviderListView p_view)
	{
		viewRef = new WeakReference(p_view);
	}

	public final void notifyResourceLoaded(int p_forTreeIndex, Resource p_loadedResource, boolean p_resourceSuccess)
	{
		SViewProviderListView view = null;
		
		try
		{
			view = (SViewProviderListView)viewRef.get();
		}
		catch(Exception e)
		{
		}
		
        if(view != null)
        {
	        Activity parent = App.getCurrentActivity();
        	// Notices for a view whose activity is no longer current are dropped, so nothing is
        	// posted for a screen that is not in front.
        	if(parent != null && view.getContext() != null)
			if(parent == view.getContext())
			{
				view.handler.post(new SViewProviderChildRefreshRunnable(this, p_forTreeIndex, p_loadedResource, p_resourceSuccess));
	        }
        }
	}
	
	public final void notifyResourceProgress(int p_forTreeIndex, Resource p_resourceInProgress, int p_currentProgress, int p_totalBytes, int p_flags)
	{
		SViewProviderListView view = null;
		
		try
		{
			view = (SViewProviderListView)viewRef.get();
		}
		catch(Exception e)
		{
		}
		
        if(view != null)
        {
	    	Activity parent = App.getCurrentActivity();
        	if(parent != null && view.getContext() != null)
			if(parent == view.getContext())
			{
		        // Progress is passed on with its byte counts and flags unchanged.
		        view.handler.post(new SViewProviderChildScanRunnable(this, p_forTreeIndex, p_resourceInProgress, p_currentProgress, p_totalBytes, p_flags));
            }
        }
	}
}
