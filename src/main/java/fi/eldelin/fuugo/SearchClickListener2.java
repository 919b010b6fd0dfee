/*
 * Click listener that, only from the home screen, sets streaming mode 2 and brings the search
 * preview forward, reusing an existing instance through the reorder-to-front flag.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import fi.eldelin.fuugo.common.App;

final class SearchClickListener2 implements View.OnClickListener {
    private HomeScreen screen;
    
    SearchClickListener2(HomeScreen p_mainActivity)
    {
        this.screen = p_mainActivity;
    }
    
    public final void onClick(View v)
    {
        Activity parent = App.getCurrentActivity();
        if(parent != null && parent instanceof HomeScreen)
        {
            Intent i = new Intent(parent, SearchPreview.class);
            i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            App.setStreamingMode(2);

            // Request code -1 means no result is returned.
            parent.startActivityIfNeeded(i, -1);
        }
    }
}
