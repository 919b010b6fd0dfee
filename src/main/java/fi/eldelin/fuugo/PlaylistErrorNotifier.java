/*
 * A Runnable that handles a playlist error on the UI side. It resolves the playlist view weakly
 * and proceeds only if an activity is current and the view's index is not -1. When an MmgView is
 * in front and clips can be read, it hides the loading bar and the clip layout.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.view.View;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.VectorClip;
import fi.eldelin.fuugo.common.App;

final class PlaylistErrorNotifier implements Runnable {
	private MmgPlaylistListener holder;
	private Playlist playlist;

	PlaylistErrorNotifier(MmgPlaylistListener holder, Playlist playlist) {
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
		String values = "notifyPlaylistError for playlist index " + view.index + " --> " + playlist.getName();
		Activity activity = App.getCurrentActivity();
		if(activity == null) {
			return;
		}
		// A view with index -1 is skipped, even though the current activity was already checked.
		if(view.index == -1) {
			return;
		}
		if(activity instanceof MmgView) {
			values = "Playlist index " + view.index + " --> " + playlist.getName() + " Error";
			final VectorClip c = playlist.getClips2(0, playlist.getSize());
			// Hiding happens only when clips could be read and the clip list has a playlist view;
			// setting GONE after INVISIBLE makes the layout take no space.
			if(c != null && view.clipList != null && view.clipList.getPlaylistView() != null) {
				view.loadingBar.setVisibility(View.INVISIBLE);
				view.clipsLayout.setVisibility(View.INVISIBLE);
				view.clipsLayout.setVisibility(View.GONE);
			}
		}
	}
}
