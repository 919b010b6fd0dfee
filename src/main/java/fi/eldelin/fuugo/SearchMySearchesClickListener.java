/*
 * Click handler for a dialog button that runs before the save of a search is confirmed. It
 * releases persistent playlists tagged as my searches when their base title matches that of the
 * newest search result and they are not among the current search results. It then dismisses the
 * dialog and asks for the save confirmation.
 */
package fi.eldelin.fuugo;

import android.app.Dialog;
import android.view.View;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Tag;
import fi.eldelin.fuugo.common.App;
import fi.eldelin.fuugo.common.SearchResultPlaylists;
import fi.eldelin.fuugo.common.ce.StreamingHandler;

import java.util.Iterator;
import java.util.Vector;

final class SearchMySearchesClickListener implements View.OnClickListener {
	
	private SearchPreview preview;
	private Dialog dialog;

    SearchMySearchesClickListener (SearchPreview mrm, Dialog dialog) {
        preview = mrm; this.dialog = dialog;
    }

	@Override
	public final void onClick(View v) {
		Tag tag = new Tag("catalog.mysearches", "My Searches");
		Playlist latestSearchResultPlaylist = SearchPreview.playlistAt(0);
		if (latestSearchResultPlaylist != null) {
			String title = latestSearchResultPlaylist.getName();
			int pos = title.lastIndexOf(" - ");
			// The base title is the text before the last " - ", and is used only when both sides
			// are non-empty. For example, "news - 2" gives "news", while "news - " and " - x" stay
			// whole.
			String baseTitle = (pos > 0 && pos + " - ".length() < title.length()) ? title.substring(0, pos) : title;
			Vector playlists = StreamingHandler.getInstance().getPlaylistsWithTag(tag);
			SearchResultPlaylists searchResultPlaylists = App.getSearchResultPlaylists(); 
			for (Iterator i=playlists.iterator(); i.hasNext();) {
				Playlist playlist = (Playlist)i.next();
				if (playlist.getPersistence()) {
					// Release persistent playlists that match our title and are not search results.
					String plTitle = playlist.getName();
					pos = plTitle.lastIndexOf(" - ");
					// Unlike the base title above, a title that starts with " - " here gives an
					// empty base. The comparison ignores case, so "News - 3" matches a base of
					// "news".
					if (pos >= 0 && pos + " - ".length() < plTitle.length()) {
						String basePlTitle = plTitle.substring(0, pos);
						if (basePlTitle.equalsIgnoreCase(baseTitle)) {
							if	(searchResultPlaylists.indexOfPlaylist(playlist) == -1) {
								playlist.release();
							}
						}
					}
				}
			}
		}
		// The dialog is dismissed and the confirmation runs even when there is no latest search
		// result playlist.
		dialog.dismiss();
		preview.confirmSaveSearch();
	}
}
