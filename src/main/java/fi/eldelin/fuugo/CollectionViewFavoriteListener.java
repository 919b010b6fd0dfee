/*
 * Handles a click that shows listLayout, hides modeLayout and returns the CollectionView to state
 * 0 from states 1 to 4. States 3 and 4 drop the selection, and state 2 rebuilds the adapter's
 * favorite collection from favoriteContents. State 1 refreshes favorites and pauses collections.
 * Each of these paths resets intentMode and updates the view, while state 0 gets only the layout
 * switch.
 */
package fi.eldelin.fuugo;

import android.view.View;

import fi.eldelin.ce.AvContent;
import fi.eldelin.fuugo.common.ce.Collection;

import java.util.Vector;

final class CollectionViewFavoriteListener implements View.OnClickListener {

	private CollectionView collectionView;
	
	CollectionViewFavoriteListener(CollectionView collectionView) {
		this.collectionView = collectionView;
	}


	public final void onClick(View v) {
		collectionView.listLayout.setVisibility(View.VISIBLE);
		collectionView.modeLayout.setVisibility(View.INVISIBLE);
		CViewCollectionAdapter cc = (CViewCollectionAdapter) collectionView.avContentList.getAdapter();
		if (collectionView.state == 3 ||
				collectionView.state == 4) {
			// back to normal, just cancel the action
			collectionView.selectedContents.clear();
			collectionView.state = 0;
			if (collectionView.intentMode != 0) {
				collectionView.intentMode = 0;
			}
		
			collectionView.updateView();
		} else if(collectionView.state == 2){
				collectionView.state = 0;
				Collection favCol = cc.getFavoriteCollection();
				// When the adapter has no favorite collection, favoriteContents is left as it is.
				if(favCol !=null){
					Vector<AvContent> collectionVec = favCol.getItems();
					
					// Empties the vector from getItems, unflagging each item, then moves every
					// favoriteContents entry into it flagged as favorite. For example, items A,B
					// with pending B,C end as B,C, with A unflagged.
					while(collectionVec.size()!=0){
						AvContent c2 = collectionVec.get(0);
						c2.setFavorite(false);
						collectionVec.remove(0);
					}
					
					while(collectionView.favoriteContents.size() !=0){
						AvContent change = (AvContent) collectionView.favoriteContents.get(0);
						String out="Content "+change.getName()+" setFavorite(true)";
						change.setFavorite(true);
						collectionVec.add(change);
						collectionView.favoriteContents.remove(0);
					}
				}
				if (collectionView.intentMode != 0) {
					collectionView.intentMode = 0;
				}
				collectionView.updateView();
		} else if (collectionView.state == 1) {
				// In state 1, favorites are refreshed before the collections are paused.
				cc.refreshFavorites();
				if (collectionView.intentMode != 0) {
					collectionView.intentMode = 0;
				}
				cc.pauseCollections();
				collectionView.state = 0;
				collectionView.updateView();
		}
	}
}
