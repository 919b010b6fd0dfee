/*
 * A Runnable that, when run, tells the held program adapter its data changed, so the bound list or
 * grid redraws.
 */
package fi.eldelin.fuugo;

final class AdapterRefreshTask implements Runnable {
	private Esg2RefreshRunnable holder;
	private Esg2View$ProgramAdapter adapter;

	AdapterRefreshTask(Esg2RefreshRunnable holder, Esg2View$ProgramAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}
	
	@Override
	public final void run() {
		adapter.notifyDataSetChanged();
	}
}
