/*
 * Runnable that requests a garbage collection and then warms the playlist adapter by building
 * views for a range of rows.
 */
package fi.eldelin.fuugo;

final class PlaylistPreloadTask implements Runnable {

    private int start, count, end;
    private MmgPlaylistsListView view;

    PlaylistPreloadTask(final MmgPlaylistsListView view, final int start, final int count, final int end) {
        this.view = view;
        this.start = start;
        this.count = count;
        this.end = end;
    }

    @Override
    public final void run() {

        System.gc();
        MmgPlaylistAdapter adapter = (MmgPlaylistAdapter) view.getAdapter();
        if (adapter != null) {
            // Example: start 10, count 5, end 12 builds rows 10 and 11. Passing a null convert
            // view forces a fresh view for each row.
            for (int i = start; i < Math.min(start + count, end); i++) {
                adapter.getView(i, null, null);
            }
        }
    }
}
