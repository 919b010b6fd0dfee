package fi.eldelin.fuugo;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Cancel listener that dismisses the Dialog stored at construction rather than the DialogInterface
 * argument. It makes no change to the CollectionView.
 */
final class CollectionViewDialogCancelListener implements DialogInterface.OnCancelListener {
	
	private CollectionView collectionView;
	private Dialog deletionDialog;
	
	CollectionViewDialogCancelListener(CollectionView collectionView, Dialog dialog)
	{
		this.collectionView = collectionView;
		this.deletionDialog = dialog;
	}
	
	public final void onCancel(DialogInterface dialog) {
		deletionDialog.dismiss();
	}

}
