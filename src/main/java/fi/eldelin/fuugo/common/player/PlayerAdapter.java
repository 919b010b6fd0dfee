package fi.eldelin.fuugo.common.player;

import android.view.View;

import java.util.Vector;

/**
 * Package-private contract shared by the media, canvas and external adapters. Events go to an
 * AdapterListener.
 */
interface PlayerAdapter {
	void initialize();
	void seekTo(final int _position);
	void start2(final PlaybackItem _item);
	void addPendingAction(PlayerAction _action);
	void stop();
	void invalidate();
	void pause();
	int getPosition();
	int getDuration();
	View getView();
	
	int getBufferedPercent();
	
	void resume();
	void dispose2();
	void abortStart();
	
	/**
	 * MediaPlayerAdapter treats DISPOSING, DISPOSED, INVALIDATING and INVALIDATED as final for
	 * dispose2 and invalidate. The canvas and external adapters return null here.
	 */
	State getState();
	void clearPendingActions();
	Vector getPendingActions();
	PlaybackItem getCurrentItem();

	/**
	 * State - enumerates possible states of a PlayerAdapter.
	 *
	 */
	public enum State {
		/** CREATED - indicates that the player instance is constructed
		 * and is ready for initialization. */
		CREATED,
		/** INITIALIZING - indicates that the player initialization is
		 * undergoing. */
		INITIALIZING,
		/** INITIALIZED - indicates that the player is initialized. */
		INITIALIZED,
		/** STARTING - indicates that the player is starting the
		 * playback of a new item. */
		STARTING,
		/** ABORTING_START - indicates that the aborting of
		 * a starting stream is undergoing. */
		ABORTING_START,
		/** START_ABORTED - indicates that aborting of
		 * a starting stream is successful. */
		START_ABORTED,
		/** STARTED - indicates that the player has been started and is
		 * either playing or paused. */
		STARTED,
		/** STOPPED - indicates that the playback has stopped. */
		STOPPED,
		/** COMPLETED - indicates that the playback is completed. */
		COMPLETED,
		/** INVALIDATING - indicates that the player is being
		 * invalidated. */
		INVALIDATING,
		/** INVALIDATED - indicates that the player has been
		 * invalidated. */
		INVALIDATED,
		/** DISPOSING - indicates that the player is being disposed. */
		DISPOSING,
		/** DISPOSED - indicates that the player is disposed. */
		DISPOSED,
		/** ERROR - indicates that the player has failed. */
		ERROR;
	}
}
