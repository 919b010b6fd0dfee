/*
 * Receives the playback events a PlayerAdapter raises; each callback passes the adapter itself, so
 * one listener can tell several adapters apart.
 */
package fi.eldelin.fuugo.common.player;

public interface AdapterListener {
	void onInitialized2(PlayerAdapter adapter);
	/**
	 * Every adapter in this package passes 0 as errorCode.
	 */
	void onError2(PlayerAdapter adapter, int errorCode);
	void onPrepared(PlayerAdapter adapter);
	void onStarted2(PlayerAdapter adapter);
	void onStopRequested(PlayerAdapter adapter);
	void onStopped2(PlayerAdapter adapter);
	void onCompleted(PlayerAdapter adapter);
	void onPaused2(PlayerAdapter adapter);
	void onResumed2(PlayerAdapter adapter);
	void onSeeked(PlayerAdapter adapter);
	void onBuffering(PlayerAdapter adapter);
	void onAborted(PlayerAdapter adapter);
}
