package fi.eldelin.fuugo;

import android.content.Intent;
import android.view.View;

/**
 * Click listener that opens CollectionView from a HomeScreen with the extra INTENT_EXTRAS_MODE set
 * to 2.
 */
final class CollectionClickListener implements View.OnClickListener
{
	private HomeScreen	screen	= null;

	CollectionClickListener(HomeScreen screen)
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
		Intent newIntent = new Intent(screen, CollectionView.class);
		// CLEAR_TOP reuses an existing CollectionView by finishing the activities above it;
		// request code -1 asks for no result.
		newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		newIntent.putExtra("INTENT_EXTRAS_MODE", 2);
		screen.startActivityIfNeeded(newIntent, -1);
	}
}
