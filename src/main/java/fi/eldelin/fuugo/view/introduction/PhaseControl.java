/*
 * Drives the introduction wizard: it lays out title labels for a list of phases, stacks every
 * phase's pages in a ViewFlipper and tracks which phase is current. setViews must run before
 * setPhases, because setPhases fills the flipper and the label layout and hands the buttons to the
 * first phase. One shared PhaseControlListener then reacts to phase events by moving currentPhase
 * and flipping pages. bindPhase stores the target phase and step in an animation listener, which
 * redraws the highlights and gives the buttons back to that phase when the incoming animation
 * ends.
 */
package fi.eldelin.fuugo.view.introduction;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import fi.eldelin.fuugo.AxelTextView;

import java.util.Enumeration;
import java.util.Vector;

public final class PhaseControl
{

  /**
   * Highlight colour for the current phase title and for matching step titles, while
   * INACTIVE_COLOR greys out the rest.
   */
  private final static int ACTIVE_COLOR = Color.parseColor("#34e2fa");
  private final static int INACTIVE_COLOR = Color.parseColor("#cccccc");

  public PhaseControl(Context context)
  {
    // setting members to null or false etc. is not really necessary

    this.context = context;
    this.actions = new Vector();
  }

  /**
   * Adds one label per phase, each followed by a " - " label for each of its step names, in list
   * order. For phases A with steps x, y and B with none, the layout gets A, " - x", " - y", B at
   * indices 0 to 3. phaseViews then holds A and B in phase order, and stepViews holds the step
   * labels of all phases.
   */
  private void addLabels(Context context)
  {
    int index = 0;

    for (final Enumeration<IntroductionPhaseFactory$Phase> ep = phases.elements(); ep.hasMoreElements();)
    {
      final IntroductionPhaseFactory$Phase p = ep.nextElement();

      // add to primary titles
      AxelTextView title = new AxelTextView(context, null);

      // makes them marquee...
      title.setFocusable(true);
      title.setText(p.getTitleResId());
      stepLayout.addView(title, index);
      phaseViews.add(title);
      index++;

      // A null vector means the phase has no step titles.
      Vector steps = p.getSecondaryViews();

      if (steps != null)
      {
        // add to titles (instruction items per phase)

        for (final Enumeration<String> es = steps.elements(); es.hasMoreElements();)
        {
          title = new AxelTextView(context, null);

          // makes them marquee...
          title.setFocusable(true);
          String s = " - " + es.nextElement();
          title.setText(s);
          stepLayout.addView(title, index);
          stepViews.add(title);
          index++;
        }
      }
    }
  }

  /**
   * Prepares a page flip by recording the phase and step for the animation listener and hooking it
   * to the flipper's in-animation, which must already be set. The button click listeners are
   * cleared so clicks do nothing while the flip runs, and the listener's end handler then calls
   * the phase's setButtons.
   */
  final void bindPhase(IntroductionPhaseFactory$Phase phase, String step)
  {
    animationListener.setPhase(phase);
    animationListener.setStep(step);
    flipper.getInAnimation().setAnimationListener(animationListener);

    // listeners cannot be replaced
    backButton.setOnClickListener(null);
    nextButton.setOnClickListener(null);
  }

  /**
   * Colours phase titles by position: phaseViews follows the phase order, so the title whose index
   * equals currentPhase's index is active. If currentPhase is not in the list, indexOf gives -1
   * and every title is grey.
   */
  final void updateHighlights(String step)
  {
    // phase Titles
    int i = phases.indexOf(currentPhase);
    int col = ACTIVE_COLOR;
    int inactive = INACTIVE_COLOR;
    int j = 0;

    for (final Enumeration<AxelTextView> et = phaseViews.elements(); et.hasMoreElements(); j++)
    {
      final AxelTextView t = et.nextElement();
      t.setTextColor(j == i ? col : inactive);
    }

    // step Titles
    if (step != null)
    {
      // enable step highlight

      col = ACTIVE_COLOR;
      inactive = INACTIVE_COLOR;

      if (stepViews.size() > 0)
      {
        for (final Enumeration<AxelTextView> es = stepViews.elements(); es.hasMoreElements();)
        {
          final AxelTextView s = es.nextElement();
          // Matching is by substring, so every step label containing the text is highlighted; step
          // "Wi" would light both " - Wifi" and " - Wired".
          s.setTextColor(s.getText().toString().contains(step) ? col : inactive);
        }
      }
    }
    else
    // set all steps non-highlighted
    {
      // A null step, as from a phase without secondary views, greys every step label.
      inactive = INACTIVE_COLOR;

      if (stepViews.size() > 0)
      {
        for (final Enumeration<AxelTextView> es1 = stepViews.elements(); es1.hasMoreElements();)
        {
          es1.nextElement().setTextColor(inactive);
        }
      }
    }
  }

