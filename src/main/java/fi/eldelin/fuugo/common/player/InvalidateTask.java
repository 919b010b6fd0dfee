/*
 * Marks the target's adapter INVALIDATED, then tells its listener through onBuffering.
 */
package fi.eldelin.fuugo.common.player;

final class InvalidateTask implements Runnable
{	
	private InvalidateRunnable target;
	
	InvalidateTask(InvalidateRunnable target)
	{
		this.target = target;
	}
	
	@Override
	public final void run()
	{					
		target.adapter.state = PlayerAdapter.State.INVALIDATED;
		target.adapter.listener.onBuffering(target.adapter);
	}
}
