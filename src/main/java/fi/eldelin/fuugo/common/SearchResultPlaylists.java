/*
 * Index-based list of playlists where out-of-range reads return null or an empty vector and
 * out-of-range removals do nothing, instead of throwing.
 */
package fi.eldelin.fuugo.common;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.VectorClip;

import java.util.Vector;

public class SearchResultPlaylists {

	private Vector playlists;

	public SearchResultPlaylists() {
		this.playlists = new Vector();
	}

	public final int indexOfPlaylist(Playlist playlist) {
		if (this.playlists != null) {
			return this.playlists.indexOf(playlist);
		} else
			return -1;
	}

	public final Playlist getPlaylist(int index) {
		if (index < 0 || index >= playlists.size())
			return null;
		return (Playlist) playlists.elementAt(index);
	}

	public final void clear() {
		playlists.clear();
	}

	public final int size() {
		return playlists.size();
	}

	public final void removePlaylist(int index) {
		if (index >= 0 && index < playlists.size()) {
			playlists.removeElementAt(index);
		}
	}

	public final void addPlaylist(Playlist playlist) {
		playlists.add(playlist);
	}

	/**
	 * Returns an empty Vector, never null, for a bad index or a null stored playlist.
	 */
	public final Vector getClipsOfPlaylist(int index) {
		Vector clips = new Vector();
		if (index < 0 || index >= playlists.size())
			return clips;
		Playlist pl = (Playlist) playlists.elementAt(index);
		if (pl != null) {
			// Copies clips from position 0 up to the playlist's size into the new Vector; for
			// example, a size of 3 yields a Vector of 3 clips whose own changes leave vc
			// untouched.
			VectorClip vc = pl.getClips2(0, pl.getSize());
			for (int i = 0; i < vc.size(); i++) {
				clips.add(vc.get(i));
			}
		}
		return clips;
	}
}
