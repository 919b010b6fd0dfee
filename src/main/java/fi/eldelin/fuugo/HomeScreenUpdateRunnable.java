/*
 * Runnable that passes its stored index and animation flag to the home screen's adapter state
 * refresh when run.
 */
package fi.eldelin.fuugo;

final class HomeScreenUpdateRunnable implements Runnable
{
    private HomeScreen screen;
    
	private int index;
	private boolean animate;

	HomeScreenUpdateRunnable(HomeScreen p_mainActivity, int p_index, boolean p_animate)
	{
	    this.screen = p_mainActivity;
	    this.index = p_index;
	    this.animate = p_animate;
	}
	
	public final void run()
	{
	    screen.refreshAdapterState(index, animate);
	}
}
