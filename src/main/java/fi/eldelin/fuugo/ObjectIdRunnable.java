/*
 * Runnable that refreshes the home screen adapters for the object id of the held content when run.
 */
package fi.eldelin.fuugo;

import fi.eldelin.ce.AvContent;

final class ObjectIdRunnable implements Runnable
{
    private HomeScreen screen;
    
	private AvContent content;

	ObjectIdRunnable(HomeScreen p_mainActivity, AvContent p_content)
	{
	    this.screen = p_mainActivity;
		content = p_content;
	}
	
	public final void run()
	{
		screen.refreshAdapters(content.getObjectId());
	}
}
