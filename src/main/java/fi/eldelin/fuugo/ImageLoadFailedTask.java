package fi.eldelin.fuugo;

/**
 * Reports a failed load to the view's loader listener, then marks loading started; does nothing without a
 * listener.
 */
final class ImageLoadFailedTask implements Runnable {
	private UriImageView view;

	ImageLoadFailedTask(UriImageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (view.loaderListener != null) {
			view.loaderListener.onImageFailed(view);
			view.notifyLoadStarted();
		}
	}
}
