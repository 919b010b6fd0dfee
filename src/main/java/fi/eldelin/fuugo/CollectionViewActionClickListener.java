/*
 * Handles the action button of a CollectionView by moving its integer state field back to 0 or,
 * from state 3 with a selection, on to 4. In state 3 with nothing selected, and in every state
 * other than 3, it shows listLayout and hides modeLayout. Each path into state 0 also clears
 * intentMode and refreshes in its own way: state 4 clears the selection and reloads collections,
 * state 1 pauses collections and rebuilds children, and state 2 updates the view and starts a pool
 * backup.
 */
package fi.eldelin.fuugo;

import android.view.View;

import fi.eldelin.fuugo.common.App;

final class CollectionViewActionClickListener implements View.OnClickListener {

	private CollectionView collectionView;
	CollectionViewActionClickListener(CollectionView collectionView) {
		this.collectionView = collectionView;
	}

	public final void onClick(View v) {
		// An empty selection in state 3 leaves the mode. With a selection the state advances to 4
		// and modeLayout stays visible.
		if (collectionView.state == 3) {
			if (collectionView.selectedContents.size() == 0) {

				collectionView.listLayout.setVisibility(View.VISIBLE);
				collectionView.modeLayout.setVisibility(View.INVISIBLE);
				collectionView.state = 0;
				if (collectionView.intentMode != 0) {
					collectionView.intentMode = 0;
				}
				collectionView.updateView();
			} else {
				// switch to playlist creation and update the action texts
				collectionView.state = 4;
				// All three texts are looked up inside modeLayout; the third is blanked rather
				// than hidden.
				AxelTextView actionTitle = (AxelTextView) collectionView.modeLayout
						.findViewById(R.id.actionTextCreate);
				AxelTextView actionCreatePlaylist = (AxelTextView) collectionView.modeLayout
						.findViewById(R.id.actionCreatePlaylist);
				AxelTextView actionAddToPlaylist = (AxelTextView) collectionView.modeLayout
						.findViewById(R.id.actionTextPlaylist);
				actionTitle.setText(R.string.edit_creating_playlist);
				actionCreatePlaylist.setText(R.string.edit_create_new_playlist);
				actionAddToPlaylist.setText("");
			}
		} else {

			collectionView.listLayout.setVisibility(View.VISIBLE);
			collectionView.modeLayout.setVisibility(View.INVISIBLE);
			// States other than 4, 1 and 2, including 0, get only the layout switch above.
			if (collectionView.state == 4) {
				collectionView.state = 0;
				collectionView.clearSelected();
				if (collectionView.intentMode != 0) {
					collectionView.intentMode = 0;
				}
				CViewCollectionAdapter cc = (CViewCollectionAdapter) collectionView.avContentList.getAdapter();
				// Loading, applying and backup all depend on the list having an adapter; with
				// none, only the state and selection are reset.
				if (cc != null) {
					cc.loadCollections();
					cc.setCollections();
					App.startPoolBackup();
				}
			} else if (collectionView.state == 1) {
				collectionView.state = 0;
				if (collectionView.intentMode != 0) {
					collectionView.intentMode = 0;
				}
				CViewCollectionAdapter cc = (CViewCollectionAdapter) collectionView.avContentList.getAdapter();
				if (cc != null) {
					cc.pauseCollections();
					collectionView.updateView();
					collectionView.avContentList.setUpChildren();
				}
			} else if (collectionView.state == 2) {
				collectionView.state = 0;
				if (collectionView.intentMode != 0) {
					collectionView.intentMode = 0;
				}
				collectionView.updateView();
				App.startPoolBackup();
			}
		}

	}
	
}
