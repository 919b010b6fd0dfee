package fi.eldelin.fuugo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that decodes images from a path on one background thread shared by every instance. The
 * tag holds the path of the image on screen, or "" when none is shown.
 */
public class UriImageView extends ImageView {

    String imagePath;
    private boolean allowGCExecute;
    /** Registered listener for image loading. */
    ImageLoaderListener loaderListener;

    /**
     * One HandlerThread serves all instances, so loads run one at a time, in the order they were
     * posted.
     */
    private static HandlerThread workerThread;
    private static Looper workerLooper;
    private static Handler workerHandler;

    /**
     * new Handler() binds to the Looper of the thread that loads this class, so the class must
     * first be used on the main thread.
     */
    static Handler mainHandler = new Handler();
    /**
     * A single shared task, so the removeCallbacks in freeBitmap merges garbage-collection
     * requests from all views into one.
     */
    private static GcRunnable freeBitmapTask = new GcRunnable();


    private SetImageBitmapRunnable loadTask;

    Bitmap bitmap;
    /**
     * 0 while no image is shown for imagePath, 1 once it is; onSizeChanged reloads only while it
     * is 0.
     */
    int loadStatus;


    public UriImageView(Context context) {
        super(context);
        imagePath = "";
        allowGCExecute = true;
        bitmap = null;
        loadTask = null;
        loadStatus = 0;
        setTag(""); // mark that no image is set, that also enables re-setting of broken images

        fadeIn = true;
        loaderListener = null;
    }

