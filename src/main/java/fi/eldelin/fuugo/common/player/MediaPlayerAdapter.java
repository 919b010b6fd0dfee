package fi.eldelin.fuugo.common.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import fi.eldelin.fuugo.common.App;

import java.util.Vector;

/**
 * MediaPlayerAdapter class - this class wraps Android's MediaPlayer class and
 * enables the use of the MediaPlayer via the PlayerAdapter interface.
 * 
 */
public class MediaPlayerAdapter implements PlayerAdapter {
	private final String tag = "MediaPlayerAdapter";
	/**
	 * Created with the adapter and reused by every MediaPlayer that createPlayer makes.
	 */
	MediaPlayerListener mediaPlayerListener = new MediaPlayerListener(this);
	/** mediaPlayer is an instance of the Android MediaPlayer class. */
	MediaPlayer mediaPlayer;
	/** position tells the playback position the current item starts from. */
	int position;
	/** surfaceView is the display surface of the MediaPlayer. */
	SurfaceView surfaceView = null;
	/** paused is used to tell if MediaPlayer is in paused mode. */
	boolean paused = false;
	
	/** startAborted tells whether the start of the playback was aborted. */
	boolean startAborted = false; 
	
	/** listener receives the playback events of this adapter. */
	final AdapterListener listener;

	/** pendingActions contains the actions added with addPendingAction. */
	private Vector pendingActions;

	/** timeoutRunnable is posted with a delay when a playback is started or
	 * the start is aborted. */
	final Runnable timeoutRunnable;
	
	/** state tells the current state of the adapter. */
	PlayerAdapter.State state;
	
	/** currentItem contains the PlaybackItem currently 'playing' on the player. */
	PlaybackItem currentItem;
	
	/** surfaceHolder is shared by all MediaPlayerAdapters and set as the
	 * display of the MediaPlayer when starting a playback. */
	static SurfaceHolder surfaceHolder = null;
	
	/** handler is used to run the timeoutRunnable. */
	final Handler handler = new Handler();

	/**
	 * <b>constructor</b>
	 * 
	 * @param _context
	 *            the Context instance to use in creating the SurfaceView for
	 *            the MediaPlayer instance.
	 * @param _listener
	 *            an AdapterListener to receive the events this
	 *            PlayerAdapter generates.
	 */
	public MediaPlayerAdapter(final Context _context,
			final AdapterListener _listener) {
		listener = _listener;
		currentItem = null;
		
		String message = "MediaPlayerAdapter() - creating surface for context: "
				+ _context;
		
		surfaceView = new SurfaceView(_context);

		/* Init pendingActions */
		pendingActions = new Vector();

		/* Init timeout runnable */
		timeoutRunnable = new TimeoutRunnable(this);

		state = PlayerAdapter.State.CREATED;
	}

	/** Releases the MediaPlayer and clears the surface, the shared surface
	 * holder and the current item. */
	static void releasePlayer(MediaPlayerAdapter adapter) {
		// The start or abort timeout is cancelled first, so it no longer runs once the player is
		// gone.
		adapter.handler.removeCallbacks(adapter.timeoutRunnable);
		if (adapter.mediaPlayer != null) {
			// reset returns the player to idle before release frees it.
			adapter.mediaPlayer.reset();
			adapter.mediaPlayer.release();
		}
		adapter.mediaPlayer = null;
		adapter.surfaceView = null;
		// surfaceHolder is static, so releasing any adapter clears it for all of them. start2 then
		// reports an error until a holder is set again.
		surfaceHolder = null;
		adapter.currentItem = null;
	}

