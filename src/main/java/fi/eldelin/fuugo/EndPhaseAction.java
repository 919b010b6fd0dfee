/*
 * Phase action tied to the ON_END trigger of the introduction phase factory; executing it asks the
 * owning introduction view to launch its next activity.
 */
package fi.eldelin.fuugo;

import fi.eldelin.fuugo.view.introduction.IntroductionPhaseFactory$ActionTrigger;
import fi.eldelin.fuugo.view.introduction.IntroductionPhaseFactory$PhaseAction;

final class EndPhaseAction implements IntroductionPhaseFactory$PhaseAction {

    private IntroductionView view;

    EndPhaseAction( final IntroductionView view) {
        this.view = view;
    }

    @Override
    public final IntroductionPhaseFactory$ActionTrigger getTrigger() {
        return IntroductionPhaseFactory$ActionTrigger.ON_END;
    }

    @Override
    public final void execute() {
        view.launchNextActivity();
    }
}
