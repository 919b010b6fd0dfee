/*
 * Reacts to events from every phase of a PhaseControl by moving the wizard. Page events only flip
 * the flipper by one child with the matching pair of animations. Phase events first run the
 * phase's own actions whose trigger fits and work out where the phase sits in the list. They then
 * move control.currentPhase one step back or forward, unless it is already at that end, start the
 * new phase and flip to it. Finally they run the control's matching actions.
 */
package fi.eldelin.fuugo.view.introduction;

import android.view.animation.AnimationUtils;

import fi.eldelin.fuugo.R;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Listener for phases.
 */
final class PhaseControlListener implements IntroductionPhaseFactory$PhaseListener
{
  PhaseControlListener(PhaseControl control)
  {
    this.control = control;
  }

  /**
   * The animations are loaded before bindPhase because bindPhase attaches its listener to the
   * flipper's current in-animation; showPrevious then plays them.
   */
  @Override
  public final void onPageReverted(IntroductionPhaseFactory$Phase p, String step)
  {
    final String s = "setPreviousStep() - " + p + ", step: " + step;

    control.flipper.setInAnimation(AnimationUtils.loadAnimation(control.context,
        R.anim.previous_in));
    control.flipper.setOutAnimation(AnimationUtils.loadAnimation(control.context,
        R.anim.previous_out));

    control.bindPhase(p, step);
    control.flipper.showPrevious();
  }

  /**
   * Same as onPageReverted, but with the forward animations and showNext.
   */
  @Override
  public final void onPageAdvanced(IntroductionPhaseFactory$Phase p, String step)
  {
    final String s = "setNextStep() - " + p + ", step: " + step;

    control.flipper.setInAnimation(AnimationUtils.loadAnimation(control.context, R.anim.next_in));
    control.flipper.setOutAnimation(AnimationUtils.loadAnimation(control.context, R.anim.next_out));

    control.bindPhase(p, step);
    control.flipper.showNext();
  }

  @Override
  public final void onPhaseReverted(IntroductionPhaseFactory$Phase p)
  {
    final Enumeration e;
    IntroductionPhaseFactory$PhaseAction a;

    String s = "phaseReverted() - " + p;
    final Vector phaseActions = p.getActions();

    // getActions may return null, as SimpleHtmlPhase's does, so both a null and an empty vector
    // skip this block.
    if (phaseActions != null && phaseActions.size() > 0)
    {
      // execute the phase's own actions

      e = phaseActions.elements();

      while (e.hasMoreElements())
      {
        a = (IntroductionPhaseFactory$PhaseAction) e.nextElement();

        // ON_REVERT_AND_END actions run both here and in onPhaseCompleted.
        if ((a.getTrigger() == IntroductionPhaseFactory$ActionTrigger.ON_REVERT)
            || (a.getTrigger() == IntroductionPhaseFactory$ActionTrigger.ON_REVERT_AND_END))
        {
          s = "executePhaseActions() - " + p;
          a.execute();
        }
      }
    }

    // The checks run in the order first, last, penultimate, second. With three phases, index 1 is
    // therefore PENULTIMATE rather than SECOND; with five phases, index 3 is PENULTIMATE and index
    // 2 is MIDDLE. Only FIRST affects what follows.
    PhaseControl$Arrangement phaseArrangement;

    if (control.phases.contains(p))
    {
      if (p == (IntroductionPhaseFactory$Phase) control.phases.firstElement())
      {
        phaseArrangement = PhaseControl$Arrangement.FIRST;
      }
      else
      {
        if (p == (IntroductionPhaseFactory$Phase) control.phases.lastElement())
        {
          phaseArrangement = PhaseControl$Arrangement.LAST;
        }
        else
        {
          if (control.phases.indexOf(p) == control.phases.size() - 2)
          {
            phaseArrangement = PhaseControl$Arrangement.PENULTIMATE;
          }
          else
          {
            if (control.phases.indexOf(p) == 1)
            {
              phaseArrangement = PhaseControl$Arrangement.SECOND;
            }
            else
            {
              phaseArrangement = PhaseControl$Arrangement.MIDDLE;
            }
          }
        }
      }
    }
    else
    {
      phaseArrangement = PhaseControl$Arrangement.INVALID;
    }

    if (phaseArrangement != PhaseControl$Arrangement.FIRST)
    {
      // The step back is taken from control.currentPhase, not from p, and it is skipped when the
      // current phase is already the first.
      if (control.currentPhase != (IntroductionPhaseFactory$Phase) control.phases.firstElement())
      {
        // store current phase
        IntroductionPhaseFactory$Phase currentPhase = control.currentPhase;

        boolean reverse = false;

        // Remembers whether the phase being left has the autoplay-off title, because that changes
        // how the flipper is positioned below.
        if (currentPhase.getTitleResId() == R.string.title_autoplay_off)
        {
          reverse = true;
        }

        // get previous phase
        int previousIndex = control.phases.indexOf(currentPhase) - 1;
        // With currentPhase at index 2, index 1 becomes current and is started before the flip.
        IntroductionPhaseFactory$Phase phase1 = (IntroductionPhaseFactory$Phase) control.phases.get(previousIndex);

        s = "setPreviousPhase() - " + phase1;

        // set new as current phase
        control.currentPhase = phase1;

        phase1.start();

        control.flipper.setInAnimation(AnimationUtils
            .loadAnimation(control.context, R.anim.previous_in));
        control.flipper.setOutAnimation(AnimationUtils.loadAnimation(control.context,
            R.anim.previous_out));

        Vector pages = phase1.getSecondaryViews();

        // Stepping back lands on the end of the previous phase, so its last step name is
        // highlighted.
        String firstStep = pages != null ? (String) pages.lastElement() : null;

        // bind the new phase
        control.bindPhase(phase1, firstStep);

        // When entering the autoplay-off phase, the flipper jumps to fixed child 4 instead of
        // moving one child back. When leaving it, the flipper jumps to child 3, and any other move
        // uses showPrevious.
        if (control.currentPhase.getTitleResId() == R.string.title_autoplay_off)
        {
          // special case for phase rewinding
          control.flipper.setDisplayedChild(4);
        }
        else if (reverse)
        {
          control.flipper.setDisplayedChild(3);
        }
        else
        {
          control.flipper.showPrevious();
        }
      }
    }

    // Control actions run last, after the phase switch has started.
    if (control.actions.size() > 0)
    {
      // execute the control's actions

      final Enumeration en = control.actions.elements();

      while (en.hasMoreElements())
      {
        a = (IntroductionPhaseFactory$PhaseAction) en.nextElement();

        if ((a.getTrigger() == IntroductionPhaseFactory$ActionTrigger.ON_REVERT)
            || (a.getTrigger() == IntroductionPhaseFactory$ActionTrigger.ON_REVERT_AND_END))
        {
          a.execute();
        }
      }
    }

  }

