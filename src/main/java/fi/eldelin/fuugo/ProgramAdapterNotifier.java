/*
 * Runnable that, when run, calls notifyDataSetChanged on the given program adapter so that views
 * bound to that adapter refresh.
 */
package fi.eldelin.fuugo;

final class ProgramAdapterNotifier implements Runnable {
    
    private GridModeOnClickListener owner;
    private Esg2View$ProgramAdapter adapter;

    ProgramAdapterNotifier (GridModeOnClickListener owner,
                            Esg2View$ProgramAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
	public final void run() {
        adapter.notifyDataSetChanged();
    }

}
