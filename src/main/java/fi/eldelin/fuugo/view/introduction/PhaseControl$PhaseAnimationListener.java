package fi.eldelin.fuugo.view.introduction;

import android.view.animation.Animation;

/**
 * Listener for phase transitions.
 */
public final class PhaseControl$PhaseAnimationListener implements Animation.AnimationListener
{

  /**
   * <code>PhaseAnimationListener</code>s should not be instantiated outside
   * <code>PhaseControl</code>, so this constructor is marked as package-private
   *
   * @param control the parent controll
   */
  PhaseControl$PhaseAnimationListener(PhaseControl control)
  {
    this.control = control;
    this.phase = null;
    this.step = null;
  }

  @Override
  public final void onAnimationStart(Animation anim)
  {
    // intentionally left empty
  }

  /**
   * Runs after the flip, so highlights and buttons switch only once the new page is shown.
   * setPhase must have been called first, otherwise phase is null here.
   */
  @Override
  public final void onAnimationEnd(Animation anim)
  {
    control.updateHighlights(step);
    phase.setButtons(control.backButton, control.nextButton);
    phase.detach();
  }

  @Override
  public final void onAnimationRepeat(Animation anim)
  {
    // intentionally left empty
  }

  /**
   * Set through PhaseControl.bindPhase before each flip. Both values are read when the animation
   * ends.
   */
  public final synchronized void setPhase(IntroductionPhaseFactory$Phase phase)
  {
    this.phase = phase;
  }

  public final synchronized void setStep(String step)
  {
    this.step = step;
  }

  private PhaseControl$PhaseAnimationListener(PhaseControl control, byte b)
  {
    this.control = control;
    this.phase = null;
    this.step = null;
  }

  /** The parent <code>PhaseControl</code> object */
  private PhaseControl control;

  /** The current phase */
  private IntroductionPhaseFactory$Phase phase;

  /** The current step */
  private String step;

}
