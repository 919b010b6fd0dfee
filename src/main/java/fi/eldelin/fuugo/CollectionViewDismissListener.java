package fi.eldelin.fuugo;

import android.content.DialogInterface;

/**
 * Removes the CollectionView's dialog once it has been dismissed.
 */
final class CollectionViewDismissListener implements DialogInterface.OnDismissListener {

	private CollectionView collectionView;
	
	CollectionViewDismissListener(CollectionView collectionView) {
		this.collectionView = collectionView;
	}
	/**
	 * Removes dialog id 1 from the view once it has been dismissed.
	 */
	public final void onDismiss(DialogInterface dialog) {
		
		
		collectionView.removeDialog(1);
	}
}
