/*
 * Click listener that opens the settings activity when clicked, but only when the current activity
 * is the home screen; the launch intent carries the new-task flag.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import fi.eldelin.fuugo.common.App;

final class SettingsClickListener implements View.OnClickListener
{
    private HomeScreen screen;
    
    SettingsClickListener(HomeScreen p_mainActivity)
    {
        this.screen = p_mainActivity;
    }
    
    public final void onClick(View v)
    {
        Activity parent = App.getCurrentActivity();

        if(parent != null && parent instanceof HomeScreen)
        {
            Intent i = new Intent(parent, SettingsActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            parent.startActivity(i);
        }
        
    }
}
