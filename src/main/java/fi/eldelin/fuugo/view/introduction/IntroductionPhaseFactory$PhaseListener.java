/*
 * Callbacks a phase makes when a page advances or reverts, with its name, or the phase completes
 * or reverts.
 */
package fi.eldelin.fuugo.view.introduction;

public interface IntroductionPhaseFactory$PhaseListener {
	void onPageAdvanced(IntroductionPhaseFactory$Phase p, String nextPageName);
	void onPageReverted(IntroductionPhaseFactory$Phase p, String revertPageName);
	void onPhaseCompleted(IntroductionPhaseFactory$Phase p);
	void onPhaseReverted(IntroductionPhaseFactory$Phase p);
}
