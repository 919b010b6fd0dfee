/*
 * Static entry points that each build one phase and return it as IntroductionPhaseFactory$Phase,
 * plus the shared button setup that phases call. Method names and the classes they build do not
 * match one to one, such as createWelcomePhase returning LicenseAgreementPhase, so read the body
 * before choosing one.
 */
package fi.eldelin.fuugo.view.introduction;

import android.content.Context;
import android.widget.Button;

import fi.eldelin.fuugo.R;

import java.util.Vector;

public final class IntroductionPhaseFactory {
	private IntroductionPhaseFactory() {
		// no objects of this class, just static methods
	}
	
	public static final IntroductionPhaseFactory$Phase createWelcomePhase(Context context) {
		return new LicenseAgreementPhase(context);
	}
	
	public static final IntroductionPhaseFactory$Phase createListPhase(Context context, Vector states) {
		return new AccountLoginPhase(context, states);
	}
	
	public static final IntroductionPhaseFactory$Phase createInstructionPhase(Context context, int[] pageIds) {
		// The instruction and manual instruction phases differ only in the third argument to
		// InstructionsPhase, true here and false for the manual one.
		return new InstructionsPhase(context, pageIds, true);
	}
	
	/**
	 * Resets both buttons to their default labels, enables them and replaces their click listeners
	 * with ones built around phase; a caller that needs other labels sets them afterwards, as
	 * NetworkSetupPhase does through updateButtons.
	 */
	static void initButtons(final Button backButton, final Button nextButton,
			IntroductionPhaseFactory$Phase phase) {
		backButton.setText(R.string.button_back);
		backButton.setEnabled(true);
		backButton.setOnClickListener(new PhaseAdvanceClickListener(phase));
		
		nextButton.setText(R.string.button_next);
		nextButton.setEnabled(true);
		nextButton.setOnClickListener(new PhaseNextClickListener(phase));
	}
	
	public static final IntroductionPhaseFactory$Phase createAboutPhase(Context context) {
		SimpleHtmlPhase htmlPhase = new SimpleHtmlPhase(context);
		htmlPhase.useDefaultTitle();
		htmlPhase.setUri("file:///android_asset/about.html");
		return htmlPhase;
	}
	
	public static final IntroductionPhaseFactory$Phase createStatusPhase(Context context, Vector states) {
		return new LocationSelectionPhase(context, states);
	}
	
	public static final IntroductionPhaseFactory$Phase createNetworkSetupPhase(Context context, int[] pageIds) {
		return new IntroductionPhaseFactory$NetworkSetupPhase(context, pageIds);
	}
	
	public static final IntroductionPhaseFactory$Phase createFinishPhase(Context context) {
		return new EmailRegistrationPhase(context);
	}
	
	public static final IntroductionPhaseFactory$Phase createSelectionPhase(Context context, Vector states) {
		return new ScanPhase(context, states);
	}

	public static final IntroductionPhaseFactory$Phase createManualInstructionPhase(Context context, int[] pageIds) {
		return new InstructionsPhase(context, pageIds, false);
	}
	
	public static final IntroductionPhaseFactory$Phase createLoadingPhase(Context context) {
		return new ReceiverSetupPhase(context);
	}
	
}
