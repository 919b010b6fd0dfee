/*
 * When an animation ends, resets the shared static TimeLine.animState to 0 if it was 1 or 2,
 * leaving any other value as it is; start and repeat are ignored.
 */
package fi.eldelin.fuugo;

import android.view.animation.Animation;

final class TimeLineAnimationListener implements Animation.AnimationListener {
	private TimeLine line;
	
	TimeLineAnimationListener(TimeLine line) {
		this.line = line;
	}

	@Override

	public final void onAnimationEnd(Animation animation) {
		if (TimeLine.animState == 1) {
			TimeLine.animState = 0;
			
			return;
		}
		
		if (TimeLine.animState == 2) {
			TimeLine.animState = 0;
			
			return;
		}
		
	}
    
    @Override
	public final void onAnimationStart(Animation animation) {
	}
	
    @Override
	public final void onAnimationRepeat(Animation animation) {
	}
	
}// class
