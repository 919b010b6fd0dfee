package fi.eldelin.fuugo;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

final class DialogSearchClickListener implements android.view.View.OnClickListener
{
    private HomeScreen screen;
    private Dialog dialog;
    
    DialogSearchClickListener(HomeScreen p_mainActivity, Dialog p_dialog)
    {
        this.screen = p_mainActivity;
        this.dialog = p_dialog;
    }

    public final void onClick(View v)
    {
        // Confirms the exit: the dialog is dismissed before the application shuts down.
        dialog.dismiss();
        HomeScreen.exitApplication(screen);
    }
}
