/*
 * Animation listener that, once an info pane animation ends, shows recommendations for the pane's
 * clip and then starts preview playback. Playlist, clip and mediator are read from the pane at
 * that moment, not when the listener was created.
 */
package fi.eldelin.fuugo.view.extras;

import android.view.animation.Animation;

final class InfoPaneEndAnimationListener implements Animation.AnimationListener
{
	// Fields =====================================================================================
	
	private ExtrasInfoPane pane;

	// Constructors ===============================================================================
	
	InfoPaneEndAnimationListener(final ExtrasInfoPane pane)
	{
		this.pane = pane;
	}
	
	// AnimationListener methods ==================================================================

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		ExtrasInfoPane.showRecommendations( pane, pane.clip );
		pane.imagePreview.startPlayback(pane.playlist, pane.clip, pane.mediator);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {}

	@Override
	public final void onAnimationStart(Animation animation) {}
}