	/** Creates a new MediaPlayer and registers the listener on it. */
	static void createPlayer(MediaPlayerAdapter adapter) {
		adapter.mediaPlayer = new MediaPlayer();
		// One listener instance serves every new MediaPlayer, so its state is reset before it is
		// registered again.
		adapter.mediaPlayerListener.reset();
		adapter.mediaPlayer.setOnVideoSizeChangedListener(adapter.mediaPlayerListener);
		adapter.mediaPlayer.setOnCompletionListener(adapter.mediaPlayerListener);
		adapter.mediaPlayer.setOnErrorListener(adapter.mediaPlayerListener);
		adapter.mediaPlayer.setOnInfoListener(adapter.mediaPlayerListener);
		adapter.mediaPlayer.setOnBufferingUpdateListener(adapter.mediaPlayerListener);
		adapter.mediaPlayer.setOnPreparedListener(adapter.mediaPlayerListener);
		adapter.mediaPlayer.setOnSeekCompleteListener(adapter.mediaPlayerListener);
		// The stream type has to be set before the player is prepared.
		adapter.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		adapter.mediaPlayer.setScreenOnWhilePlaying(true);
	}

	/** Resets the start position to zero. */
	static int resetPosition(MediaPlayerAdapter adapter) {
		adapter.position = 0;
		return 0;
	}

