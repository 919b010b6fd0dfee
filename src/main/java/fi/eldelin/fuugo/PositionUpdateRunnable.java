/*
 * Runnable that asks the home screen to refresh its adapter range at the stored x and y; the
 * stored width and height are not passed on.
 */
package fi.eldelin.fuugo;

final class PositionUpdateRunnable implements Runnable
{
    private HomeScreen screen;
	private int posX;
	private int posY;
	private int width;
	private int height;

	PositionUpdateRunnable(HomeScreen p_mainActivity, int p_posX, int p_posY, int p_width, int p_height)
	{
	    this.screen = p_mainActivity;
		posX = p_posX;
		posY = p_posY;
		width = p_width;
		height = p_height;
	}
	
	public final void run()
	{
		screen.refreshAdapterRange(posX, posY);
	}
}
