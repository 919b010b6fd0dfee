/*
 * Dialog button handler that resets authorization, dismisses its dialog, shows an Authorizing
 * progress dialog on the introduction view, and then stops the application through App.
 */
package fi.eldelin.fuugo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import fi.eldelin.fuugo.common.App;

final class IntroProgressClickListener implements View.OnClickListener {

    private IntroductionView view;
    private Dialog dialog;

    IntroProgressClickListener(final IntroductionView view, final Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        view.resetAuthorization();
        this.dialog.dismiss();

        // show progress while authorizing
        try {
            // Any exception thrown while showing the progress dialog is swallowed, so
            // stopApplication still runs.
            view.progressDialog = ProgressDialog.show(view, "", view.getString(R.string.StringAuthorizing));
        } catch (Exception e) {
        }

        App.stopApplication();
    }
}