    public UriImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UriImageView);
        fadeIn = typedArray.getBoolean(0, true);
        imagePath = "";
        allowGCExecute = true;
        bitmap = null;
        loadTask = null;
        loadStatus = 0;
        setTag(""); // mark that no image is set, that also enables re-setting of broken images
        loaderListener = null;
    }

    static {
        // initialize this handler instance
        workerThread = new HandlerThread("UriImageViewThread", Process.THREAD_PRIORITY_BACKGROUND);
        // start loading thread
        workerThread.start();
        // get the thread's looper - we need this for our Handler constructor
        workerLooper = workerThread.getLooper();
        // create a Handler bound to the loading thread's Looper
        workerHandler = new Handler(workerLooper);
    }


    /**
     * Read from the view's styled attributes, defaults to true.
     */
    boolean fadeIn;

    final void notifyLoadFailed() {
        if (loaderListener != null) {
            mainHandler.post(new ImageLoadFailedTask(this));
        }
    }

    final void notifyLoadSucceeded() {
        if (loaderListener != null) {
            mainHandler.post(new ImageLoadFinishTask(this));
        }
    }

    /**
     * Frees the bitmap after a failed load. Unlike freeBitmap, it keeps the loader listener, which
     * still has to hear of the failure.
     */
    final void freeBitmapAfterFailure() {
        ImageLoaderListener listener = loaderListener;
        freeBitmap();
        loaderListener = listener;
    }

    /**
     * Called after the listener got onImageFailed: marks a load as started (status 2), so that
     * onSizeChanged does not request the path again.
     */
    final void notifyLoadStarted() {
        loadStatus = 2;
    }

    /**
     * Redraws the view with the image it holds now.
     */
    final void updateImage() {
        invalidate();
    }

    public final int getLoadStatus() {
        return loadStatus;
    }

    public final String getImagePath() {
        return imagePath;
    }

    /**
     * Cancels any load, clears path, status and listener, recycles the bitmap and schedules
     * garbage collection at most once per second.
     */
    public final void freeBitmap() {
        String message = "syncFreeBitmap imagePath = " + imagePath + " " + this.toString();
        if (loadTask != null) {
            // The flag reaches a task already running on the worker; removeCallbacks only drops
            // tasks still queued.
            loadTask.terminateRequested = true;
            workerHandler.removeCallbacks(loadTask);
        }

        synchronized (this) {

            message = "synchronized SyncFreeBitmap imagePath = " + imagePath + " " + this.toString();

            imagePath = "";
            loadStatus = 0;

            // The listener must be registered again after a free.
            loaderListener = null;

            if (bitmap != null) {
                // The drawable is detached before recycle so the view never draws a recycled
                // bitmap.
                setImageDrawable(null);
                bitmap.recycle();
                bitmap = null;
            } else {
                setImageDrawable(null);
            }
            setTag("");    // mark that no image is set, that also enables re-setting of broken images
            if (allowGCExecute) {
                // Removing before posting keeps at most one pending task.
                mainHandler.removeCallbacks(freeBitmapTask);
                // lastGcTime 0 means it never ran. Example: last run at 5000 ms, now 5300 ms, so
                // the delay is 5000 + 1000 - 5300 = 700 ms.
                if ((System.currentTimeMillis() - freeBitmapTask.lastGcTime) > 1000 || freeBitmapTask.lastGcTime == 0) {
                    mainHandler.post(freeBitmapTask);
                } else {
                    mainHandler.postDelayed(freeBitmapTask, (freeBitmapTask.lastGcTime + 1000 - System.currentTimeMillis()));
                }
            }
        }
    }

    @Override
    protected void
    finalize() {

        // make sure no pending load task remains
        if (loadTask != null) {
            loadTask.terminateRequested = true;
        }
        workerHandler.removeCallbacks(loadTask);

        if (bitmap != null) {
            setImageDrawable(null);

            setTag("");       // mark that no image is set, that also enables re-setting of broken images
            imagePath = "";
        }
        try {
            super.finalize();

        } catch (Throwable t) { }
    }


    /*
    When the size changes while no image has been loaded yet, the load of the
    current path is requested again.
     */
    @Override
    protected void
    onSizeChanged(int w, int h, int oldw, int oldh) {

        // Only a real change of size can trigger a reload.
        if ((w != oldw) || (h != oldh)) {

            String message = "onSizeChanged for image with path = " + imagePath + " loadStatus == " + loadStatus + " " + this.toString();

            if (loadStatus == 0 && imagePath.length() > 0) {
                // The path is captured here so the posted task keeps it even if the field changes
                // later.
                String imagePath = this.imagePath; // copy the imagePath to a local variable
                if (loadTask != null) {
                    loadTask.terminateRequested = true;
                    workerHandler.removeCallbacks(loadTask);
                }

                synchronized (this) {

                    message = "synchronized onSizeChanged for image with path = " + this.imagePath + " loadStatus == " + loadStatus + " " + this.toString();

                    mainHandler.post(new SetBitmapTask(this, imagePath));
                }
            }
        }

        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Controls whether freeing the bitmap also schedules the garbage collection task.
     */
    public void setAllowGCExecute(boolean allow) {
        allowGCExecute = allow;
    }


    /**
     * Loads the image at the given path on the worker thread.
     */
    public void setImageBitmap(String path) {
        String message = "setImageBitmap Setting bitmap for:" + path + " actual imagePath = " + imagePath + " " + this.toString();

        if (loadTask != null) {
            loadTask.terminateRequested = true;
        }

        // The path must not be null. A path equal to the tag is already on screen, so nothing is
        // decoded again.
        if (((String) getTag()).equals(path)) {
            workerHandler.removeCallbacks(loadTask);
            loadStatus = 0;
            imagePath = path;
            // Re-setting "" only reports failure; any other path is marked loaded and reported as
            // success.
            if (path.equals("")) {
                notifyLoadFailed();
            } else {
                loadStatus = 1;
                notifyLoadSucceeded();
            }
        } else {

            synchronized (this) {

                message = "synchronized SetImageBitmap Setting bitmap for:" + path + " actual imagePath = " + imagePath + " " + this.toString();

                // skip a repeated load of the same path
                if (!imagePath.equals(path) || loadStatus == 0) {
                    workerHandler.removeCallbacks(loadTask);
                    imagePath = path;

                    if (bitmap != null) {
                        setImageDrawable(null);
                        bitmap.recycle();
                        bitmap = null;
                    } else {
                        setImageDrawable(null);
                    }
                    setTag("");    // mark that no image is set, that also enables re-setting of broken images

                    // An empty path loads nothing and is reported as a failure.
                    if (imagePath.length() > 0) {
                        // Each load gets a new task, so the termination flag of the old one stays
                        // set.
                        loadTask = new SetImageBitmapRunnable(this);
                        workerHandler.post(loadTask);
                    } else {
                        message = "setImageBitmap() - rejected url: " + path;
                        notifyLoadFailed();
                    }
                } else {
                    loadStatus = 1;
                }
            }
        }
    }

    /**
     * Registers the listener reacting to events related to the loading of the backing image.
     * All listener calls will be issued by the ui thread.
     */
    public void
    setImageLoaderListener(final ImageLoaderListener l) {
        loaderListener = l;
    }

    @Override
    public void setImageResource(int resId) {

        String message = "setImageResource -> actual imagePath = " + imagePath + " " + this.toString();

        if (loadTask != null) {
            loadTask.terminateRequested = true;
            workerHandler.removeCallbacks(loadTask);
        }

        // Resource id 0 clears the image; any other id is decoded on the worker thread.
        if (resId == 0) {
            super.setImageResource(0);
            setTag("");    // mark that no image is set, that also enables re-setting of broken images
            notifyLoadFailed();
        } else {
            workerHandler.post(new ResourceDecodeTask(this, resId));
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        // Clearing the path forces setImageBitmap to reload unless the tag already matches.
        imagePath = "";
        setImageBitmap(uri.getPath());
    }
}
