/*
 * Phase action for the ON_REVERT trigger; executing it asks the introduction view to show the
 * dialog with id 109 through the activity's managed dialog mechanism.
 */
package fi.eldelin.fuugo;

import fi.eldelin.fuugo.view.introduction.IntroductionPhaseFactory$ActionTrigger;
import fi.eldelin.fuugo.view.introduction.IntroductionPhaseFactory$PhaseAction;

final class RevertPhaseAction implements IntroductionPhaseFactory$PhaseAction {

    private IntroductionView view;

    RevertPhaseAction( final IntroductionView view) {
        this.view = view;
    }

    @Override
    public final IntroductionPhaseFactory$ActionTrigger getTrigger() {
        return IntroductionPhaseFactory$ActionTrigger.ON_REVERT;
    }

    @Override
    public final void execute() {
        view.showDialog(109);
    }
}
