/*
 * Animation listener that removes the pane flipper's in-animation once an animation finishes.
 * Later view switches on that flipper then run without an in-animation until a new one is set.
 * Start and repeat events are ignored.
 */
package fi.eldelin.fuugo.view.extras;

import android.view.animation.Animation;

final class InfoPaneResetAnimationListener implements Animation.AnimationListener
{
	// Fields =====================================================================================

	private ExtrasInfoPane pane;
	
	// Constructors ===============================================================================
	
	InfoPaneResetAnimationListener(final ExtrasInfoPane pane)
	{
		this.pane = pane;
	}
	
	// AnimationListener methods ==================================================================
	
	@Override
	public final void onAnimationStart(Animation animation) {}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		pane.flipper.setInAnimation( null );
	}
	@Override
	public final void onAnimationRepeat(Animation animation) {}

}
