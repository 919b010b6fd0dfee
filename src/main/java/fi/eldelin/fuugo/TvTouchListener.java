package fi.eldelin.fuugo;

import android.view.HapticFeedbackConstants;
import android.view.View;

import fi.eldelin.fuugo.common.player.PlayerControl;
import fi.eldelin.fuugo.utils.ButtonFactory;
import fi.eldelin.fuugo.widgets.card.CardHandler;

public class TvTouchListener extends AxelGestureListener {

	/**
	 * Static, so constructing another listener replaces the feedback view for every instance.
	 */
	private static View hapticView;
	private ButtonFactory.ButtonAction buttonAction;
	
	public TvTouchListener(View hapticFeedbackSource) {
		hapticView = hapticFeedbackSource;
		buttonAction = null;
	}
	
	@Override
	protected final void onTap() {
	}
	
	/**
	 * Sets a button action that intercepts gestures.
	 * 
	 * @param buttonAction the button action
	 */
	public final void setButtonAction(ButtonFactory.ButtonAction buttonAction) {
		this.buttonAction = buttonAction;
	}
	
	@Override
	protected final void onDoubleTap() {
		// do nothing (not in use)
	}
	
	@Override
	protected final void onDragStart() {
		// Card actions are skipped while the player is still starting.
		if (false == PlayerControl.getInstance().isStarting()) {
			CardHandler.getInstance().performAction(4, null);
		}
	}
	
	@Override
	protected final void onDragEnd() {
		if (false == PlayerControl.getInstance().isStarting()) {
			CardHandler.getInstance().performAction(3, null);
		}
	}

	/**
	 * Unless the player is starting, gives haptic feedback and resumes a paused player or pauses a
	 * playing one. Always returns true.
	 */
	@Override
	protected final boolean allowSwipe() {
		if (false == PlayerControl.getInstance().isStarting()) {
			hapticView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
			if(false != PlayerControl.getInstance().isPaused()) {
				PlayerControl.getInstance().resume();
				CardHandler.getInstance().performAction(6, null);
				CardHandler.getInstance().performAction(4, null);
			} else {
				PlayerControl.getInstance().pause();
				if(!CardHandler.getInstance().hasActiveCard()) {
					CardHandler.getInstance().disableAutoDismiss(false);
					CardHandler.getInstance().performAction(0, null);
					CardHandler.getInstance().performAction(3, null);
				}
			}
		}
		return true;
	}
	
	@Override
	protected final boolean shouldBlockGesture() {
		// With a button action set, every gesture runs it with null arguments and is blocked.
		// Without one, gestures proceed.
		if(buttonAction != null) {
			// a button action is present: perform it and block the gesture
			buttonAction.perform(null, null);
			
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * Always returns true, after the card action and haptic feedback.
	 */
	@Override
	protected final boolean allowLongPress() {
		
		CardHandler.getInstance().performAction(25, null);
		hapticView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
		
		return true;
	}
	
}
