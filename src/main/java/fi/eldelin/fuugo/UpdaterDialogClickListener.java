/*
 * Click listener that dismisses the held dialog and then has the updater view launch its next
 * activity.
 */
package fi.eldelin.fuugo;

import android.app.Dialog;
import android.view.View;

final class UpdaterDialogClickListener implements android.view.View.OnClickListener
{
    private UpdaterView view;
    private Dialog dialog;
    
    UpdaterDialogClickListener(UpdaterView p_mainActivity, Dialog p_dialog)
    {
        this.view = p_mainActivity;
        this.dialog = p_dialog;
    }

    public final void onClick(View v)
    {
        dialog.dismiss();
        view.launchNextActivity();
    }
}
