/*
 * Phase action for the ON_REVERT_AND_END trigger. Executing it copies the phase control's current
 * phase title into the introduction view's title text, so the shown title matches the phase that
 * is now current.
 */
package fi.eldelin.fuugo;

import fi.eldelin.fuugo.view.introduction.IntroductionPhaseFactory$ActionTrigger;
import fi.eldelin.fuugo.view.introduction.IntroductionPhaseFactory$PhaseAction;

final class RevertEndPhaseAction implements IntroductionPhaseFactory$PhaseAction {

    private IntroductionView view;

    RevertEndPhaseAction( final IntroductionView view) {
        this.view = view;
    }

    @Override
    public final IntroductionPhaseFactory$ActionTrigger getTrigger() {
        return IntroductionPhaseFactory$ActionTrigger.ON_REVERT_AND_END;
    }

    @Override
    public final void execute() {
        String title = view.phaseControl.getCurrentPhaseTitle();
        view.titleText.setText(title);
    }
}
