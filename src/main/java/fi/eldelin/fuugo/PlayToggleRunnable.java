package fi.eldelin.fuugo;

final class PlayToggleRunnable implements Runnable {
    
    private PlayToggleHandler owner;

    PlayToggleRunnable (PlayToggleHandler tc) {
        owner = tc;
    }

    @Override
	public final void run() {
		// Finishes a pending action once and clears the flag; otherwise it only refreshes.
		if (owner.target.pending) {
			owner.target.finishPending();
			owner.target.pending = false;
		} else {
			owner.target.refresh();
		}
    }

}
