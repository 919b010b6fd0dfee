/*
 * Wraps a Player behind the PlayerAdapter interface. The constructor creates the Player with this
 * object as its PlayerListener, so the Player's error, start and stop callbacks reach the
 * AdapterListener with this adapter as the source. Only stop and getView act: the other control
 * methods do nothing, and the getters return 0 or null. getView hands out the SurfaceView made
 * from the given context.
 */
package fi.eldelin.fuugo.common.player;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Player;
import fi.eldelin.ce.PlayerListener;

import java.util.Vector;

public class CanvasPlayerAdapter extends PlayerListener implements
		PlayerAdapter {
	private final String tag = "CanvasPlayerAdapter";
	private final AdapterListener listener;
	private SurfaceCallback callback = null;
	private SurfaceView surfaceView = null;
	Player player;

	public CanvasPlayerAdapter(final Context _context,
			final AdapterListener _listener, final AvContent content) {
		listener = _listener;
		player = Player.createPlayer(content, null, this);
		surfaceView = new SurfaceView(_context);
		surfaceView.getHolder().addCallback(new SurfaceCallback(this));
	}

	@Override
	public final void initialize() {
	}

	@Override
	public final void seekTo(int _position) {
	}

	@Override
	public final void start2(PlaybackItem _item) {
	}

	@Override
	public final void addPendingAction(PlayerAction _action) {
	}

	@Override
	public final void stop() {
		// Forwards straight to the Player made in the constructor, with no check of state.
		player.stop();
	}

	@Override
	public final void invalidate() {
	}

	@Override
	public final void pause() {
	}

	@Override
	public final int getPosition() {
		return 0;
	}

	@Override
	public final int getDuration() {
		return 0;
	}

	@Override
	public final View getView() {
		return surfaceView;
	}

	@Override
	public final int getBufferedPercent() {
		return 0;
	}

	@Override
	public final void resume() {
	}

	@Override
	public final void dispose2() {
	}

	@Override
	public final void abortStart() {
	}

	@Override
	public final PlayerAdapter.State getState() {
		// Callers must handle a null state, since this adapter keeps none.
		return null;
	}

	@Override
	public final void clearPendingActions() {
	}

	@Override
	public final Vector getPendingActions() {
		return null;
	}

	@Override
	public final PlaybackItem getCurrentItem() {
		return null;
	}

	@Override
	public void playerError() {
		// playerError carries no details, so the error code passed on is always 0.
		listener.onError2(this, 0);
	}

	@Override
	public void playerStarted() {
		listener.onStarted2(this);
	}

	@Override
	public void playerStopped() {
		listener.onStopped2(this);
	}

}
