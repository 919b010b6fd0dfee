/*
 * Lets a view act as a back control for a CollectionView. It ignores which view was clicked and
 * always acts on the CollectionView given at construction.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class CollectionViewBackListener implements View.OnClickListener {
	
	private CollectionView collectionView;
	
	CollectionViewBackListener(CollectionView collectionView) {
		this.collectionView = collectionView;	
	}

	/** Forwards the click to the CollectionView's onBackPressed(). */
	public void onClick(View v){
		collectionView.onBackPressed();
	}
}
