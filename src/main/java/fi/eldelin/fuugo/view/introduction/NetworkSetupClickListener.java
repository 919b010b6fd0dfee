package fi.eldelin.fuugo.view.introduction;

import android.view.View;

/**
 * Click listener that advances a <code>NetworkSetupPhase</code>.
 */
final class NetworkSetupClickListener implements View.OnClickListener
{
  NetworkSetupClickListener(IntroductionPhaseFactory$NetworkSetupPhase p)
  {
    phase = p;
  }

  /**
   * Every click calls goToNextPage(). The phase passed in must be non-null.
   */
  @Override
  public final void onClick(View v)
  {
    phase.goToNextPage();
  }

  /** The associated <code>NetworkSetupPhase</code> */
  private IntroductionPhaseFactory$NetworkSetupPhase phase;

}
