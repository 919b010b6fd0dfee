/*
 * Pending action that disposes the current player adapter, doing nothing while no adapter exists.
 */
package fi.eldelin.fuugo.common.player;

final class DisposeAction implements PlayerAction
{	
	@Override
	public final void run()
	{
		String actionInfo = "execute() - " + this;
		
		if (PlayerControl.adapter != null)
		{
			PlayerControl.adapter.dispose2();
		}
	}
	
	@Override
	public final String toString()
	{
		return "PlayerAction@ - dispose adapter";
	}
}
