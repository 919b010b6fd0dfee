/*
 * Runnable that finishes the preview's pending action and clears the flag if one is pending;
 * otherwise it refreshes the preview.
 */
package fi.eldelin.fuugo;

final class PlayToggleRunnable implements Runnable {
    
    private SearchPreviewFocusListener owner;

    PlayToggleRunnable (SearchPreviewFocusListener tc) {
        owner = tc;
    }

    @Override
	public final void run() {
		if (owner.preview.pending) {
			owner.preview.finishPending();
			owner.preview.pending = false;
		} else {
			owner.preview.refresh();
		}
    }

}
