/*
 * Click listener that dismisses the held dialog, then opens the collection view from the home
 * screen with an extra mode value of 1.
 */
package fi.eldelin.fuugo;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

final class DialogCollectionClickListener implements android.view.View.OnClickListener
{
    private HomeScreen screen;
    private Dialog dialog;
    
    DialogCollectionClickListener(HomeScreen p_mainActivity, Dialog p_dialog)
    {
        this.screen = p_mainActivity;
        this.dialog = p_dialog;
    }
    
    public final void onClick(View v)
    {
        dialog.dismiss();
        Intent i = new Intent(screen, CollectionView.class);
        // Clear-top reuses a collection view already in the task and removes the activities above
        // it.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("INTENT_EXTRAS_MODE", 1);
        screen.startActivityIfNeeded(i, -1);
    }
}
