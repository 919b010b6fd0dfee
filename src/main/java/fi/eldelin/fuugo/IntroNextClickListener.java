/*
 * Click listener that calls setupIntroduction on the owning introduction view on every click, with
 * no checks of its own.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class IntroNextClickListener implements View.OnClickListener {

    private IntroductionView view;

    IntroNextClickListener(final IntroductionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.setupIntroduction();
    }
}
