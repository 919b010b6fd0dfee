package fi.eldelin.fuugo;

import android.view.View;

/**
 * Click listener that asks a HomeScreen to show its managed dialog with id 110 on every click.
 */
final class ShowDialogClickListener implements View.OnClickListener
{
	private HomeScreen	screen	= null;

	ShowDialogClickListener(HomeScreen screen)
	{
		super();
		this.screen = screen;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(View v)
	{
		screen.showDialog(110);
	}
}
