/*
 * Relays resource loading callbacks to a playlists list view through that view's handler. Both
 * callbacks drop the event unless the view is still reachable and the app's current activity is
 * that view's very context. A finished load then posts a PlaylistClipsUpdater, and progress posts
 * a PlaylistAdapterRefresher; both receive this listener and every event value.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.ce.Resource;
import fi.eldelin.ce.ResourceListener;
import fi.eldelin.fuugo.common.App;

import java.lang.ref.WeakReference;

final class PlaylistResourceListener extends ResourceListener
{
    /**
     * Held weakly, so a pending load does not keep a discarded list view, and the activity it
     * refers to, alive.
     */
    WeakReference viewRef;

    protected PlaylistResourceListener(final MmgPlaylistsListView listView) {
        this.viewRef = new WeakReference(listView);
    }

    @Override
    public final void notifyResourceLoaded(final int offset, final Resource res, final boolean hasErrors) {

        MmgPlaylistsListView listView = null;
        try {
            listView = (MmgPlaylistsListView) viewRef.get();
        } catch (Exception e) { }

        if (listView != null) {
            // check if the activity exists and if it has the same context
            Activity a = App.getCurrentActivity();

            // The comparison is by identity, so a recreated activity, even one of the same class,
            // counts as different and the event is dropped.
            if (a == null ||
                listView.getContext() == null ||
                a != listView.getContext()) {
                return;
            }

            listView.handler.post( new PlaylistClipsUpdater(this, offset, res, hasErrors) );
        }
    }

    @Override
    public final void notifyResourceProgress(final int offset, final Resource res,
            final int itemsProcessed, final int errorCount, final int expectedCount) {

        MmgPlaylistsListView listView = null;
        try {
            listView = (MmgPlaylistsListView) viewRef.get();
        } catch (Exception e) { }

        if (listView != null) {
            // check if the activity exists and if it has the same context
            Activity a = App.getCurrentActivity();

            if (a == null ||
                listView.getContext() == null ||
                a != listView.getContext()) {
                return;
            }

            listView.handler.post( new PlaylistAdapterRefresher(this, offset, res, itemsProcessed, errorCount, expectedCount) );
        }
    }
}
