/*
 * Deferred call that, when run, sets the item state of the clip at the stored position, marking
 * whether it is the current item.
 */
package fi.eldelin.fuugo;

final class PlaylistAdapterUpdater implements Runnable {
	private MmgPlaylistAdapter adapter;
	private int position;
	private boolean currentItem;
	
	PlaylistAdapterUpdater(MmgPlaylistAdapter adapter, int position, boolean currentItem) {
		this.adapter = adapter;
		this.position = position;
		this.currentItem = currentItem;
	}

	@Override
	public final void run() {
		adapter.setClipItemState(position, currentItem);
	}
	
}// class
