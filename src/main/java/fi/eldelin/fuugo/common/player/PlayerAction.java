package fi.eldelin.fuugo.common.player;

/**
 * A deferred step queued with addPendingAction. run takes no arguments and returns nothing.
 */
public interface PlayerAction {
	void run();
}
