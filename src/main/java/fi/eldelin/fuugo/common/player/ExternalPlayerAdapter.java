package fi.eldelin.fuugo.common.player;

import android.view.View;

import java.util.Vector;

/**
 * Adapter whose control methods do nothing and whose getters return 0 or null. Callers get no view
 * and no state from it.
 */
public class ExternalPlayerAdapter implements PlayerAdapter {
	private final String tag = "ExternalPlayerAdapter";
	private final AdapterListener listener;

	public ExternalPlayerAdapter(final AdapterListener _listener) {
		listener = _listener;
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
		// There is no surface here, so nothing can be added to a layout from this adapter.
		return null;
	}

	@Override
	public final int getSessionId() {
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

}
