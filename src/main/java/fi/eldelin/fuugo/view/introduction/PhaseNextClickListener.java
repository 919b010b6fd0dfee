/*
 * Forwards every click to the given phase's next(), so that a button moves the phase forward.
 */
package fi.eldelin.fuugo.view.introduction;

import android.view.View;

final class PhaseNextClickListener implements View.OnClickListener {
	private IntroductionPhaseFactory$Phase phase;
	
	PhaseNextClickListener(IntroductionPhaseFactory$Phase phase) {
		this.phase = phase;
	}
	
	@Override
	public void onClick(View v) {
		phase.next();
	}
}
