/*
 * Runnable that reloads the collections of a collection adapter and sets them again, at most once
 * per two seconds, and only while the current activity is a collection view.
 */
package fi.eldelin.fuugo;

import android.app.Activity;

import fi.eldelin.fuugo.common.App;

import java.util.Date;

// updating runnable
final class CollectionUpdateRunnable implements Runnable
{
    private long lastUpdate = 0;
    private CViewCollectionAdapter adapter;
    
    public final void run()
    {
        // updated less than two seconds ago, try again later
        if (System.currentTimeMillis() - adapter.selection.lastUpdate < 2000)
        {
            // Reposts itself for the remaining wait: last update at 10000 ms and now at 10500 ms
            // gives a delay of 1500 ms.
            adapter.handler.postDelayed(this, (adapter.selection.lastUpdate + 2000) - System.currentTimeMillis());
        }
        // time period expired
        else
        {
            String message = (new Date()) + ">> Updating collections <<";
            // The stamp is set before the activity check, so a skipped reload still starts a new
            // two-second window.
            adapter.selection.lastUpdate = System.currentTimeMillis();
            Activity parent = App.getCurrentActivity();
            
            if(parent != null && parent instanceof CollectionView)
            {
                adapter.loadCollections();
                adapter.setCollections();
            }
            
        }
    }
    CollectionUpdateRunnable(CViewCollectionAdapter p_adapter)
    {
        this.adapter = p_adapter;
    }
}
