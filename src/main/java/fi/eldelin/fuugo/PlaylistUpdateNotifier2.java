/*
 * A Runnable that applies a playlist update to its view on the UI thread. It stops if the view was
 * collected, no activity is current, or the view's index is -1. When an MmgView is in front, it
 * releases cached clips if the playlist reports new content. It then reads every clip, rebinds the
 * title and hands the clips to the view.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.VectorClip;
import fi.eldelin.fuugo.common.App;

final class PlaylistUpdateNotifier2 implements Runnable {
	private MmgPlaylistListener holder;
	private Playlist playlist;
	
	PlaylistUpdateNotifier2(MmgPlaylistListener holder, Playlist playlist) {
		this.holder = holder;
		this.playlist = playlist;
	}

	@Override
	public final void run() {
		MmgPlaylistView view = null;
		try {
			view = (MmgPlaylistView) holder.viewRef.get();
		} catch (Exception e) {
			
		}
		if(view == null) {
			return;
		}
		Activity activity = App.getCurrentActivity();
		if(activity == null) {
			return;
		}
		if(view.index == -1) {
			return;
		}
		
		if(activity instanceof MmgView) {
			String values = "notifyPlaylistUpdated for playlist index " + view.index + " --> " + playlist.getName();
			// When the playlist reports new content, its clips are released before they are read
			// back below.
			if(playlist.hasNew()) {
				values = "playlist.hasNew() == true for playlist index " + view.index + " --> " + playlist.getName();
				playlist.releaseClips();
			} else {
				values = "playlist.hasNew() == false for playlist index " + view.index + " --> " + playlist.getName();
			}
			values = "Playlist index " + view.index + " --> " + playlist.getName() + " updated!";
			values = "playlist.getSize() = " + playlist.getSize() + "for playlist index " + view.index + " --> " + playlist.getName();
			// Reads the full range, from 0 to the playlist's current size.
			final VectorClip c = playlist.getClips2(0, playlist.getSize());
			view.bindTitle(playlist);
			values = "VectorClip c = playlist.getClips2 size = " + c.size() + "for playlist index " + view.index + " --> " + playlist.getName();
			
			if(c != null && view.clipList != null && view.clipList.getPlaylistView() != null) {
				// Passes the whole list, starting at 0, with the long size narrowed to int.
				view.setClips(c, 0, (int) c.size());
			}
		}
	}

}
