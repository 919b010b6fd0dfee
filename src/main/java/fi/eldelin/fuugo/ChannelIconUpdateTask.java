/*
 * Timer task that hands a file check for the held channel bar icon to the current activity's UI
 * thread on each run.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.fuugo.common.App;

import java.util.TimerTask;

final class ChannelIconUpdateTask extends TimerTask
{
    final ChannelBarImageIcon icon;

    ChannelIconUpdateTask(ChannelBarImageIcon p_icon)
    {
        this.icon = p_icon;
    }

    public final void run()
    {
        Activity parent = App.getCurrentActivity();
        // When no activity is current, nothing is scheduled for this run.
        if(parent != null)
        {
            parent.runOnUiThread(new ChannelIconFileCheck(this));
        }
    }
}