	/** <b>initialize</b>
	 * 
	 * <p>Registers the surface callback and sets the surface type.</p> */
	@Override
	public final void initialize() {
		state = PlayerAdapter.State.INITIALIZING;
		/* Add SurfaceHolder.Callback to SurfaceView */
		surfaceView.getHolder()
				.addCallback(
						new MediaSurfaceCallback(this));
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	@Override
	public final void seekTo(final int _position) {
		// Seeks outside STARTED are dropped, since MediaPlayer rejects seekTo before it is
		// prepared.
		if (state == PlayerAdapter.State.STARTED) {
			mediaPlayer.seekTo(_position);
		}
	}

	@Override
	public final void start2(PlaybackItem _item) {
		Uri uri;

		String message = "start() - " + _item.getContent().getTitle();
		
		uri = _item.getUri2();

		// A null URI returns quietly. State, currentItem and the listener stay untouched.
		if (uri == null) {
			return;
		}

		// currentItem and STARTING are set before the player is reset, so both already hold when
		// an error is reported below.
		currentItem = _item;
		state = PlayerAdapter.State.STARTING;
		
		/* Set media player to idle state */
		mediaPlayer.reset();		


		/* If the item has a position, start the playback from it.
		 * Otherwise start from zero. */
		if (_item.getPosition() != -1) {
			// -1 means no position was set. For example, an item position of 15000 gives 15000,
			// while -1 gives 0.
			position = _item.getPosition();
			message = "start() - set position: " + position;
		} else {
			position = 0;
		}

		
		/* Set content location (Uri) into media player */
		try {
			message = "start() - set datasource: " + uri;
			
			// Uses the application context, not the one given to the constructor.
			mediaPlayer.setDataSource(App.getContext(), uri);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(tag, "start() - ERROR - failed to set data source: " + uri);
			// A data source failure ends start2 here, with no prepare and no timeout posted.
			state = PlayerAdapter.State.ERROR;
			listener.onError2(this, 0);
			return;
		}
		

		/* Set display surface */
		if (surfaceHolder != null) {
			message = "start() - set display: " + surfaceHolder;
			
			mediaPlayer.setDisplay(surfaceHolder);

			/* Finally prepare media player */
			try {
				message = "start() - prepare player now: " + mediaPlayer;
				
				// Cleared before preparing so an abort of an earlier start does not carry over to
				// this one.
				startAborted = false;

				// prepareAsync returns at once. The prepared event arrives later at
				// mediaPlayerListener.
				mediaPlayer.prepareAsync();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(tag, "start() - ERROR - player preparation failed: "
				+ e);
				state = PlayerAdapter.State.ERROR;
				listener.onError2(this, 0);
			}

			// Runs 7000 ms (7 s) later unless it is removed first. It is posted even when
			// prepareAsync threw.
			handler.postDelayed(timeoutRunnable, 7000);
		} else {
			// Without a shared surface holder nothing is prepared and no timeout is posted.
			Log
					.e(tag,
							"start() - ERROR - invalid surface holder!");
			state = PlayerAdapter.State.ERROR;
			listener.onError2(this, 0);
		}
	}

	@Override
	public synchronized final void addPendingAction(PlayerAction _action) {
		String message = "addPendingAction() - " + _action;
		
		pendingActions.add(_action);
	}

	@Override
	public final void stop() {
		/* Stop player and return it into idle state */
		if (mediaPlayer != null && state == PlayerAdapter.State.STARTED) {			
			mediaPlayer.stop();
			mediaPlayer.reset();
			startAborted = false;
		}
		
		/* Remove timeoutRunnable from handler since possible error is not valid anymore */
		handler.removeCallbacks(timeoutRunnable);

		state = PlayerAdapter.State.STOPPED;
		// Reports a stop request, not onStopped2.
		listener.onStopRequested(this);
	}

	@Override
	public final void invalidate() {
		// Once disposing or invalidating has begun, neither invalidate nor dispose2 runs again;
		// it only logs.
		if (state == PlayerAdapter.State.DISPOSING || state == PlayerAdapter.State.DISPOSED ||
			state == PlayerAdapter.State.INVALIDATING || state == PlayerAdapter.State.INVALIDATED) {
			Log.e(tag, "invalidate() - ERROR - invalid state: " + state);
			return;
		}

		// The state is set before the thread starts, so a second call made meanwhile is rejected
		// by the check above.
		state = PlayerAdapter.State.INVALIDATING;
		Runnable invalidate = new InvalidateRunnable(this);
		Thread t = new Thread(invalidate);
		t.setName("invalidate MediaPlayer thread: " + mediaPlayer);
		t.start();
	}

	@Override
	public final void pause() {
		try {
			// Pauses only while playing. Any exception, including one from a null mediaPlayer, is
			// ignored and paused stays unchanged.
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				paused = true;
				listener.onPaused2(this);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public final int getPosition() {
		// Returns 0 unless STARTED, so MediaPlayer is never queried in a state where it has no
		// position.
		if (state == PlayerAdapter.State.STARTED) {
			return mediaPlayer.getCurrentPosition();
		} else {
			return 0;
		}
	}

	@Override
	public final int getDuration() {
		if (state == PlayerAdapter.State.STARTED) {
			return mediaPlayer.getDuration();
		} else {
			return 0;
		}
	}

	@Override
	public final View getView() {		
		return surfaceView;
	}

	@Override
	public final int getBufferedPercent() {
        return mediaPlayerListener.bufferedPercent;
    }

	@Override
	public final void resume() {		
		// Starting playback reports onResumed2, not onStarted2.
		if (mediaPlayer != null) {
			/* Start actual playback */
			mediaPlayer.start();
			
			listener.onResumed2(this);
		}
	}

	@Override
	public final void dispose2() {
		if (state == PlayerAdapter.State.DISPOSING || state == PlayerAdapter.State.DISPOSED ||
			state == PlayerAdapter.State.INVALIDATING || state == PlayerAdapter.State.INVALIDATED) {
			Log.e(tag, "dispose() - ERROR - invalid state: " + state);
			return;
		}
		
		state = PlayerAdapter.State.DISPOSING;

		Runnable dispose = new DisposeRunnable(this);
		Thread t = new Thread(dispose);
		t.setName("dispose MediaPlayer thread: " + mediaPlayer);
		t.start();
	}

	@Override
	public final void abortStart() {
		// Only flags the abort and posts the same 7000 ms timeout. The player itself is not
		// touched here.
		state = PlayerAdapter.State.ABORTING_START;
		startAborted = true;
		handler.postDelayed(timeoutRunnable, 7000);
	}
	
	@Override
	public final PlayerAdapter.State getState() {
		return state;
	}
	
	@Override
	public final synchronized void clearPendingActions() {
		pendingActions.clear();
	}
	
	@Override
	public final Vector getPendingActions() {
		// The same Vector is returned, not a copy, so callers see later additions and clears.
		return pendingActions;
	}
	
	@Override
	public final PlaybackItem getCurrentItem() {
		return currentItem;
	}
}
