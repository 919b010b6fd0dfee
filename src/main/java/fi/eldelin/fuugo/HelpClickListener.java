/*
 * Click listener that opens the help view, but only when the current activity is the home screen;
 * the new-task flag is set on the launch intent.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import fi.eldelin.fuugo.common.App;

final class HelpClickListener implements View.OnClickListener
{
    private HomeScreen screen;
    
    HelpClickListener(HomeScreen p_mainActivity)
    {
        this.screen = p_mainActivity;
    }

    public final void onClick(View v)
    {
        Activity parent = App.getCurrentActivity();

        if(parent != null && parent instanceof HomeScreen)
        {
            Intent i = new Intent(parent, HelpView.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            parent.startActivity(i);
        }
    }
}
