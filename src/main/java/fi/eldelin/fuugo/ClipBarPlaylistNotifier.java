/*
 * Runnable that, when run, calls the update notification of the clip bar's playlist.
 */
package fi.eldelin.fuugo;

final class ClipBarPlaylistNotifier implements Runnable {
    
    private ClipBar clipBar;

    ClipBarPlaylistNotifier (ClipBar source) {
        clipBar = source;
    }

    @Override
	public final void run() {
        clipBar.playlist.notifyPlaylistUpdated();
    }

}
