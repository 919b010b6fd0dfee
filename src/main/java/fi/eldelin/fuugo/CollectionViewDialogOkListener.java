package fi.eldelin.fuugo;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener for a dialog's OK button. It switches the CollectionView to its no-results state
 * first and then dismisses the dialog it was built with.
 */
final class CollectionViewDialogOkListener implements View.OnClickListener {

	private CollectionView collectionView;
	private Dialog deletionDialog;
	
	CollectionViewDialogOkListener(CollectionView collectionView, Dialog dialog)
	{
		this.collectionView = collectionView;
		this.deletionDialog = dialog;
	}
	
	public final void onClick(View v) {
		
		collectionView.showNoResultsState();
		deletionDialog.dismiss();
	}
}
