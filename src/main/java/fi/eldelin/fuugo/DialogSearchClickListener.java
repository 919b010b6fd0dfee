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
        // The dialog is dismissed before search opens. CLEAR_TOP drops any activities above an
        // existing search view in the task.
        dialog.dismiss();
        Intent i = new Intent(screen, SearchPreview.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        screen.startActivityIfNeeded(i, -1);
    }
}
