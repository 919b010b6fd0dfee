/*
 * Cancel listener that dismisses the held home screen dialog each time that dialog is cancelled.
 */
package fi.eldelin.fuugo;

import android.app.Dialog;
import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener
{
    private HomeScreen screen;
    private Dialog dialog;
    
    DialogCancelListener(HomeScreen p_mainActivity, Dialog p_dialog)
    {
        this.screen = p_mainActivity;
        this.dialog = p_dialog;
    }
    
    public final void onCancel(DialogInterface arg0)
    {
        dialog.dismiss();
    }
}
