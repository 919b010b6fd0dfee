package fi.eldelin.fuugo.common.player;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Vector;

import fi.eldelin.fuugo.common.App;

/**
 * Hands the content to the app that views its address (such as the YouTube app). Its other control
 * methods do nothing and its getters return 0 or null: callers get no view and no state from it.
 */
public class ExternalPlayerAdapter implements PlayerAdapter {
	private final String tag = "ExternalPlayerAdapter";
	private final AdapterListener listener;

	public ExternalPlayerAdapter(final AdapterListener _listener) {
		listener = _listener;
	}

	@Override
	public final void initialize() {
		// nothing to prepare: the player control starts it at once
		listener.onInitialized2(this);
	}

	@Override
	public final void seekTo(int _position) {
	}

	@Override
	public final void start2(PlaybackItem _item) {
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(_item.getContent().getUri()));
		view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		App.getContext().startActivity(view);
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
