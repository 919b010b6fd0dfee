/*
 * Click listener that brings the collection view forward from the home screen; the
 * reorder-to-front flag moves an existing instance to the top instead of creating another one.
 */
package fi.eldelin.fuugo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import fi.eldelin.fuugo.common.App;

final class OpenCollectionClickListener implements View.OnClickListener {
    private HomeScreen screen;
    
    OpenCollectionClickListener(HomeScreen p_mainActivity)
    {
        this.screen = p_mainActivity;
    }
    
    public final void onClick(View v)
    {
        Activity parent = App.getCurrentActivity();

        if(parent != null && parent instanceof HomeScreen)
        {
            Intent i = new Intent(parent, CollectionView.class);
            i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            
            // Request code -1 means no result is expected back.
            parent.startActivityIfNeeded(i, -1);
        }
        
    }
}
