/*
 * Callbacks that PreferenceManager.setFavorite fires before and after changing a content's
 * favorite flag.
 */
package fi.eldelin.fuugo.common.ce;

import fi.eldelin.ce.AvContent;

public interface PreferenceManager$FavoriteStatusListener {

	public void onFavoriteChanging(AvContent c, boolean isFavoriteList);
	public void onFavoriteChanged(AvContent c, boolean isFavoriteList);
	
}
