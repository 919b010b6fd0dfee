package fi.eldelin.fuugo;

import fi.eldelin.fuugo.view.introduction.IntroductionPhaseFactory.ActionTrigger;
import fi.eldelin.fuugo.view.introduction.IntroductionPhaseFactory.PhaseAction;

final class RevertPhaseAction implements PhaseAction {

    private IntroductionView view;

    RevertPhaseAction( final IntroductionView view) {
        this.view = view;
    }

    @Override
    public final ActionTrigger getTrigger() {
        return ActionTrigger.ON_REVERT;
    }

    @Override
    public final void execute() {
        // Revert only opens dialog 109; this action changes nothing else.
        view.showDialog(109);
    }
}
