/*
 * When an animation ends, the shared slideOutAnimation is reset. The static activeIndicator then
 * picks what is posted on the indicator's handler after 2000 ms: ShowAnimRunnable for 1,
 * HideAnimRunnable for 2, and nothing for any other value.
 */
package fi.eldelin.fuugo;

import android.view.animation.Animation;

final class TvVideoIndicatorAnimationListener
implements Animation.AnimationListener {
	final TvVideoIndicator indicator;

	TvVideoIndicatorAnimationListener(TvVideoIndicator tvVideoIndicator) {
		indicator = tvVideoIndicator;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		TvVideoIndicator.slideOutAnimation.reset();
		if (TvVideoIndicator.activeIndicator == 1) {
			indicator.handler.postDelayed(new ShowAnimRunnable(this), 2000);
			return;
		}
		if (TvVideoIndicator.activeIndicator != 2) return;
		indicator.handler.postDelayed(new HideAnimRunnable(this), 2000);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
