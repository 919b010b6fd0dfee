package fi.eldelin.fuugo.common.player;

/**
 * A deferred step queued with addPendingAction2. run takes no arguments and returns nothing.
 */
public interface PlayerAction {
	void run();
}
