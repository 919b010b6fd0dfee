/*
 * Runnable that, when run, tells the held program adapter its data changed so the views bound to
 * it redraw.
 */
package fi.eldelin.fuugo;

final class AdapterRefreshRunnable implements Runnable
{
    private GridModeOffClickListener owner;
    private Esg2View$ProgramAdapter adapter;

	AdapterRefreshRunnable(GridModeOffClickListener p_owner, Esg2View$ProgramAdapter p_adapter)
	{
	    this.owner = p_owner;
	    this.adapter = p_adapter;
	}
	
	public final void run()
	{
	    adapter.notifyDataSetChanged();
	}
}
