/*
 * Click listener that ends the application at once by killing the current process, with no
 * activity teardown.
 */
package fi.eldelin.fuugo;

import android.view.View;

final class ForceQuitClickListener implements View.OnClickListener {

    private IntroductionView view;

    ForceQuitClickListener(final IntroductionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
