/*
 * Resource listener that asks a recommender adapter to schedule a refresh after every loaded
 * resource, whether or not loading succeeded.
 */
package fi.eldelin.fuugo;

import fi.eldelin.ce.Resource;
import fi.eldelin.ce.ResourceListener;

import java.lang.ref.WeakReference;

final class RecommenderResourceListener extends ResourceListener {
    
    private WeakReference adapterRef;

    public RecommenderResourceListener (RecommenderAdapter adapter) {
        super();
        // The adapter is held only weakly, so once it has been collected the callback does
        // nothing.
        adapterRef = new WeakReference(adapter);
    }

    @Override
	public final void notifyResourceLoaded(int index,
                                           Resource resource, 
                                           boolean success) {
		if (adapterRef != null) {
			RecommenderAdapter adp = (RecommenderAdapter)adapterRef.get();
			if (adp != null) {
				adp.scheduleRefresh();
			}
		}
    }

}
