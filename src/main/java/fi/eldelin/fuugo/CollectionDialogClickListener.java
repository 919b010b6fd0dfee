package fi.eldelin.fuugo;

import android.view.View;

/**
 * Click listener that asks a CollectionView to show its managed dialog with id 1, whichever view
 * was clicked.
 */
final class CollectionDialogClickListener implements View.OnClickListener
{
	private CollectionView	view	= null;

	CollectionDialogClickListener(CollectionView collectionView)
	{
		super();
		this.view = collectionView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(View v)
	{
		view.showDialog(1);
	}
}