  /**
   * Releases every phase, catching each release separately so that one failure is logged and the
   * remaining phases are still released.
   */
  public final void dispose()
  {
    for (final Enumeration<IntroductionPhaseFactory$Phase> e = phases.elements(); e.hasMoreElements();)
    {
      final IntroductionPhaseFactory$Phase p = e.nextElement();

      try
      {
        p.release();
      }
      catch (Exception e2)
      {
        Log.e("PhaseControl", "dispose() - failed: " + p.toString());
        e2.printStackTrace();
      }
    }
  }

  /**
   * Must be called before setPhases, which uses all four views.
   */
  public final void setViews(ViewFlipper flipper, LinearLayout l, Button backButton,
      Button nextButton)
  {
    this.flipper = flipper;
    this.stepLayout = l;
    this.backButton = backButton;
    this.nextButton = nextButton;
  }

  public final void addAction(IntroductionPhaseFactory$PhaseAction action)
  {
    this.actions.add(action);
  }

  /**
   * Builds everything from the given phases, which must be non-empty. A phase with no page views
   * raises IllegalStateException and leaves the flipper partly filled. Pages are added in phase
   * order, so flipper child indices follow the same order.
   */
  public final void setPhases(Vector phases)
  {
    final Context context = this.context;
    final Enumeration e2;

    this.animationListener = new PhaseControl$PhaseAnimationListener(this);
    this.phases = phases;

    this.phaseViews = new Vector();
    this.stepViews = new Vector();

    addLabels(context);

    // get pageviews, add to the view flipper

    e2 = this.phases.elements();

    Vector v;

    while (e2.hasMoreElements())
    {
      IntroductionPhaseFactory$Phase p = (IntroductionPhaseFactory$Phase) e2.nextElement();

      v = p.getPageViews();

      if (v.size() != 0)
      {
        for (Enumeration e = v.elements(); e.hasMoreElements(); flipper.addView((View) e
            .nextElement()))
          ;
      }
      else
      {
        throw new IllegalStateException("Phase " + p + " has no Views!");
      }
    }

    // set default phase

    currentPhase = (IntroductionPhaseFactory$Phase) this.phases.firstElement();
    // The first phase becomes current and is started before its first step title is highlighted.
    currentPhase.start();

    v = currentPhase.getSecondaryViews();

    // The first step name is highlighted if the phase has any; otherwise every step label is grey.
    String firstStep = v != null ? (String) v.firstElement() : null;

    updateHighlights(firstStep);

    // apply button layout

    currentPhase.setButtons(backButton, nextButton);

    // One listener instance is shared by every phase, so all phase events go through this control.
    PhaseControlListener l = new PhaseControlListener(this);

    for (Enumeration e1 = this.phases.elements(); e1.hasMoreElements(); ((IntroductionPhaseFactory$Phase) e1.nextElement())
        .setListener(l))
      ;
  }

  public final String getCurrentPhaseTitle()
  {
    // Resolves the current phase's title resource, which is only possible after setPhases has set
    // currentPhase.
    return context.getString(currentPhase.getTitleResId());
  }

  /**
   * Calls back() on the current phase; before setPhases there is no current phase and nothing
   * happens.
   */
  public final void advance()
  {
    if (currentPhase != null)
    {
      currentPhase.back();
    }
  }

  /** The vector of all logical phases */
  Vector phases;

  /**
   * Actions added through addAction. After each phase revert or completion, PhaseControlListener
   * runs those whose trigger fits.
   */
  Vector actions;

  /** Views to be updated runtime on highlight changes */
  private Vector phaseViews;

  /** Views to be updated runtime on highlight changes */
  private Vector stepViews;

  /** Control's own layout child */
  private LinearLayout stepLayout;

  /** Control's own layout child */
  ViewFlipper flipper;

  /**
   * Shared navigation buttons, handed to each phase through its setButtons.
   */
  Button backButton;

  Button nextButton;

  /** The current logical phase */
  IntroductionPhaseFactory$Phase currentPhase;

  /**
   * Recreated by each setPhases call and given the target phase and step by bindPhase.
   */
  private PhaseControl$PhaseAnimationListener animationListener;

  /** The topmost <code>Context</code> */
  final Context context;

}
