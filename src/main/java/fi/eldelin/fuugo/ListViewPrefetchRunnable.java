/*
 * Runnable that first requests a garbage collection and then has the list's adapter build views
 * ahead of time. It covers positions from start for count items, but never at or past end.
 */
package fi.eldelin.fuugo;

final class ListViewPrefetchRunnable implements Runnable {
    
    private SViewProviderListView listView;
    private int start;
    private int count;
    private int end;

    ListViewPrefetchRunnable (SViewProviderListView listView, 
                              int start,
                              int count,
                              int end) {
        this.listView = listView;
        this.start = start;
        this.count = count;
        this.end = end;
    }

    @Override
	public final void run() {
        
        System.gc();
        SViewProviderAdapter spa = 
            (SViewProviderAdapter)listView.getAdapter();
        if (spa != null) {
            // For example, start 10, count 5 and end 12 build only positions 10 and 11. The views
            // built are not kept here.
            for (int i=start; i<Math.min(start+count,end); ++i) {
                spa.getView(i, null, null);
            }
        }

    }

}
