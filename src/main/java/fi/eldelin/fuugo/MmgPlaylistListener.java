package fi.eldelin.fuugo;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.PlaylistListener;

import java.lang.ref.WeakReference;

/**
 * The PlaylistListener is used to update the view when the playlist has updated.
 */
final class MmgPlaylistListener extends PlaylistListener {
	/** A WeakReference to MmgPlaylistView context (as Object). */
	WeakReference viewRef;

	/**
	 * The constructor method for the MmgPlaylistListener class.
	 * @param  view  The MmgPlaylistView this listener is attached to.
	 */
	public MmgPlaylistListener(MmgPlaylistView view) {
		// A playlist must exist at view.index, since its title is read here. Only a weak reference
		// to the view is kept, so the listener does not keep it alive.
		super();
		// Find the correct playlist.
		Playlist playlist = ((MmgView)view.getContext()).getPlaylist(view.index);
		// Construct the WeakReference.
		viewRef = new WeakReference(view);
		String dbg = "Created MmgPlaylistListener for playlist index " + view.index + " --> " + playlist.getTitle();
	}

	/**
	 * Called if there is an error with the playlist.
	 * @param  playlist  The playlist that caused the error.
	 * @param  text      The text explaining the error.
	 * @param  code      The error code.
	 */
	@Override
	public final void notifyPlaylistError(Playlist playlist, String text, int code) {
		MmgPlaylistView mplv = null;
		// If the view was collected, viewRef.get returns null and the event is dropped.
		try {
			mplv = (MmgPlaylistView)viewRef.get();
		} catch (Exception ex) { }
		if (mplv != null) {
			Playlist myPlaylist = ((MmgView)mplv.getContext()).getPlaylist(mplv.index);
			// The playlist is looked up again at the view's current index and matched by object
			// id. Null on either side drops the event.
			if (myPlaylist != null && playlist != null && playlist.getObjectId() == myPlaylist.getObjectId()) {
				// The playlist in question is the one we're waiting for,
				// so post the handling to the view's handler.
				mplv.handler.post(new PlaylistErrorNotifier(this, myPlaylist));
			}
		}
    }

	// Method callback for the notifyPlaylistUpdated event.
	@Override
	public final void notifyPlaylistUpdated(Playlist playlist) {
		MmgPlaylistView mplv = null;
		try {
			mplv = (MmgPlaylistView)viewRef.get();
		} catch (Exception ex) { }
		if (mplv != null) {
			Playlist myPlaylist = ((MmgView)mplv.getContext()).getPlaylist(mplv.index);
			if (myPlaylist != null && playlist != null && playlist.getObjectId() == myPlaylist.getObjectId()) {
				// The playlist in question is the one we're waiting for,
				// so post the update of its content to the view's handler.
				mplv.handler.post(new PlaylistUpdateNotifier2(this, myPlaylist));
			}
		}
	}
}
