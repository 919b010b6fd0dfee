/*
 * Checks on its own thread that a drawable resource can be decoded, then posts a
 * UriImageLoadRunnable to the main handler to apply it. On any exception or out-of-memory error it
 * frees the view's bitmap, logs the resource name, reports the failed load and posts nothing.
 */
package fi.eldelin.fuugo;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.Log;

final class ResourceDecodeTask implements Runnable {
    final UriImageView view;
    final int resourceId;

    ResourceDecodeTask(UriImageView view, int resourceId) {
	this.view = view;
	this.resourceId = resourceId;
    }

    public final void run() {
	// This fallback name is used in the log if the entry-name lookup itself throws.
	String name = "Unknown Id = " + resourceId;
	BitmapFactory.Options options = new BitmapFactory.Options();
	// Only checks that the resource can be decoded, without allocating the bitmap
	options.inJustDecodeBounds = true;
	view.setTag("");

	try {
	    final Resources resources = view.getResources();
	    name = resources.getResourceEntryName(resourceId) + " Id = " + resourceId;
	    BitmapFactory.decodeResource(resources, resourceId, options);
	} catch (Exception e) { 
	    view.freeBitmapAfterFailure();

	    Log.e("UriImageView", "setImageResource -> Exception for "+ name + " can't decode resource");
	    e.printStackTrace();
	    view.notifyLoadFailed();
	    return;
	} catch (OutOfMemoryError e) {
	    view.freeBitmapAfterFailure();

	    Log.e("UriImageView", "setImageResource -> OutOfMemory for "+ name + " can't decode resource");
	    e.printStackTrace();
	    view.notifyLoadFailed();
	    return;
	}
	UriImageView.mainHandler.post(new UriImageLoadRunnable(this));
    }
}
