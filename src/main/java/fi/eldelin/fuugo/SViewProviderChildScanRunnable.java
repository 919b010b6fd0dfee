/*
 * Visits the visible children of an SViewProviderListView reached weakly through a
 * ResourceLoadListener, under the same conditions as the child refresh runnable. The list must
 * still exist, have an adapter and have the current activity as its context. For each child that
 * has a result list, it calls getAdapter on that list.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.common.App;

/** Walks the visible children of an SViewProviderListView and fetches their result list adapters. */
final class SViewProviderChildScanRunnable implements Runnable {
    
	private int position;
	private ResourceLoadListener holder;
	private Resource resource;
	private int startIndex;
	private int endIndex;
	private int mode;
	
	SViewProviderChildScanRunnable(ResourceLoadListener holder, int position, Resource resource, int startIndex, int endIndex, int mode) {
		this.holder = holder;
		this.position = position;
		this.resource = resource;
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.mode = mode;
	}

	@Override
	public final void run() {
	 SViewProviderListView list = null;
	 
			
		try {
			// A collected list yields null here, and the walk is skipped.
			list = (SViewProviderListView) this.holder.viewRef.get();
		}
		catch (Exception e) {
			// WeakReference access failed.
		}
		
		if (list != null) {
			
			Activity activity = App.getCurrentActivity();
			// Compares by identity, so the walk is skipped when the list belongs to any activity
			// other than the one App reports as current.
			if (activity != null && list.getContext() != null && activity == list.getContext()) {
				
				// Only visit accessible children.
				if (list.getAdapter() != null) {
					int firstPos = list.getFirstVisiblePosition();
					int lastPos = list.getLastVisiblePosition();
					// Positions run from first to last visible inclusive; with first 2 and last 5,
					// the child indices 0 to 3 are read.
					for (int i=firstPos;i<=lastPos;i++)
					{
						// Each child is cast to SViewProviderView, and null children are skipped.
						SViewProviderView container = (SViewProviderView) list.getChildAt(i-firstPos);
						if (container != null)
						{
							SViewSearchResultList resultList = container.getResultList();
							if (resultList != null)
							{
								resultList.getAdapter();
							}
						}
					}
				}
			}
		}
			
  }
}
