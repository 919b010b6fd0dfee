/*
 * Three trigger values a PhaseAction reports through getTrigger.
 */
package fi.eldelin.fuugo.view.introduction;

public enum IntroductionPhaseFactory$ActionTrigger {
	ON_REVERT,
	ON_END,
	ON_REVERT_AND_END;
}
