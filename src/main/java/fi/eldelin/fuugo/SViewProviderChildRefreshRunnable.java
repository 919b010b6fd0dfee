/*
 * Applies one thumbnail update to the result lists shown in an SViewProviderListView, which is
 * reached weakly through a ResourceLoadListener. It acts only when the list still exists, has an
 * adapter and has the current activity as its context. It then passes the same position, resource
 * and forceUpdate to each visible child's ClipAdapter.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.common.App;

/** Refreshes a thumbnail in the visible children of an SViewProviderListView. */
final class SViewProviderChildRefreshRunnable implements Runnable {
    
	private int position;
	private ResourceLoadListener holder;
	private Resource resource;
	private boolean forceUpdate;
	
	SViewProviderChildRefreshRunnable(ResourceLoadListener holder, int position, Resource resource, boolean forceUpdate) {
		this.holder = holder;
		this.position = position;
		this.resource = resource;
		this.forceUpdate = forceUpdate;
	}
	
 public final void run() {
	 SViewProviderListView list = null;
		
		try {
			// A collected list yields null here, and the run then does nothing.
			list = (SViewProviderListView) this.holder.viewRef.get();
		}
		catch (Exception e) {
			// WeakReference access failed.
		}
		
		if (list != null) {
			
			Activity activity = App.getCurrentActivity();
			if (activity != null && list.getContext() != null && activity == list.getContext()) {
				
				// Instead of refreshing the whole list, let's only refresh accessible children.
				if (list.getAdapter() != null) {
					int firstPos = list.getFirstVisiblePosition();
					int lastPos = list.getLastVisiblePosition();
					// getChildAt takes an index among attached children, so i - firstPos converts
					// positions; with first 4 and last 6, children 0, 1 and 2 are visited.
					for (int i=firstPos;i<=lastPos;i++)
					{
						SViewProviderView container = (SViewProviderView) list.getChildAt(i-firstPos);
						if (container != null)
						{
							SViewSearchResultList resultList = container.getResultList();
							if (resultList != null)
							{
								ClipAdapter adapter = (ClipAdapter) resultList.getAdapter();
								// Every visible child's adapter is updated at the same position,
								// not only one child's.
								if (adapter != null) adapter.updateThumb(position, resource, forceUpdate);
							}
						}
					}
				}
			}
		}

  }
}
