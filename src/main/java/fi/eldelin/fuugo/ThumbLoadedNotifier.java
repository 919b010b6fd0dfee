/*
 * Runs on the UI side when a thumbnail finishes loading or fails, and acts only while a
 * CollectionView is in front. It first removes the content from the adapter's in-download list by
 * object id. It then walks the list's child views. For each child whose item's thumbnail path
 * equals the loaded resource's path, it shows the default thumbnail on failure or reloads the
 * bitmap from that path on success, then hides the progress bar.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.common.App;

final class ThumbLoadedNotifier implements Runnable {
    private CViewAvContentAdapter.CViewResourceThumbListener listener;
    private boolean loaded;
    private int objectId;
    private Resource resource;

    ThumbLoadedNotifier(CViewAvContentAdapter.CViewResourceThumbListener listener, boolean loaded, int object_id, Resource resource) {
	this.listener = listener;
	this.loaded = loaded;
	this.objectId = object_id;
	this.resource = resource;
    }

    @Override 
    public final void run() {
	CViewAvContentAdapter adapter = null;
	try {
	    adapter = (CViewAvContentAdapter) listener.adapterRef.get();
	} catch (Exception e) {

	}
	if (adapter == null) {
	    return;
	}

	Activity activity = App.getCurrentActivity();
	if (activity == null) {
	    return;
	}

	if (activity instanceof CollectionView) {
	    String values = "THUMB " + "notifyResourceLoaded = " + loaded + 
		" at CViewAvContentAdapter " + adapter.toString();

	    for (int i = 0; i < adapter.previewsInDownload.size(); i++) {
		// After a removal, i-- rechecks the element that shifted into slot i, so adjacent
		// duplicates are all removed.
		if (((AvContent) adapter.previewsInDownload.get(i)).getObjectId() == objectId) {
		    adapter.previewsInDownload.removeElementAt(i);
		    i--;
		}
	    }

	    // The bound includes getChildCount. At that index getChildAt returns null, view.getIndex
	    // throws inside the try below, item stays null, and that step is skipped.
	    for (int i = 0; i <= adapter.list.getChildCount(); i++) {
		CViewAvContentView view = (CViewAvContentView) adapter.list.getChildAt(i);

		AvContent item = null;
		try {
		    item = (AvContent) adapter.items.get(view.getIndex());
		} catch (Exception e) {

		}
		if (item != null) {

		    Resource thumb = item.getResource(Resource.thumbnailType);
		    // Empty paths never match, so a thumbnail with no path is not mistaken for this
		    // resource.
		    if (thumb != null && thumb.getPath().length() > 0 && thumb.getPath().equals(resource.getPath())) {

			UriImageView thumbView = null;				
			    if(view != null) {
				thumbView = ((CViewAvContentView) view).getThumbView();
			    }
			    if (thumbView != null) {

				if(!loaded) {
				    thumbView.setImageResource(R.drawable.default_thumb);
				} else {			
				    // The adapter is set as the load listener before the old bitmap is freed and
				    // the new one is loaded from the path.
				    thumbView.setImageLoaderListener(adapter);
				    thumbView.freeBitmap();
				    thumbView.setImageBitmap(resource.getPath());
				}

				thumbView.setVisibility(View.VISIBLE);
				ProgressBar progress = ((CViewAvContentView) view).getProgressBar();
				if (progress != null) {
				    progress.setVisibility(View.INVISIBLE);
				}
			    }			

		    }
		}

	    }

	}
    }
}
