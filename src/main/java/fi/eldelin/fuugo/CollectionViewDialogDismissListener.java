package fi.eldelin.fuugo;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that only dismisses the dialog stored at construction. Unlike the OK and
 * alternative listeners, it leaves the CollectionView's state untouched.
 */
final class CollectionViewDialogDismissListener implements View.OnClickListener {

	private CollectionView collectionView;
	private Dialog deletionDialog;
	
	CollectionViewDialogDismissListener(CollectionView collectionView, Dialog dialog)
	{
		this.collectionView = collectionView;
		this.deletionDialog = dialog;
	}
	
	public final void onClick(View v) {
		deletionDialog.dismiss();
	}
	
}
