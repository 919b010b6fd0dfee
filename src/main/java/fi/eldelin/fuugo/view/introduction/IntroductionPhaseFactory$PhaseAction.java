/*
 * An action with an execute step and the trigger getTrigger reports.
 */
package fi.eldelin.fuugo.view.introduction;

public interface IntroductionPhaseFactory$PhaseAction {
	void execute();
	IntroductionPhaseFactory$ActionTrigger getTrigger();
}
