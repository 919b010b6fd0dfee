package fi.eldelin.fuugo;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.PlaylistListener;

import java.lang.ref.WeakReference;

/**
 * Forwards playlist update notifications for one index of a CViewAvContentAdapter to that
 * adapter's handler. The adapter is held only through a weak reference.
 */
final class CViewPlaylistListener extends PlaylistListener
{
	/**
	 * Adapter index this listener belongs to; it stays -1 only until the constructor sets it.
	 */
	int					index		= -1;
	/**
	 * Weak reference, so this listener does not keep the adapter reachable; get() returns null
	 * once the adapter is collected.
	 */
	WeakReference adapterRef = null;

	public CViewPlaylistListener(int index, CViewAvContentAdapter adapter)
	{
		super();
		this.index = index;
		
		this.adapterRef  = new WeakReference(adapter);
		
		String dbgMesg = "Created CViewAvContentViewPlaylistListener:" + this.toString() + " at CViewAvContentAdapter:" + adapter.toString() + " index = " + index;
	}

	protected final void finalize()
	{
		CViewAvContentAdapter adapter = null;
		
		try { adapter = (CViewAvContentAdapter)adapterRef.get(); } catch (Exception e) {}
		
		String dbgMesg = "finalize CViewAvContentAdapterPlaylistListener:" + this.toString() + " at CViewAvContentAdapter:" + (adapter==null?"null":adapter.toString()) + " at index " + this.index;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fi.eldelin.ce.PlaylistListener#notifyPlaylistError(fi.eldelin.ce.Playlist, java.lang.String, int)
	 */
	public void notifyPlaylistError(Playlist playlist, String message, int errorCode)
	{
		String haloo = "notifyPlaylistError for playlist " + playlist.getName();
	}

	@Override
	public void notifyPlaylistUpdated(Playlist playlist)
	{
		CViewAvContentAdapter adapter = null;
		
		// Any exception from the lookup or the cast leaves adapter null, and the update is then
		// dropped.
		try { adapter = (CViewAvContentAdapter)adapterRef.get(); } catch (Exception e) {}
		if (adapter != null)
		{
			// Posting moves the update onto the adapter handler's thread; the runnable gets both
			// this listener and the playlist.
			adapter.handler.post(new PlaylistUpdateRunnable2(this, playlist));
		}
	}
}
