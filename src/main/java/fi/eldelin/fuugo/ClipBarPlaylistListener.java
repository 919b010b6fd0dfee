/*
 * Listens for playlist updates and holds its view only weakly, so the listener does not keep the
 * view alive. When the updated playlist has the same object id as the one shown in the view's clip
 * bar, it posts a refresh for that playlist to the view's handler.
 */
package fi.eldelin.fuugo;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.PlaylistListener;

import java.lang.ref.WeakReference;

final class ClipBarPlaylistListener extends PlaylistListener {
      WeakReference viewRef;

      public ClipBarPlaylistListener(ClipBarListView view) {
	  super();
	  this.viewRef = new WeakReference(view);

	  String values = "Created ClipBarListView " + view.toString();
      }

      @Override
      public final void notifyPlaylistUpdated(Playlist playlist) {
	  ClipBarListView view = null;
	  try {
	      view = (ClipBarListView) this.viewRef.get();
	  } catch (Exception e) {

	  }
	  // A cleared reference means the view was collected, so there is nothing to update.
	  if (view == null) {
	      return;
	  }

	  ClipBar clipBar = (ClipBar) view.downBar;
	  Playlist current = clipBar.getPlaylist();
	  if (current != null) {
	      if ((playlist != null) && 
		  (playlist.getObjectId() == current.getObjectId())) {
		  view.handler2.post(new PlaylistUpdateRunnable(this, current));
	      }
	  }
      }

      @Override
      public final void notifyPlaylistError(Playlist playlist, String uri, int type) {
      }
  }
