package fi.eldelin.fuugo;

/**
 * Reports a finished load, then posts a relayout using the view's current width and height.
 */
final class ImageLoadFinishTask implements Runnable {
   final UriImageView view;

   ImageLoadFinishTask(UriImageView view) {
       this.view = view;
   }

   public final void run() {
       if (view.loaderListener != null) {
	   view.loaderListener.onImageLoaded(view);

	   int w = view.getWidth();
	   int h = view.getHeight();

	   UriImageView.mainHandler.post(new ImageViewLayoutRunnable(this, w, h));
       }
   }
}
