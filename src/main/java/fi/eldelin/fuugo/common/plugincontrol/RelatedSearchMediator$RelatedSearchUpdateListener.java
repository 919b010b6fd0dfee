/*
 * Callbacks for a RelatedSearchMediator's results being loaded or its search being reset.
 */
package fi.eldelin.fuugo.common.plugincontrol;

import fi.eldelin.ce.Playlist;

public interface RelatedSearchMediator$RelatedSearchUpdateListener {
	
	public abstract void onSearchUpdated();
	
	public abstract void onSearchResultsLoaded(Playlist playlist);

}
