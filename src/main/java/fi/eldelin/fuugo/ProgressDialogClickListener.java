/*
 * Click listener that replaces the held dialog with a wait progress dialog stored on the home
 * screen, then runs the screen's pending task.
 */
package fi.eldelin.fuugo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import fi.eldelin.fuugo.common.App;

final class ProgressDialogClickListener implements android.view.View.OnClickListener
{
    private HomeScreen screen;
    private Dialog dialog;
    
    ProgressDialogClickListener(HomeScreen p_mainActivity, Dialog p_dialog)
    {
        this.screen = p_mainActivity;
        this.dialog = p_dialog;
    }
    
    public final void onClick(View v)
    {
        dialog.dismiss();
        try
        {
            screen.progressDialog = ProgressDialog.show(screen, "", App.getContext().getString(R.string.common_wait));
        }
        catch(Exception e)
        {
        }
        // This runs even if showing the progress dialog threw, because that exception is
        // swallowed.
        screen.runPendingTask();
    }
}
