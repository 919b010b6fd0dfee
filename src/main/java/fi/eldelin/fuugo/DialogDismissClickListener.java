/*
 * Click listener for a home screen dialog button that only dismisses the held dialog.
 */
package fi.eldelin.fuugo;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements android.view.View.OnClickListener
{
    private HomeScreen screen;
    private Dialog dialog;
    
    DialogDismissClickListener(HomeScreen p_mainActivity, Dialog p_dialog)
    {
        this.screen = p_mainActivity;
        this.dialog = p_dialog;
    }
    
    public final void onClick(View v)
    {
        dialog.dismiss();
    }
}