  /**
   * Mirror of onPhaseReverted: the phase's ON_END and ON_REVERT_AND_END actions run, and then the
   * wizard moves forward.
   */
  @Override
  public final void onPhaseCompleted(IntroductionPhaseFactory$Phase p)
  {
    final Enumeration e;
    IntroductionPhaseFactory$PhaseAction a;

    String s = "phaseEnded() - " + p;
    final Vector phaseActions = p.getActions();

    if (phaseActions != null && phaseActions.size() > 0)
    {
      // execute the phase's own actions

      e = phaseActions.elements();

      while (e.hasMoreElements())
      {
        a = (IntroductionPhaseFactory$PhaseAction) e.nextElement();

        if ((a.getTrigger() == IntroductionPhaseFactory$ActionTrigger.ON_END)
            || (a.getTrigger() == IntroductionPhaseFactory$ActionTrigger.ON_REVERT_AND_END))
        {
          s = "executePhaseActions() - " + p;
          a.execute();
        }
      }
    }

    PhaseControl$Arrangement phaseArrangement;

    if (control.phases.contains(p))
    {
      if (p == (IntroductionPhaseFactory$Phase) control.phases.firstElement())
      {
        phaseArrangement = PhaseControl$Arrangement.FIRST;
      }
      else
      {
        if (p == (IntroductionPhaseFactory$Phase) control.phases.lastElement())
        {
          phaseArrangement = PhaseControl$Arrangement.LAST;
        }
        else
        {
          if (control.phases.indexOf(p) == control.phases.size() - 2)
          {
            phaseArrangement = PhaseControl$Arrangement.PENULTIMATE;
          }
          else
          {
            if (control.phases.indexOf(p) == 1)
            {
              phaseArrangement = PhaseControl$Arrangement.SECOND;
            }
            else
            {
              phaseArrangement = PhaseControl$Arrangement.MIDDLE;
            }
          }
        }
      }
    }
    else
    {
      phaseArrangement = PhaseControl$Arrangement.INVALID;
    }

    // Skips the move when p is the last phase or when the current phase is already the last one.
    if (phaseArrangement != PhaseControl$Arrangement.LAST)
    {
      if (control.currentPhase != (IntroductionPhaseFactory$Phase) control.phases.lastElement())
      {
        // store current phase
        IntroductionPhaseFactory$Phase currentPhase = control.currentPhase;

        boolean reverse = false;

        if (currentPhase.getTitleResId() == R.string.title_autoplay_off)
        {
          reverse = true;
        }

        // get next phase
        int nextIndex = control.phases.indexOf(currentPhase) + 1;
        // With currentPhase at index 1, index 2 becomes current and is started.
        IntroductionPhaseFactory$Phase phase1 = (IntroductionPhaseFactory$Phase) control.phases.get(nextIndex);

        s = "setNextPhase() - " + phase1;

        // set new as current phase
        control.currentPhase = phase1;

        phase1.start();

        control.flipper.setInAnimation(AnimationUtils.loadAnimation(control.context, R.anim.next_in));
        control.flipper.setOutAnimation(AnimationUtils.loadAnimation(control.context,
            R.anim.next_out));

        Vector pages = phase1.getSecondaryViews();

        // Moving forward starts at the new phase's first step name.
        String firstStep = pages != null ? (String) pages.firstElement() : null;

        // bind the new phase
        control.bindPhase(phase1, firstStep);

        // Leaving the autoplay-off phase jumps straight to flipper child 10; otherwise showNext
        // moves on by one child.
        if (reverse)
        {
          // special case for phase rewinding

          control.flipper.setDisplayedChild(10);
        }
        else
        {
          control.flipper.showNext();
        }
      }
    }

    // Control actions with an end trigger run after the phase switch.
    if (control.actions.size() > 0)
    {
      // execute the control's actions

      final Enumeration en = control.actions.elements();

      while (en.hasMoreElements())
      {
        a = (IntroductionPhaseFactory$PhaseAction) en.nextElement();

        if ((a.getTrigger() == IntroductionPhaseFactory$ActionTrigger.ON_END)
            || (a.getTrigger() == IntroductionPhaseFactory$ActionTrigger.ON_REVERT_AND_END))
        {
          a.execute();
        }
      }
    }

  }

  /** The parent <code>PhaseControl</code> object */
  private PhaseControl control;

}
