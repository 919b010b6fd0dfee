/*
 * Dismiss listener that has the home screen remove its managed dialog 109, so the dialog is
 * created afresh the next time it is shown.
 */
package fi.eldelin.fuugo;

import android.content.DialogInterface;

final class DialogRemoveListener implements DialogInterface.OnDismissListener
{
    private HomeScreen screen;
    
    DialogRemoveListener(HomeScreen p_mainActivity)
    {
        this.screen = p_mainActivity;
    }

    public final void onDismiss(DialogInterface arg0)
    {
        screen.removeDialog(109);
    }
}
