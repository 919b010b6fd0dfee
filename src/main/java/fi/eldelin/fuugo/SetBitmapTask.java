/*
 * A Runnable that sets the image view's bitmap from the given file path when run, so the call can
 * be posted to a handler.
 */
package fi.eldelin.fuugo;

final class SetBitmapTask implements Runnable {
	private UriImageView view;
	private String path;

	SetBitmapTask(UriImageView view, String path) {
		this.view = view;
		this.path = path;
	}

	@Override
	public final void run() {
		view.setImageBitmap(path);
	}
}
