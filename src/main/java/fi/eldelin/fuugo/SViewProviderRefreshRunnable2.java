/*
 * Deferred call that reloads the providers of the preview's content-list adapter, and does nothing
 * while that list has no adapter.
 */
package fi.eldelin.fuugo;

final class SViewProviderRefreshRunnable2 implements Runnable {
	private SearchPreview preview;
	
	SViewProviderRefreshRunnable2(SearchPreview preview) {
		this.preview = preview;
	}

	@Override
	public final void run() {
		final SViewProviderAdapter adapter = (SViewProviderAdapter) this.preview.avContentList.getAdapter();
		if (adapter == null) {
			return;
		}
		adapter.reloadProviders();
	}
	
}// class
