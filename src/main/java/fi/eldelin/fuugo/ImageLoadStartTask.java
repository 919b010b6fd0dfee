package fi.eldelin.fuugo;

/**
 * Reports the view to its loader listener, then marks loading started; does nothing without a
 * listener.
 */
final class ImageLoadStartTask implements Runnable {
	private UriImageView view;

	ImageLoadStartTask(UriImageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (view.loaderListener != null) {
			view.loaderListener.onImageLoaded(view);
			view.notifyLoadStarted();
		}
	}
}
