/*
 * Deferred call that, when run, passes the first and second stored positions to the playlist
 * adapter as the changed clip range.
 */
package fi.eldelin.fuugo;

final class PlaylistAdapterRangeUpdater implements Runnable {
	private MmgPlaylistAdapter adapter;
	private int first;
	private int second;
	private int third;
	private int fourth;
	
	PlaylistAdapterRangeUpdater(MmgPlaylistAdapter adapter, int first, int second, int third, int fourth) {
		this.adapter = adapter;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	@Override
	public final void run() {
		adapter.notifyClipRangeChanged(first, second);
	}
	
}// class
