package fi.eldelin.fuugo;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener for a dialog's alternative button. It first switches the CollectionView to its
 * favorites state and only then dismisses the dialog it was built with.
 */
final class CollectionViewDialogAltListener implements View.OnClickListener {

	private CollectionView collectionView;
	private Dialog deletionDialog;
	
	CollectionViewDialogAltListener(CollectionView collectionView, Dialog dialog)
	{
		this.collectionView = collectionView;
		this.deletionDialog = dialog;
	}
	
	public final void onClick(View v) {
		
		collectionView.showFavoritesState();
		deletionDialog.dismiss();
	}
}
