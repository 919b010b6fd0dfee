/*
 * Click handler that toggles a content item's favorite state. It reads content.isFavorite() at
 * click time and asks PreferenceManager to set the opposite value, passing favoriteItem as the
 * containing item.
 */
package fi.eldelin.fuugo.utils;

import android.view.View;

import fi.eldelin.ce.AvContent;
import fi.eldelin.fuugo.common.ce.PreferenceManager;

final class FavoriteClickListener implements View.OnClickListener {

	private AvContent content;
	private AvContent favoriteItem;

	FavoriteClickListener(AvContent content, AvContent favoriteItem) {
		this.content = content;
		this.favoriteItem = favoriteItem;
	}
	
	@Override
	public final void onClick(View v) {
		if (content.isFavorite()) PreferenceManager.setFavorite(favoriteItem, content, false);
		else PreferenceManager.setFavorite(favoriteItem, content, true);
	}
}
