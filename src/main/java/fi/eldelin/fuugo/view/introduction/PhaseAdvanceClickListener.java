/*
 * Click listener that calls back() on the phase it was built with on every click, so the phase
 * must be non-null.
 */
package fi.eldelin.fuugo.view.introduction;

import android.view.View;

final class PhaseAdvanceClickListener implements View.OnClickListener
{
	PhaseAdvanceClickListener(IntroductionPhaseFactory$Phase p)
	{
		phase = p;	
	}
	
	@Override
	public final void onClick(View v)
	{
		phase.back();
	}

	private IntroductionPhaseFactory$Phase phase;

}
