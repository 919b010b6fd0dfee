/*
 * Starts the popup's animation when run, and does nothing if the popup has no animation yet.
 */
package fi.eldelin.fuugo;

final class PlayerStartRunnable implements Runnable
{
    private FuugoPopup fuugoPopup;

    PlayerStartRunnable(FuugoPopup fuugoPopup)
    {
		this.fuugoPopup = fuugoPopup;
	}

    public final void run()
    {
        if ( (this.fuugoPopup).animation != null )
        	(this.fuugoPopup).animation.start();
    }
}
