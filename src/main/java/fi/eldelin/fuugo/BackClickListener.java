/*
 * Click listener that forwards every click to the introduction view's onBackPressed, acting like a
 * Back key press.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    private IntroductionView view;

    BackClickListener(final IntroductionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.onBackPressed();
    }
}
