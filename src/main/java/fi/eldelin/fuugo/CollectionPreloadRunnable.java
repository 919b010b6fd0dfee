/*
 * Requests a garbage collection, then asks the list's collection adapter for the views of
 * positions from start to start + count, stopping before end; the returned views are discarded.
 */
package fi.eldelin.fuugo;

final class CollectionPreloadRunnable implements Runnable {
	private CViewCollectionListView view;
	private int start;
	private int count;
	private int end;
	
	CollectionPreloadRunnable(CViewCollectionListView view, int start, int count, int end) {
		this.view = view;
		this.start = start;
		this.count = count;
		this.end = end;
	}

	@Override
	public final void run() {
		
		System.gc();
		
		final CViewCollectionAdapter ca = (CViewCollectionAdapter) this.view.getAdapter();
		if (ca == null) {
			return;
		}
		// For example, start 10, count 5 and end 12 cover positions 10 and 11 only.
		for (int i = this.start; i < Math.min(this.start + this.count, this.end); ++i) {
			ca.getView(i, null, null);
		}
	}
	
}// class
